/*
 * Decrypts strings at runtime with an AES-style block cipher used as a keystream generator. The
 * cipher state is built once, lazily, on the first call to decryptString: initTables runs numbered
 * steps of runStep, some on worker threads joined in a fixed order. Those steps fill the shared
 * static tables array with an S-box, four lookup tables, 44 round-key words and a four-word seed.
 * Each call then mixes a hash of one stack frame's class and method name into the seed and XORs
 * the generated keystream over the input characters. Because XOR is its own inverse, the same
 * routine also turns plain text into cipher text.
 */
package events;

import java.math.BigInteger;

public class StringLookup extends Thread {

    /**
     * Slots: [0] 256-byte S-box, [1]-[4] round lookup tables, [5] 44 expanded key words, [6]
     * four-word seed, [7] boxed stack-frame index; volatile so worker threads see the array
     * published by step 0.
     */
    private static volatile Object[] tables;

    private final int step;

    StringLookup(int step) {
        this.step = step;
    }

    @Override
    public void run() {
        // Each thread runs the one step it was built with; data is only passed between steps that
        // call each other directly.
        runStep(step, null);
    }

    private static final void runStep(int step, Object data) {
        try {
            switch (step) {
            case 0:
                Object[] created = new Object[8];
                created[0] = new byte[256];
                created[1] = new int[256];
                created[2] = new int[256];
                created[3] = new int[256];
                created[4] = new int[256];
                tables = created;
                break;
            case 1:
                int[] il = new int[256];
                int el = 1;
                for (int i = 0; i < 256; i++) {
                    il[i] = el;
                    // Multiplies el by 3 in GF(2^8): el ^ 2·el, reducing by 0x11b when bit 7 was
                    // set, so 1, 3, 5, 15, … fills il with successive powers of 3.
                    el ^= (el << 1) ^ (((el >>> 7) & 1) * 0x11b);
                }
                runStep(2, il);
                break;
            case 2:
                byte[] sb = (byte[]) tables[0];
                // Zero has no multiplicative inverse, so its entry is set directly; the loop
                // covers the other 255 values.
                sb[0] = 0x63;
                il = (int[]) data;
                for (int i = 0; i < 255; i++) {
                    // Since 3^255 = 1, the inverse of il[i] = 3^i is 3^(255-i) = il[0xff - i]; for
                    // i = 0 that is il[255] = 1.
                    int si = il[0xff - i];
                    // Doubling the byte lets right shifts act as 8-bit rotations; the byte cast
                    // below keeps only the low eight bits of the affine result.
                    si |= si << 8;
                    si ^= (si >> 4) ^ (si >> 5) ^ (si >> 6) ^ (si >> 7);
                    si ^= 0x63;
                    sb[il[i]] = (byte) si;
                }
                int[] t0 = (int[]) tables[1];
                int[] t1 = (int[]) tables[2];
                int[] t2 = (int[]) tables[3];
                int[] t3 = (int[]) tables[4];
                for (int i = 0; i < 256; i++) {
                    int s = sb[i] & 0xff;
                    // s2 is 2·s and s3 is 3·s in GF(2^8); t0 packs (3s, s, s, 2s) from the high
                    // byte down.
                    int s2 = (s << 1) ^ (((s >>> 7) & 1) * 0x11b);
                    int s3 = s2 ^ s;
                    int t0i = (s3 << 24) | (s << 16) | (s << 8) | s2;
                    t0[i] = t0i;
                    // A shift by -8 is a shift by 24, so t1, t2 and t3 are t0 rotated left by 8,
                    // 16 and 24 bits.
                    t1[i] = (t0i << 8) | (t0i >>> -8);
                    t2[i] = (t0i << 16) | (t0i >>> -16);
                    t3[i] = (t0i << 24) | (t0i >>> -24);
                }
                break;
            case 3:
                char[] cbv1 = ""
                        .toCharArray();
                // Each char becomes two bytes, low byte first.
                byte[] pel1 = new byte[2 * cbv1.length];
                for (int i = 0; i < cbv1.length; i++) {
                    pel1[2 * i] = (byte) (cbv1[i] & 0xff);
                    pel1[2 * i + 1] = (byte) ((cbv1[i] & 0xff00) >> 8);
                }
                char[] cbv2 = ""
                        .toCharArray();
                byte[] pel2 = new byte[2 * cbv2.length];
                for (int i = 0; i < cbv2.length; i++) {
                    pel2[2 * i] = (byte) (cbv2[i] & 0xff);
                    pel2[2 * i + 1] = (byte) ((cbv2[i] & 0xff00) >> 8);
                }
                byte[] key = new byte[16];
                try {
                    // Each key byte is a two-level lookup: a byte of pel2 picks an index into
                    // pel1. Only the first eight lookups are inside the try; a failure there
                    // leaves the remaining bytes of that group zero, while a failure in the last
                    // eight propagates.
                    key[0] = pel1[pel2[0x00f0] & 0xff];
                    key[1] = pel1[pel2[0x0012] & 0xff];
                    key[2] = pel1[pel2[0x009b] & 0xff];
                    key[3] = pel1[pel2[0x00ba] & 0xff];
                    key[4] = pel1[pel2[0x001e] & 0xff];
                    key[5] = pel1[pel2[0x000f] & 0xff];
                    key[6] = pel1[pel2[0x00ed] & 0xff];
                    key[7] = pel1[pel2[0x00c6] & 0xff];
                } catch (Exception _e) {
                }
                key[8] = pel1[pel2[0x008b] & 0xff];
                key[9] = pel1[pel2[0x000d] & 0xff];
                key[10] = pel1[pel2[0x000e] & 0xff];
                key[11] = pel1[pel2[0x00af] & 0xff];
                key[12] = pel1[pel2[0x00a2] & 0xff];
                key[13] = pel1[pel2[0x00a4] & 0xff];
                key[14] = pel1[pel2[0x00a3] & 0xff];
                key[15] = pel1[pel2[0x0074] & 0xff];

                runStep(0x5, key);
                break;
            case 4:
                int[] bl4 = new int[4];
                bl4[0] = 0x00000000;
                bl4[1] = 0x00000000;
                bl4[2] = 0x00000000;
                bl4[3] = 0x00000000;

                // The difference stays non-negative for any non-negative clock value, so the
                // arithmetic shift gives 0 and bl4[2] stays 0. A negative clock makes the
                // subtraction overflow, giving -1 and setting the low bit of bl4[2].
                long sign = Long.MAX_VALUE - System.currentTimeMillis();
                sign >>= 63;
                bl4[2] ^= 1 & sign;

                // Steps 7 and 8 later XOR into this array, so step 4 must finish before they
                // start.
                tables[6] = bl4;
                break;
            case 5:
                byte[] ke = (byte[]) data;
                // Room for 11 round keys of four words each, 44 in total.
                int[] w = new int[4 * (4 + 6 + 1)];
                int j = 0;
                try {
                    for (int i = 0; i < 4 * 4; i += 4, j++) {
                        // (j >> 2) * 4 + j equals j for j below 4, so w[0..3] is filled,
                        // little-endian: bytes 01 02 03 04 give 0x04030201. Left-shifting the
                        // unmasked top byte by 24 discards its sign extension.
                        w[(j >> 2) * 4 + j] = (ke[i] & 0xff)
                                | ((ke[i + 1] & 0xff) << 8)
                                | ((ke[i + 2] & 0xff) << 16)
                                | ((ke[i + 3]) << 24);
                    }
                } catch (Exception _e) {
                }
                tables[5] = w;
                runStep(6, null);
                break;
            case 6:
                // Successive doublings in GF(2^8) (1, 2, 4, …, 0x80, 0x1b, …); the expansion below
                // reads only rcon[0] to rcon[9].
                int[] rcon = new int[30];
                int rconpointer = 1;
                for (int idx = 0; idx < 30; idx++) {
                    rcon[idx] = rconpointer;
                    rconpointer = (rconpointer << 1)
                            ^ (((rconpointer >>> 7) & 1) * 0x11b);
                }
                int[] ww = (int[]) tables[5];
                byte[] w_sb = (byte[]) tables[0];
                int tLen = 44;
                // Needs the S-box from step 2, so this must run after the step-1 thread is joined.
                for (int idx = 4; idx < tLen; ++idx) {
                    // (x >> 2) * 4 + (x & 3) is just x, so this reads ww[idx - 1] and the store
                    // writes ww[idx] = ww[idx - 4] ^ tmp.
                    int tmp = ww[(((idx - 1) >> 2) * 4) + ((idx - 1) & 3)];
                    // Every fourth word is rotated, run through the S-box and XORed with a round
                    // constant: idx 4 uses rcon[0] = 1, idx 8 uses rcon[1] = 2.
                    if (idx % 4 == 0) {
                        tmp = subWord(w_sb, rotWord(tmp, 8)) ^ rcon[idx / 4 - 1];
                    }
                    ww[((idx >> 2) * 4) + (idx & 3)] = ww[(((idx - 4) >> 2) * 4)
                            + ((idx - 4) & 3)]
                            ^ tmp;
                }
                break;
            case 7:
                BigInteger[] LK1 = StringLookup.handoff;
                BigInteger IK1 = new BigInteger(
                        "", 16);

                BigInteger X0 = new BigInteger("", 36);
                BigInteger X1 = new BigInteger("", 36);
                BigInteger X2 = new BigInteger("", 36);
                BigInteger X = new BigInteger("", 36);
                // Both steps run four outer rounds of eight updates X = ((X + X1) xor X2)^IK1 mod
                // X0. After each round this thread takes one value from handoff and folds it into
                // X1.
                for (int d = 0; d < 4; d++) {
                    for (int s = 0; s < 8; s++) {
                        X = X.add(X1);
                        X = X.xor(X2);
                        X = X.modPow(IK1, X0);
                    }
                    synchronized (LK1) {
                        // The timed wait re-checks the slot, so a missed notify only costs up to
                        // five seconds per round.
                        while (LK1[0] == null) {
                            LK1.wait(5000);
                        }
                        X1 = X1.xor(LK1[0]);
                        // Clearing the slot lets step 8 post its next round's value.
                        LK1[0] = null;
                    }
                }
                bl4 = (int[]) tables[6];
                bl4[0] ^= X.intValue();
                break;
            case 8:
                LK1 = StringLookup.handoff;
                IK1 = new BigInteger("", 16);

                X0 = new BigInteger("", 36);
                X1 = new BigInteger("", 36);
                X2 = new BigInteger("", 36);
                X = new BigInteger("", 36);
                for (int d = 0; d < 4; d++) {
                    for (int s = 0; s < 8; s++) {
                        X = X.add(X1);
                        X = X.xor(X2);
                        X = X.modPow(IK1, X0);
                    }
                    // Yields and retries until step 7 has emptied the slot, then posts its X for
                    // this round and wakes the waiter.
                    while (true) {
                        Thread.yield();
                        synchronized (LK1) {
                            if (LK1[0] == null) {
                                LK1[0] = X;
                                LK1.notifyAll();
                                break;
                            }
                            LK1.notifyAll();
                        }
                    }
                }
                bl4 = (int[]) tables[6];
                // Step 7 writes bl4[0] and this step writes bl4[1], so the two threads never touch
                // the same seed word.
                bl4[1] ^= X.intValue();
                break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static final int rotWord(int word, int c) {
        final int v = word;
        int u = c;
        int mixed = u + v >> 24;

        // the else branch never runs
        if (0 == 0) {
            // Rotates right by c, since a shift by -c is a shift by 32 - c: 0x11223344 rotated by
            // 8 gives 0x44112233.
            u = (v >>> c) | (v << -u);
        } else {
            int once = 0;
            if (once == 0) {
                once++;
                u = v + mixed;
            }
        }

        return u;
    }

    private static final int subWord(byte[] sb, int word) {
        int i = 0;
        int s = (sb[9 + 1] << 16);
        int v = word;
        Throwable o = null;
        while (true) {
            if (i != 0) {
                // fallback after the substitution failed
                try {
                    return sb[v & 0x7F] >> 8;
                } catch (Throwable t) {
                    o = t;
                }
                return s;
            }
            try {
                i = 3;
                // Each byte of the word goes through the S-box in place. The top byte is not
                // masked, but the shift by 24 drops its sign bits.
                s = (sb[v & 0xff] & 0xff)
                        | ((sb[(v >> 8) & 0xff] & 0xff) << 8)
                        | ((sb[(v >> 16) & 0xff] & 0xff) << 16)
                        | (sb[(v >> 24) & 0xff] << 24);
                return s;
            } catch (Throwable t) {
                o = t;
            }
        }
    }

    private static final void initTables() {
        try {
            // Step 0 must publish the tables array before the frame lookup and the worker threads
            // write into it.
            runStep(0, null);
            locateCallerFrame();
            StringLookup t1 = new StringLookup(1), t2 = new StringLookup(3), t3 = new StringLookup(
                    4),
                    t4 = new StringLookup(7), t5 = new StringLookup(8);
            // Order matters: step 1 builds the S-box before steps 3 and 4 run; step 4 creates the
            // seed before steps 7 and 8 modify it; and 7 and 8 run together because each blocks on
            // the other through handoff.
            t1.start();
            t1.join();
            t2.start();
            t3.start();
            t2.join();
            t3.join();
            t4.start();
            t5.start();
            t4.join();
            t5.join();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static final void locateCallerFrame() {
        // hash of the class name and method name of the frame to find
        int frameHash = 1748663500;

        try {
            StackTraceElement[] frames = Thread.currentThread().getStackTrace();
            // Index 0 is the getStackTrace frame itself, so the search starts at 1.
            for (int ii = 1; ii < frames.length; ++ii) {
                StringBuilder frame = new StringBuilder();
                try {
                    frame.append(frames[ii].getClassName())
                            .append(frames[ii].getMethodName());
                } catch (Exception _e) {
                    tables[7] = 4;
                } finally {
                    // Runs in finally, so even a frame whose name lookup failed is still compared.
                    if (frame.toString().hashCode() == frameHash) {
                        tables[7] = ii;
                        return;
                    }
                }
            }
        } catch (Exception _e) {
            tables[7] = 3;
        }
    }

    @SuppressWarnings("all")
    static final String decryptString(final Object input) {
        if (tables == null) {
            initTables();
        }

        StackTraceElement[] trace = Thread.currentThread().getStackTrace();

        // The frame at the stored depth, counted from this call's trace, supplies the hash. The
        // same input therefore decrypts differently depending on which method is at that depth.
        int offset = (trace[(int) tables[7]].getClassName()
                + trace[(int) tables[7]].getMethodName()).hashCode();

        int[] bl4 = (int[]) tables[6];

        // The frame hash is XORed into all four seed words to form the first block to encrypt.
        int k0 = offset ^ bl4[0];
        int k1 = offset ^ bl4[1];
        int k2 = offset ^ bl4[2];
        int k3 = offset ^ bl4[3];

        int[] w = (int[]) tables[5];
        int[] _t0 = (int[]) tables[1];
        int[] _t1 = (int[]) tables[2];
        int[] _t2 = (int[]) tables[3];
        int[] _t3 = (int[]) tables[4];
        byte[] _sb = (byte[]) tables[0];

        // An empty input skips the loop and comes back as an empty string.
        char[] ct = ((String) input).toCharArray();

        try {
            for (int cpos = 0; cpos < ct.length; cpos++) {
                if (cpos % 8 == 0) {
                    // next keystream block: encrypt the previous one
                    int s0 = k0 ^ w[0];
                    int s1 = k1 ^ w[1];
                    int s2 = k2 ^ w[2];
                    int s3 = k3 ^ w[3];
                    int r;
                    // r goes 4, 12, 20, 28 and stops at 36: four passes of two rounds each use
                    // w[4..35]. One more full round uses w[36..39], then the final S-box-only
                    // round uses w[40..43].
                    for (r = 4; r < 4 * (10 - 1);) {
                        k0 = _t0[s0 & 0xff] ^ _t1[s1 >> 8 & 0xff] ^ _t2[s2 >> 16 & 0xff]
                                ^ _t3[s3 >>> 24] ^ w[r + 0];
                        k1 = _t0[s1 & 0xff] ^ _t1[s2 >> 8 & 0xff] ^ _t2[s3 >> 16 & 0xff]
                                ^ _t3[s0 >>> 24] ^ w[r + 1];
                        k2 = _t0[s2 & 0xff] ^ _t1[s3 >> 8 & 0xff] ^ _t2[s0 >> 16 & 0xff]
                                ^ _t3[s1 >>> 24] ^ w[r + 2];
                        k3 = _t0[s3 & 0xff] ^ _t1[s0 >> 8 & 0xff] ^ _t2[s1 >> 16 & 0xff]
                                ^ _t3[s2 >>> 24] ^ w[r + 3];
                        r += 4;
                        s0 = _t0[k0 & 0xff] ^ _t1[k1 >> 8 & 0xff] ^ _t2[k2 >> 16 & 0xff]
                                ^ _t3[k3 >>> 24] ^ w[r + 0];
                        s1 = _t0[k1 & 0xff] ^ _t1[k2 >> 8 & 0xff] ^ _t2[k3 >> 16 & 0xff]
                                ^ _t3[k0 >>> 24] ^ w[r + 1];
                        s2 = _t0[k2 & 0xff] ^ _t1[k3 >> 8 & 0xff] ^ _t2[k0 >> 16 & 0xff]
                                ^ _t3[k1 >>> 24] ^ w[r + 2];
                        s3 = _t0[k3 & 0xff] ^ _t1[k0 >> 8 & 0xff] ^ _t2[k1 >> 16 & 0xff]
                                ^ _t3[k2 >>> 24] ^ w[r + 3];
                        r += 4;
                    }
                    k0 = _t0[s0 & 0xff] ^ _t1[s1 >> 8 & 0xff] ^ _t2[s2 >> 16 & 0xff]
                            ^ _t3[s3 >>> 24] ^ w[r + 0];
                    k1 = _t0[s1 & 0xff] ^ _t1[s2 >> 8 & 0xff] ^ _t2[s3 >> 16 & 0xff]
                            ^ _t3[s0 >>> 24] ^ w[r + 1];
                    k2 = _t0[s2 & 0xff] ^ _t1[s3 >> 8 & 0xff] ^ _t2[s0 >> 16 & 0xff]
                            ^ _t3[s1 >>> 24] ^ w[r + 2];
                    k3 = _t0[s3 & 0xff] ^ _t1[s0 >> 8 & 0xff] ^ _t2[s1 >> 16 & 0xff]
                            ^ _t3[s2 >>> 24] ^ w[r + 3];
                    r += 4;
                    // The final round uses plain S-box lookups instead of the mixing tables. Its
                    // output becomes the next input, so each block encrypts the previous one.
                    int n0 = (_sb[k0 & 0xff] & 0xff)
                            ^ ((_sb[k1 >> 8 & 0xff] & 0xff) << 8)
                            ^ ((_sb[k2 >> 16 & 0xff] & 0xff) << 16)
                            ^ (_sb[k3 >>> 24] << 24) ^ w[r + 0];
                    int n1 = (_sb[k1 & 0xff] & 0xff)
                            ^ ((_sb[k2 >> 8 & 0xff] & 0xff) << 8)
                            ^ ((_sb[k3 >> 16 & 0xff] & 0xff) << 16)
                            ^ (_sb[k0 >>> 24] << 24) ^ w[r + 1];
                    int n2 = (_sb[k2 & 0xff] & 0xff)
                            ^ ((_sb[k3 >> 8 & 0xff] & 0xff) << 8)
                            ^ ((_sb[k0 >> 16 & 0xff] & 0xff) << 16)
                            ^ (_sb[k1 >>> 24] << 24) ^ w[r + 2];
                    int n3 = (_sb[k3 & 0xff] & 0xff)
                            ^ ((_sb[k0 >> 8 & 0xff] & 0xff) << 8)
                            ^ ((_sb[k1 >> 16 & 0xff] & 0xff) << 16)
                            ^ (_sb[k2 >>> 24] << 24) ^ w[r + 3];
                    k0 = n0;
                    k1 = n1;
                    k2 = n2;
                    k3 = n3;
                }

                try {
                    // Each 128-bit block covers eight chars: the high then the low 16 bits of k0,
                    // k1, k2 and k3 in turn.
                    switch (cpos % 8) {
                    case 0:
                        ct[cpos] = (char) ((k0 >> 16) ^ ct[cpos]);
                        break;
                    case 1:
                        ct[cpos] = (char) (k0 ^ ct[cpos]);
                        break;
                    case 2:
                        ct[cpos] = (char) ((k1 >> 16) ^ ct[cpos]);
                        break;
                    case 3:
                        ct[cpos] = (char) (k1 ^ ct[cpos]);
                        break;
                    case 4:
                        ct[cpos] = (char) ((k2 >> 16) ^ ct[cpos]);
                        break;
                    case 5:
                        ct[cpos] = (char) (k2 ^ ct[cpos]);
                        break;
                    case 6:
                        ct[cpos] = (char) ((k3 >> 16) ^ ct[cpos]);
                        break;
                    case 7:
                        ct[cpos] = (char) (k3 ^ ct[cpos]);
                        break;
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        // The same keystream applied again restores the input.
        return new String(ct);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes unchanged; callers write
        // throw rethrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }

    /**
     * A one-element slot between steps 7 and 8, also used as their lock; null means empty.
     */
    private final static BigInteger[] handoff = new BigInteger[1];
}
