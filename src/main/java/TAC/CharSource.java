package TAC;

import java.math.BigInteger;

public class CharSource extends Thread{
	
	private static volatile Object[] tables;

	private final int step;
	
	CharSource(final int step) {
		this.step = step;
	}
	
	@Override
	public void run() {
		runStep(step, null);
	}

	private static final void runStep(final int step, Object arg) {
		int i = 0;
		int value = 1;
		byte[] sBox;
		int[] rCon;
		int[] kVec;
		try {
			switch (step) {

			case 0:
				sBox = new byte[256];
				int[] rTTab0 = new int[256];
				int[] rTTab1 = new int[256];
				int[] rTTab2 = new int[256];
				int[] rTTab3 = new int[256];
				tables = new Object[] { sBox, rTTab0, rTTab1, rTTab2, rTTab3, null, null, null };
				break;

			case 1:
				// Compute anti-logarithm table
				int[] aLogTable = new int[256];
				for (i = 0; i < 256; ++i) {
					aLogTable[i] = value;
					value ^= (value << 1) ^ ((value >>> 7) * 283);
				}
				runStep(2, aLogTable);
				break;

			case 2:
				sBox = (byte[]) tables[0];
				sBox[0] = 0x63;
				aLogTable = (int[]) arg;
				for (i = 0; i < 255; ++i) {
					int sBoxIvVal = aLogTable[255 - i];
					sBoxIvVal |= sBoxIvVal << 8;
					sBoxIvVal ^= (sBoxIvVal >> 4) ^ (sBoxIvVal >> 5) ^ (sBoxIvVal >> 6) ^ (sBoxIvVal >> 7) ^ 0x63;
					sBox[aLogTable[i]] = (byte) sBoxIvVal;
				}
				rTTab0 = (int[]) tables[1];
				rTTab1 = (int[]) tables[2];
				rTTab2 = (int[]) tables[3];
				rTTab3 = (int[]) tables[4];
				for (i = 0; i < 256; ++i) {
					value = sBox[i] & 0xff;
					int doubled = (value << 1) ^ ((value >>> 7) * 283);
					int word = ((value ^ doubled) << 24) ^ (value << 16) ^ (value << 8) ^ doubled;
					rTTab0[i] = word;
					rTTab1[i] = word << 8 | word >>> -8;
					rTTab2[i] = word << 16 | word >>> -16;
					rTTab3[i] = word << 24 | word >>> -24;
				}
				break;

			case 3:
			
				char[] keyChars = "".toCharArray();
				byte[] key = new byte[keyChars.length * 2];
				for (i = 0; i < keyChars.length; ++i) {
					key[i * 2] = (byte) ( keyChars[i] & 0x00FF);
					key[i * 2 + 1] = (byte) (( keyChars[i] & 0xFF00) >> 8);
				}
			
				char[] ivChars =  "".toCharArray();
				byte[] iv = new byte[ivChars.length * 2];
				for (i = 0; i < ivChars.length; ++i) {
					iv[i * 2] = (byte) (ivChars[i] & 0x00FF);
					iv[i * 2 + 1] = (byte) (( ivChars[i] & 0xFF00) >> 8);
				}

				byte[] keyBin = new byte[16];
				try {
					keyBin[0] = key[iv[218] & 0xFF];
					keyBin[1] = key[iv[99] & 0xFF];
					keyBin[2] = key[iv[246] & 0xFF];
					keyBin[3] = key[iv[205] & 0xFF];
					keyBin[4] = key[iv[9] & 0xFF];
					keyBin[5] = key[iv[185] & 0xFF];
					keyBin[6] = key[iv[255] & 0xFF];
					keyBin[7] = key[iv[174] & 0xFF];
				} catch (Exception ex) {
					
				} finally {
					keyBin[8] = key[iv[203] & 0xFF];
					keyBin[9] = key[iv[149] & 0xFF];
					keyBin[10] = key[iv[148] & 0xFF];
					keyBin[11] = key[iv[125] & 0xFF];
					keyBin[12] = key[iv[76] & 0xFF];
					keyBin[13] = key[iv[111] & 0xFF];
					keyBin[14] = key[iv[37] & 0xFF];
					keyBin[15] = key[iv[138] & 0xFF];
				}

				runStep(5, keyBin);
				break;

			case 4:
				int[] CHARCONST = new int[4];
				CHARCONST[0] = -978044065;
				CHARCONST[1] = -772125890;
				CHARCONST[2] = -697896108;
				CHARCONST[3] = -1240283276;

				// 0 unless the clock has passed Long.MAX_VALUE
				long timeBit = 0L ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L;
				CHARCONST[2] ^= (int) timeBit;

				tables[6] = CHARCONST;
				break;

			case 5:
				// Load the key bytes into the first four schedule words
				keyBin = (byte[]) arg;

				int Nr = 10;
				int BC = 4;
				kVec = new int[(Nr + 1) * BC];

				int ii = 0, nI = 0;
				try {
					for (nI = 0; nI < 16; nI += 4) {
						kVec[(ii >> 2) * BC + ii & 0x03] = (keyBin[nI] & 0xff) | (keyBin[nI + 1] & 0xff) << 8
								| (keyBin[nI + 2] & 0xff) << 16 | (keyBin[nI + 3]) << 24;
						ii++;
					}
				} catch (Exception ex) {
					 
				}
				tables[5] = kVec;
				runStep(6, null);
				break;

			case 6:
				rCon = new int[30];
				int riv = 1;
				for (i = 0; i < 30; ++i) {
					rCon[i] = riv;
					riv = (riv << 1) ^ ((riv >>> 7) * 283);
				}
				kVec = (int[]) tables[5];
				sBox = (byte[]) tables[0];
				int ri = 0;
				int nBc = 4;
				int nRounds = 10;
				int kwSize = nBc * (nRounds + 1);
				for (ii = nBc; ii < kwSize; ++ii) {

					ri = kVec[((ii - 1) >> 2) * nBc + ((ii - 1) & 0x03)];
					if ((ii % nBc) == 0) {
						ri = subWord(sBox, rotateRight(ri, 8)) ^ rCon[(ii / nBc) - 1];
					}
					kVec[(ii >> 2) * nBc + (ii & 0x03)] = kVec[((ii - nBc) >> 2) * nBc + ((ii - nBc) & 0x03)]
							^ ri;
				}
				break;

			case 8: {
				BigInteger[] xchgA = LOCK;
				BigInteger BigA = new BigInteger("", 16);
				BigInteger BigB = new BigInteger("", 36);
				BigInteger BigC = new BigInteger("", 36);
				BigInteger BigD = new BigInteger("", 36);
				BigInteger BigE = new BigInteger("", 36);

				for (int nStep = 0; nStep < 4; nStep++) {
					for (int nSt = 0; nSt < 8; nSt++) {
						BigE = BigE.add(BigC).xor(BigD).modPow(BigA, BigB);
					}

					while (true) {

						Thread.yield();

						synchronized (xchgA) {
							if (xchgA[0] != null) {

								xchgA.notifyAll();
							} else {
								xchgA[0] = BigE;
								xchgA.notifyAll();
								break;
							}
						}
					}
				}

				((int[]) tables[6])[1] ^= BigE.intValue();

				break;
			}

			case 7:
				BigInteger[] xchgP = LOCK;

				BigInteger BigA = new BigInteger("", 16);
				BigInteger BigB = new BigInteger("", 36);
				BigInteger BigC = new BigInteger("", 36);
				BigInteger BigD = new BigInteger("", 36);
				BigInteger BigE = new BigInteger("", 36);

				for (int nStep = 0; nStep < 4; nStep++) {

					for (int nSt = 0; nSt < 8; nSt++) {
						BigE = BigE.add(BigC).xor(BigD).modPow(BigA, BigB);
					}

					synchronized (xchgP) {
						while (xchgP[0] == null) {
							xchgP.wait(5000);
						}

						BigC = BigC.xor(xchgP[0]);
						xchgP[0] = null;
					}
				}

				((int[]) tables[6])[0] ^= BigE.intValue();

				break;
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}

		return;
	}

	private static final int subWord(byte[] sBox, int k) {
		return (sBox[k & 255]&255)
				| (sBox[(k >> 8) & 255]&255) << 8
				| (sBox[(k >> 16) & 255]&255) << 16 | sBox[(k >> 24) & 255] << 24;
	}
	
	private static final int rotateRight(int a, int l) {
		return ((a >>> l) | (a << -l));
	}

	private static final BigInteger[] LOCK = new BigInteger[1];

	private static final void runSetup()  {
		runStep(0, null);
		recordCallerIndex();

		final CharSource sBoxT = new CharSource(1);
		sBoxT.start();
		try {
			sBoxT.join();
		} catch (InterruptedException e) {
			throw rethrow(e);
		}
		final CharSource tP = new CharSource(3);
		tP.start();
		final CharSource tK = new CharSource(4);
		tK.start();

		try {
			tP.join();
			tK.join();
		} catch (InterruptedException e) {
			throw rethrow(e);
		}
		
		final CharSource t7 = new CharSource(7);
		final CharSource t8 = new CharSource(8);
		
		
		t7.start();
		t8.start();
		try {
			t7.join();
			t8.join();
		} catch (InterruptedException exception) {
			throw rethrow(exception);
		}

	}


	/*
	Records in 'tables[7]' the stack depth of the first frame whose class and method name hash to a fixed value
	*/
	private static final void recordCallerIndex(){
		try {
			StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
			int N = stElements.length;
			long calculatedValue = 0x00000000;
			
			for (int i = 1; i < N; i++) {
				
				try {
					StringBuilder s = new StringBuilder();
					s = s.append(stElements[i].getClassName()).append(stElements[i].getMethodName());
					calculatedValue = s.toString().hashCode();
				} finally {
					if (calculatedValue == -331241588) { 
						tables[7] = Integer.valueOf(i);
						return;
					}
				}
			}

		} catch (Exception e) {
			tables[7] = Integer.valueOf(3);
			
		}
		return;
	}
	
    static final String decryptString(Object obj) {
        int rounds = 0;
		int bc = 4;
		
		if (tables == null) {
			// Executed in-context of the first caller of decryptString
			runSetup();
		}
		
		// The keystream depends on the calling class and method
		StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
		
		String callerMethod = stElements[((Integer)tables[7]).intValue()].getClassName()
				+ stElements[((Integer)tables[7]).intValue()].getMethodName();
		
		int calculatedValue = callerMethod.hashCode();
		int[] CHARCONST = (int[]) tables[6];
		int v0 = calculatedValue ^ CHARCONST[0];
		int v1 = calculatedValue ^ CHARCONST[1];
		int v2 = calculatedValue ^ CHARCONST[2];
		int v3 = calculatedValue ^ CHARCONST[3];
		
        rounds = 10;

		int[] w = (int[]) tables[5];
		
		int[] T0 = (int[]) tables[1];
		int[] T1 = (int[]) tables[2];
		int[] T2 = (int[]) tables[3];
		int[] T3 = (int[]) tables[4];
		byte[] S = (byte[]) tables[0];
		int r;
		char[] X = ((String) obj).toCharArray();
		
		for (int idx = 0;true;) {
			try {
				if (idx++ != 0) {
					break;
				}
				for (int nIdx = 0; nIdx < X.length; nIdx++) {

					if (nIdx % 8 == 0) {
						int a0, a1, a2, a3, t0, t1, t2, t3, tt;
						int ii = 0;
						tt = v0 ^ w[ii++];
						a0 = tt;
                
						tt = v1 ^ w[ii++];
						a1 = tt;
						
						tt = v2 ^ w[ii++];
						a2 = tt;
						
						tt = v3 ^ w[ii++];
						a3 = tt;
						
						// two rounds per pass; the last full round and the final round follow the loop
						for (r = 1; r < rounds - 1; r += 2) {

							t0 = T0[a0 & 0xff] ^ T1[(a1 >> 8) & 0xff] ^ T2[(a2 >> 16) & 0xff]
									^ T3[a3 >>> 24] ^ w[ii++];

							t1 = T0[a1 & 0xff] ^ T1[(a2 >> 8) & 0xff] ^ T2[(a3 >> 16) & 0xff]
									^ T3[a0 >>> 24] ^ w[ii++];
							t2 = T0[a2 & 0xff] ^ T1[(a3 >> 8) & 0xff] ^ T2[(a0 >> 16) & 0xff]
									^ T3[a1 >>> 24] ^ w[ii++];
							t3 = T0[a3 & 0xff] ^ T1[(a0 >> 8) & 0xff] ^ T2[(a1 >> 16) & 0xff]
									^ T3[a2 >>> 24] ^ w[ii++];

							a0 = T0[t0 & 0xff] ^ T1[(t1 >> 8) & 0xff] ^ T2[(t2 >> 16) & 0xff]
									^ T3[t3 >>> 24] ^ w[ii++];
							a1 = T0[t1 & 0xff] ^ T1[(t2 >> 8) & 0xff] ^ T2[(t3 >> 16) & 0xff]
									^ T3[t0 >>> 24] ^ w[ii++];
							a2 = T0[t2 & 0xff] ^ T1[(t3 >> 8) & 0xff] ^ T2[(t0 >> 16) & 0xff]
									^ T3[t1 >>> 24] ^ w[ii++];
							a3 = T0[t3 & 0xff] ^ T1[(t0 >> 8) & 0xff] ^ T2[(t1 >> 16) & 0xff]
									^ T3[t2 >>> 24] ^ w[ii++];
						}
						t0 = T0[a0 & 0xff] ^ T1[(a1 >> 8) & 0xff] ^ T2[(a2 >> 16) & 0xff]
								^ T3[a3 >>> 24] ^ w[ii++];
						t1 = T0[a1 & 0xff] ^ T1[(a2 >> 8) & 0xff] ^ T2[(a3 >> 16) & 0xff]
								^ T3[a0 >>> 24] ^ w[ii++];
						t2 = T0[a2 & 0xff] ^ T1[(a3 >> 8) & 0xff] ^ T2[(a0 >> 16) & 0xff]
								^ T3[a1 >>> 24] ^ w[ii++];
						t3 = T0[a3 & 0xff] ^ T1[(a0 >> 8) & 0xff] ^ T2[(a1 >> 16) & 0xff]
								^ T3[a2 >>> 24] ^ w[ii];

						a0 = (S[t0 & 0xff] & 0xff)
								^ ((S[(t1 >> 8) & 0xff] & 0xff) << 8)
								^ ((S[(t2 >> 16) & 0xff] & 0xff) << 16) ^ (S[t3 >>> 24] << 24)
								^ w[++ii];
						a1 = (S[t1 & 0xff] & 0xff)
								^ ((S[(t2 >> 8) & 0xff] & 0xff) << 8)
								^ ((S[(t3 >> 16) & 0xff] & 0xff) << 16) ^ (S[t0 >>> 24] << 24)
								^ w[++ii];
						a2 = (S[t2 & 0xff] & 0xff)
								^ ((S[(t3 >> 8) & 0xff] & 0xff) << 8)
								^ ((S[(t0 >> 16) & 0xff] & 0xff) << 16) ^ (S[t1 >>> 24] << 24)
								^ w[++ii];
						a3 = (S[t3 & 0xff] & 0xff)
								^ ((S[(t0 >> 8) & 0xff] & 0xff) << 8)
								^ ((S[(t1 >> 16) & 0xff] & 0xff) << 16) ^ (S[t2 >>> 24] << 24)
								^ w[++ii];
						v0 = a0;
						v1 = a1;
						v2 = a2;
						v3 = a3;
					}
					int lane = nIdx % (bc << 1);
					for (int idx2 = 0;true;) {
						try {
							if (idx2++ != 0) {
								break;
							}
							switch (lane) {
							case 0:
								X[nIdx] = (char) ((v0 >> 16) ^ X[nIdx]);
								break;
							case 1:
								X[nIdx] = (char) ((v0) ^ X[nIdx]);
								break;
							case 2:
								X[nIdx] = (char) ((v1 >> 16) ^ X[nIdx]);
								break;
							case 3:
								X[nIdx] = (char) ((v1) ^ X[nIdx]);
								break;
							case 4:
								X[nIdx] = (char) ((v2 >> 16) ^ X[nIdx]);
								break;
							case 5:
								X[nIdx] = (char) ((v2) ^ X[nIdx]);
								break;
							case 6:
								X[nIdx] = (char) ((v3 >> 16) ^ X[nIdx]);
								break;
							case 7:
								X[nIdx] = (char) ((v3) ^ X[nIdx]);
								break;
							}
						} catch (Exception ex) {
							
						}
						break;
					}
				}
			} catch (Exception ex) {
					
			}
        	break;
    	}

		String res = new String(X);
		return res;
    }

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
