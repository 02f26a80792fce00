package app.crypto;

import java.math.BigInteger;

public class StringDecryptor extends Thread {

    private static volatile Object[] tables;
    private final int task;
    private static final BigInteger[] handoff = new BigInteger[1];

    StringDecryptor(int task) {
        this.task = task;
    }

    @Override
    public void run() {
        dispatch(task, null);
    }

    private static final void dispatch(int step, Object arg) {
        try {
            switch (step) {
                case 0:
                    byte[] sbox = new byte[256];
                    int[] encT0 = new int[256];
                    int[] encT1 = new int[256];
                    int[] encT2 = new int[256];
                    int[] encT3 = new int[256];
                    Object[] slots = new Object[8]; // [0] sbox, [1..4] enc tables, [5] keyExpansion, [6] salt, [7] callIdx
                    slots[0] = sbox;
                    slots[1] = encT0;
                    slots[2] = encT1;
                    slots[3] = encT2;
                    slots[4] = encT3;
                    slots[5] = null;
                    slots[6] = null;
                    tables = slots;
                    break;
                case 1:
                    int[] powers = new int[256];
                    // Powers of 3 in GF(2^8) modulo the polynomial 0x11B
                    for (int value = 1, power = 0; power < 256; power++) {
                        powers[power] = value;
                        value ^= value << 1 ^ (value >>> 7) * 283;
                    }
                    dispatch(2, powers);
                    break;
                case 2:
                    sbox = (byte[]) tables[0];
                    sbox[0] = 99;
                    powers = (int[]) arg;
                    for (int power = 0; power < 255; power++) {
                        int inv = powers[255 - power];
                        int s = inv | inv << 8;
                        sbox[powers[power]] = (byte) (s ^ (s >> 4 ^ s >> 5 ^ s >> 6 ^ s >> 7) ^ 99);
                    }
                    encT0 = (int[]) tables[1];
                    encT1 = (int[]) tables[2];
                    encT2 = (int[]) tables[3];
                    encT3 = (int[]) tables[4];
                    for (int i = 0; i < 256; i++) {
                        int hi = sbox[i] & 255;
                        int lo = hi << 1 ^ (hi >>> 7) * 283;
                        int e = (hi ^ lo) << 24 ^ hi << 16 ^ hi << 8 ^ lo & -1;
                        encT0[i] = e;
                        encT1[i] = e << 8 | e >>> -8;
                        encT2[i] = e << 16 | e >>> -16;
                        encT3[i] = e << 24 | e >>> -24;
                    }
                    break;
                case 3:
                    char[] keyChars = "".toCharArray();
                    byte[] key = new byte[keyChars.length * 2];
                    for (int m = 0; m < keyChars.length; m++) {
                        key[m * 2] = (byte) (keyChars[m] & 255);
                        key[m * 2 + 1] = (byte) ((keyChars[m] & 65280) >> 8);
                    }
                    char[] mtChars = "".toCharArray();
                    byte[] mt = new byte[mtChars.length * 2];
                    for (int m = 0; m < mtChars.length; m++) {
                        mt[m * 2] = (byte) (mtChars[m] & 255);
                        mt[m * 2 + 1] = (byte) ((mtChars[m] & 65280) >> 8);
                    }
                    byte[] aesK = new byte[16];
                    try {
                        aesK[0] = key[mt[104] & 255];
                        aesK[1] = key[mt[139] & 255];
                        aesK[2] = key[mt[84] & 255];
                        aesK[3] = key[mt[128] & 255];
                        aesK[4] = key[mt[34] & 255];
                        aesK[5] = key[mt[168] & 255];
                        aesK[6] = key[mt[254] & 255];
                        aesK[7] = key[mt[53] & 255];
                    } catch (Exception ignored) {
                    } finally {
                        aesK[8] = key[mt[200] & 255];
                        aesK[9] = key[mt[64] & 255];
                        aesK[10] = key[mt[73] & 255];
                        aesK[11] = key[mt[152] & 255];
                        aesK[12] = key[mt[175] & 255];
                        aesK[13] = key[mt[253] & 255];
                        aesK[14] = key[mt[213] & 255];
                        aesK[15] = key[mt[155] & 255];
                    }
                    dispatch(5, aesK);
                    break;
                case 4:
                    int[] salt = new int[]{1733401595, -608587989, -1268308639, 916909637};
                    // flips bit 0 of lane 2 only when the subtraction goes negative (clock before 1970)
                    long sign = 0L ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L;
                    salt[2] ^= (int) sign;
                    tables[6] = salt;
                    break;
                case 5:
                    key = (byte[]) arg;
                    int[] w = new int[(4 + 6 + 1) * 4];
                    int i = 0, b = 0;
                    try {
                        for (; b < 16; b += 4) {
                            w[(i >> 2) * 4 + (i & 3)] = (key[b] & 0xFF) | ((key[b + 1] & 0xFF) << 8) | ((key[b + 2] & 0xFF) << 16) | ((key[b + 3]) << 24);
                            i++;
                        }
                    } catch (Exception ignored) {
                    }
                    tables[5] = w;
                    dispatch(6, null);
                    break;
                case 6:
                    int[] rcon = new int[30];
                    for (int j = 0, r = 1; j < 30; j++) {
                        rcon[j] = r;
                        r = r << 1 ^ (r >>> 7) * 283;
                    }
                    w = (int[]) tables[5];
                    sbox = (byte[]) tables[0];
                    int Nr = 10;
                    for (int j = 4, temp; j < 4 * (Nr + 1); j++) {
                        temp = w[((j - 1) >> 2) * 4 + ((j - 1) & 3)];
                        if (j % 4 == 0) {
                            temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[j / 4 - 1];
                        }
                        w[(j >> 2) * 4 + (j & 3)] = w[((j - 4) >> 2) * 4 + ((j - 4) & 3)] ^ temp;
                    }
                    break;
                case 7:
                    BigInteger[] lock = handoff;
                    BigInteger eBig = new BigInteger("", 16);
                    BigInteger nBig = new BigInteger("", 36);
                    BigInteger xBig = new BigInteger("", 36);
                    BigInteger yBig = new BigInteger("", 36);
                    BigInteger hBig = new BigInteger("", 36);
                    for (int round = 0; round < 4; round++) {
                        for (int j = 0; j < 8; j++) {
                            hBig = hBig.add(xBig).xor(yBig).modPow(eBig, nBig);
                        }
                        synchronized (lock) {
                            while (lock[0] == null) {
                                lock.wait(5000);
                            }
                            xBig = xBig.xor(lock[0]);
                            lock[0] = null;
                        }
                    }
                    w = (int[]) tables[6];
                    w[0] ^= hBig.intValue();
                    break;
                case 8:
                    lock = handoff;
                    eBig = new BigInteger("", 16);
                    nBig = new BigInteger("", 36);
                    xBig = new BigInteger("", 36);
                    yBig = new BigInteger("", 36);
                    hBig = new BigInteger("", 36);
                    for (int round = 0; round < 4; round++) {
                        for (int j = 0; j < 8; j++) {
                            hBig = hBig.add(xBig).xor(yBig).modPow(eBig, nBig);
                        }
                        while (true) {
                            Thread.yield();
                            synchronized (lock) {
                                if (lock[0] == null) {
                                    lock[0] = hBig;
                                    lock.notifyAll();
                                    break;
                                }
                                lock.notifyAll();
                            }
                        }
                    }
                    w = (int[]) tables[6];
                    w[1] ^= hBig.intValue();
                    break;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final int rotateRight(int x, int n) {
        return (x >>> n) | (x << (32 - n));
    }

    private static final int subWord(byte[] s, int x) {
        final int A = 0xFF;
        int fallback = s[10] << 16;
        try {
            return (s[x & A] & A)
                    | ((s[x >> 8 & A] & A) << 8)
                    | ((s[x >> 16 & A] & A) << 16)
                    | (s[x >> 24 & A] << 24);
        } catch (Throwable t) {
            try {
                return s[x & 0x7F] >> 8;
            } catch (Throwable ignored) {
            }
        }
        return fallback;
    }

    private static final void prepare() throws InterruptedException {
        dispatch(0, null);
        recordCallerIndex();
        StringDecryptor a = new StringDecryptor(1);
        a.start();
        a.join();
        a = new StringDecryptor(3);
        a.start();
        StringDecryptor b = new StringDecryptor(4);
        b.start();
        a.join();
        b.join();
        a = new StringDecryptor(7);
        b = new StringDecryptor(8);
        a.start();
        b.start();
        a.join();
        b.join();
    }

    // Finds the stack frame whose class and method name hash to the expected caller
    private static final void recordCallerIndex() {
        try {
            StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
            for (int i = 1, l = stElements.length; i < l; i++) {
                String str = "";
                try {
                    str += stElements[i].getClassName() + stElements[i].getMethodName();
                } catch (Exception e) {
                    tables[7] = 4;
                } finally {
                    if (str.hashCode() == 1488435919) {
                        tables[7] = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            tables[7] = 3;
        }
    }

    // AES-128 keystream in output-feedback mode, seeded by the calling class and method
    static final String decrypt(Object input) throws InterruptedException {
        if (tables == null) {
            prepare();
        }
        StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
        int x = (stElements[(int) tables[7]].getClassName() + stElements[(int) tables[7]].getMethodName()).hashCode();
        int w0, w1, w2, w3;
        w0 = x ^ ((int[]) tables[6])[0];
        w1 = x ^ ((int[]) tables[6])[1];
        w2 = x ^ ((int[]) tables[6])[2];
        w3 = x ^ ((int[]) tables[6])[3];
        int[] w = (int[]) tables[5];
        x = 0;
        int[] encT0 = (int[]) tables[1];
        int[] encT1 = (int[]) tables[2];
        int[] encT2 = (int[]) tables[3];
        int[] encT3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chrs = ((String) input).toCharArray();
        try {
            int s0, s1, s2, s3, t0, t1, t2, t3;
            for (int i = 0, l = chrs.length; i < l; i++) {
                if (i % 8 == 0) {
                    s0 = w0 ^ w[0];
                    s1 = w1 ^ w[1];
                    s2 = w2 ^ w[2];
                    s3 = w3 ^ w[3];
                    for (x = 4; x < 36; ) {
                        t0 = encT0[s0 & 0xFF] ^ encT1[(s1 >> 8) & 0xFF] ^ encT2[(s2 >> 16) & 0xFF] ^ encT3[s3 >>> 24] ^ w[x++];
                        t1 = encT0[s1 & 0xFF] ^ encT1[(s2 >> 8) & 0xFF] ^ encT2[(s3 >> 16) & 0xFF] ^ encT3[s0 >>> 24] ^ w[x++];
                        t2 = encT0[s2 & 0xFF] ^ encT1[(s3 >> 8) & 0xFF] ^ encT2[(s0 >> 16) & 0xFF] ^ encT3[s1 >>> 24] ^ w[x++];
                        t3 = encT0[s3 & 0xFF] ^ encT1[(s0 >> 8) & 0xFF] ^ encT2[(s1 >> 16) & 0xFF] ^ encT3[s2 >>> 24] ^ w[x++];
                        s0 = encT0[t0 & 0xFF] ^ encT1[(t1 >> 8) & 0xFF] ^ encT2[(t2 >> 16) & 0xFF] ^ encT3[t3 >>> 24] ^ w[x++];
                        s1 = encT0[t1 & 0xFF] ^ encT1[(t2 >> 8) & 0xFF] ^ encT2[(t3 >> 16) & 0xFF] ^ encT3[t0 >>> 24] ^ w[x++];
                        s2 = encT0[t2 & 0xFF] ^ encT1[(t3 >> 8) & 0xFF] ^ encT2[(t0 >> 16) & 0xFF] ^ encT3[t1 >>> 24] ^ w[x++];
                        s3 = encT0[t3 & 0xFF] ^ encT1[(t0 >> 8) & 0xFF] ^ encT2[(t1 >> 16) & 0xFF] ^ encT3[t2 >>> 24] ^ w[x++];
                    }
                    t0 = encT0[s0 & 0xFF] ^ encT1[(s1 >> 8) & 0xFF] ^ encT2[(s2 >> 16) & 0xFF] ^ encT3[s3 >>> 24] ^ w[x++];
                    t1 = encT0[s1 & 0xFF] ^ encT1[(s2 >> 8) & 0xFF] ^ encT2[(s3 >> 16) & 0xFF] ^ encT3[s0 >>> 24] ^ w[x++];
                    t2 = encT0[s2 & 0xFF] ^ encT1[(s3 >> 8) & 0xFF] ^ encT2[(s0 >> 16) & 0xFF] ^ encT3[s1 >>> 24] ^ w[x++];
                    t3 = encT0[s3 & 0xFF] ^ encT1[(s0 >> 8) & 0xFF] ^ encT2[(s1 >> 16) & 0xFF] ^ encT3[s2 >>> 24] ^ w[x++];
                    w0 = ((sbox[t0 & 0xFF] & 0xFF)) ^ ((sbox[(t1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t3 >>> 24] << 24) ^ w[x++];
                    w1 = ((sbox[t1 & 0xFF] & 0xFF)) ^ ((sbox[(t2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t0 >>> 24] << 24) ^ w[x++];
                    w2 = ((sbox[t2 & 0xFF] & 0xFF)) ^ ((sbox[(t3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t1 >>> 24] << 24) ^ w[x++];
                    w3 = ((sbox[t3 & 0xFF] & 0xFF)) ^ ((sbox[(t0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(t1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[t2 >>> 24] << 24) ^ w[x++];
                }
                try {
                    switch (i % 8) {
                        case 0:
                            chrs[i] = (char) (w0 >> 16 ^ chrs[i]);
                            break;
                        case 1:
                            chrs[i] = (char) (w0 ^ chrs[i]);
                            break;
                        case 2:
                            chrs[i] = (char) (w1 >> 16 ^ chrs[i]);
                            break;
                        case 3:
                            chrs[i] = (char) (w1 ^ chrs[i]);
                            break;
                        case 4:
                            chrs[i] = (char) (w2 >> 16 ^ chrs[i]);
                            break;
                        case 5:
                            chrs[i] = (char) (w2 ^ chrs[i]);
                            break;
                        case 6:
                            chrs[i] = (char) (w3 >> 16 ^ chrs[i]);
                            break;
                        case 7:
                            chrs[i] = (char) (w3 ^ chrs[i]);
                            break;
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignore) {
        }
        return new String(chrs);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
