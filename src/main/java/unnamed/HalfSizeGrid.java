/*
 * Quad-tree over a wavelet Subband. Each node keeps four arrays of per-index values taken from its
 * parent. For a subband with children, it derives halved arrays for the four child subbands and
 * builds each child recursively. The halving is adjusted by the parity of the subband's canvas
 * origin (ulcx, ulcy) and by the supports of its synthesis filters. The first and third arrays use
 * the horizontal filter and x parity; the second and fourth arrays use the vertical filter and y
 * parity.
 */
package unnamed;

import jj2000.j2k.wavelet.Subband;
import jj2000.j2k.wavelet.WaveletFilter;

public class HalfSizeGrid extends TreeNode {
    public int[] fourthIndices;
    public int[] secondIndices;
    public int[] thirdIndices;
    public int[] firstIndices;

    public HalfSizeGrid(Subband context, int[] first, int[] second, int[] third, int[] fourth, int count) {
        super(context.ulx, context.uly, context.w, context.h);
        this.firstIndices = first;
        this.secondIndices = second;
        this.thirdIndices = third;
        this.fourthIndices = fourth;
        // Leaf subbands keep the given arrays and get no children.
        if (context.isNode) {
            this.internal = true;
            // Origin parity decides which of the even (low-pass) or odd (high-pass) results gets
            // the extra +1 or -1 before halving.
            int xParity = context.ulcx % 2;
            int yParity = context.ulcy % 2;
            WaveletFilter lower = context.getHorWFilter();
            WaveletFilter upper = context.getVerWFilter();
            int lowerX = lower.getSynLowNegSupport();
            int lowerY = lower.getSynHighNegSupport();
            int lowerWidth = lower.getSynLowPosSupport();
            int lowerHeight = lower.getSynHighPosSupport();
            int upperX = upper.getSynLowNegSupport();
            int upperY = upper.getSynHighNegSupport();
            int upperWidth = upper.getSynLowPosSupport();
            int upperHeight = upper.getSynHighPosSupport();
            int[] firstEven = new int[count];
            int[] secondEven = new int[count];
            int[] thirdEven = new int[count];
            int[] fourthEven = new int[count];
            int[] firstOdd = new int[count];
            int[] secondOdd = new int[count];
            int[] thirdOdd = new int[count];
            int[] fourthOdd = new int[count];

            // halve the index ranges for the four children
            for(int i = count - 1; i >= 0; --i) {
                int firstValue = first[i];
                if (xParity == 0) {
                    // Example with x parity 0, value 10 and low-pass negative support 2: (10 + 1 -
                    // 2) / 2 = 4. Integer division truncates toward zero, so negative numerators
                    // round up.
                    firstEven[i] = (firstValue + 1 - lowerX) / 2;
                    firstOdd[i] = (firstValue - lowerY) / 2;
                } else {
                    firstEven[i] = (firstValue - lowerX) / 2;
                    firstOdd[i] = (firstValue + 1 - lowerY) / 2;
                }

                int secondValue = second[i];
                if (yParity == 0) {
                    secondEven[i] = (secondValue + 1 - upperX) / 2;
                    secondOdd[i] = (secondValue - upperY) / 2;
                } else {
                    secondEven[i] = (secondValue - upperX) / 2;
                    secondOdd[i] = (secondValue + 1 - upperY) / 2;
                }

                int thirdValue = third[i];
                if (xParity == 0) {
                    // The third and fourth arrays use the positive supports, with the parity
                    // adjustment mirrored relative to the first and second arrays.
                    thirdEven[i] = (thirdValue + lowerWidth) / 2;
                    thirdOdd[i] = (thirdValue - 1 + lowerHeight) / 2;
                } else {
                    thirdEven[i] = (thirdValue - 1 + lowerWidth) / 2;
                    thirdOdd[i] = (thirdValue + lowerHeight) / 2;
                }

                int fourthValue = fourth[i];
                if (yParity == 0) {
                    fourthEven[i] = (fourthValue + upperWidth) / 2;
                    fourthOdd[i] = (fourthValue - 1 + upperHeight) / 2;
                } else {
                    fourthEven[i] = (fourthValue - 1 + upperWidth) / 2;
                    fourthOdd[i] = (fourthValue + upperHeight) / 2;
                }
            }

            // HH takes every odd array and LL every even one. LH takes even horizontal and odd
            // vertical arrays, and HL takes the reverse.
            this.split = new HalfSizeGrid(context.getHH(), firstOdd, secondOdd, thirdOdd, fourthOdd, count);
            this.topRight = new HalfSizeGrid(context.getLH(), firstEven, secondOdd, thirdEven, fourthOdd, count);
            this.bottomRight = new HalfSizeGrid(context.getHL(), firstOdd, secondEven, thirdOdd, fourthEven, count);
            this.bottomLeft = new HalfSizeGrid(context.getLL(), firstEven, secondEven, thirdEven, fourthEven, count);
        }

    }
}
