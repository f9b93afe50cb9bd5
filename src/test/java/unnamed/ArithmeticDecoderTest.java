/*
 * Writes 3000 random bits over three contexts of different bias through ArithmeticDecoder, then
 * reads its output back with the test's own Reader and expects the same bits. Reader keeps a state
 * index and a more probable symbol for each context, and the registers a and c.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Random;

import org.junit.jupiter.api.Test;

// the MQ coder of JPEG 2000: what it writes, a decoder as the standard gives it (ITU-T T.800, annex C) reads back
class ArithmeticDecoderTest {

    private static final class Reader {
        final byte[] data;
        final int length;
        final int[] state;
        final int[] mps;
        int position;
        long c;
        int a;
        int count;

        Reader(byte[] data, int length, int contexts) {
            this.data = data;
            this.length = length;
            state = new int[contexts];
            mps = new int[contexts];
            c = (long) at(0) << 16;
            byteIn();
            c <<= 7;
            count -= 7;
            a = 0x8000;
        }

        /**
         * Past length every byte reads as 0xff, so the reader can run on beyond the written bytes.
         */
        int at(int i) {
            return i < length ? data[i] & 0xff : 0xff;
        }

        void byteIn() {
            // After a 0xff, a next byte above 0x8f is not consumed: 0xff00 is added and position
            // stays. A next byte up to 0x8f is added shifted by 9, which leaves a count of 7.
            if (at(position) == 0xff && at(position + 1) > 0x8f) {
                c += 0xff00;
                count = 8;
            } else if (at(position) == 0xff) {
                c += at(++position) << 9;
                count = 7;
            } else {
                c += at(++position) << 8;
                count = 8;
            }
        }

        int next(int cx) {
            int i = state[cx];
            int qe = ArithmeticDecoder.qeValues[i];
            a -= qe;
            boolean lps;
            if ((c >>> 16) < qe) {
                // the lower part of the interval, of the size qe: the less probable symbol unless the rest is smaller
                lps = a >= qe;
                a = qe;
            } else {
                c -= (long) qe << 16;
                // While a still has bit 15 set, no renormalisation is needed and the more probable
                // symbol is returned at once.
                if ((a & 0x8000) != 0) {
                    return mps[cx];
                }
                lps = a < qe;
            }
            int d = lps ? 1 - mps[cx] : mps[cx];
            // The more probable symbol flips only on a less probable decision in a state whose
            // switch entry is non-zero.
            if (lps && ArithmeticDecoder.switchTable[i] != 0) {
                mps[cx] = 1 - mps[cx];
            }
            state[cx] = lps ? ArithmeticDecoder.lpsNextStates[i] : ArithmeticDecoder.mpsNextStates[i];
            do {
                if (count == 0) {
                    byteIn();
                }
                a <<= 1;
                // c is cut back to 32 bits after each shift.
                c = (c << 1) & 0xffffffffL;
                count--;
            } while ((a & 0x8000) == 0);
            return d;
        }
    }

    @Test
    void symbolsOfSeveralContextsAreReadBack() {
        Random random = new Random(1);
        double[] ones = { 0.1, 0.5, 0.95 };
        int[] symbols = new int[3000];
        int[] contexts = new int[symbols.length];
        Texts output = new Texts();
        ArithmeticDecoder coder = new ArithmeticDecoder(output, 3, new int[3]);
        for (int i = 0; i < symbols.length; i++) {
            contexts[i] = random.nextInt(3);
            symbols[i] = random.nextDouble() < ones[contexts[i]] ? 1 : 0;
            coder.decodeSymbol(symbols[i], contexts[i]);
        }
        int length = coder.flush();

        // The contexts are replayed in the order in which they were written, because each
        // context's state follows its own sequence of symbols.
        Reader reader = new Reader(output.buffer, length, 3);
        int[] read = new int[symbols.length];
        for (int i = 0; i < read.length; i++) {
            read[i] = reader.next(contexts[i]);
        }
        assertArrayEquals(symbols, read);
    }
}
