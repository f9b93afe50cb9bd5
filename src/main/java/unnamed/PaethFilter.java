package unnamed;

import java.io.IOException;

/**
 * Reverses the Paeth predictor filter on a row of bytes.
 */
public class PaethFilter extends TripleByteProcessor {
        /** Byte offset between this and the previous bytes */
        private final int offset;
 
        /**
         * @param offset the byte offset to the sample on the left.
         */
        public PaethFilter(int offset) {
            this.offset = offset;
        }
 
        public void process(byte[] current, byte[] output, byte[] previous) throws CodecException, IOException {
            for (int i = 0; i < current.length; i++) {
                // Input bytes to the left
                int left = 0;
                int leftWindex = i - offset;
                if (leftWindex >= 0) {
                    left = output[leftWindex];
                }
 
                // Input bytes above
                int above = 0;
                if (previous != null) {
                    above = previous[i];
                }

                // Input bytes above and to the left
                int aboveLeft = 0;
                if (leftWindex >= 0 && previous != null) {
                    aboveLeft = previous[leftWindex];
                }

                int paeth = paethPredictor(0xFF & left, 0xFF & above, 0xFF & aboveLeft);
                output[i] = (byte) ((current[i] + paeth) % 256);
            }
        }

        /**
         * Initial predictor: <tt>p = a + b - c;</tt>
         * Then pick the one that is closest to <em>p</em>:
         *
         * @param a byte to the left
         * @param b byte above
         * @param c byte above and to the left
         * @return the predictor
         */
        private int paethPredictor(int a, int b, int c) {
            int p = a + b - c;           // initial Estimates
            int pa = Math.abs(p - a);  // distances
            int pb = Math.abs(p - b);
            int pc = Math.abs(p - c);

            if (pa <= pb && pa <= pc) {
                return a; // Then take corresponding pixel
            } else if (pb <= pc) {
                return b;
            } else {
                return c;
            }
        }
}
