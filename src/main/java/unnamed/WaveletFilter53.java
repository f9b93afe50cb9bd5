/*
 * Integer lifting filter that merges two strided input sequences into one interleaved output,
 * using shifts so that each step can be undone exactly. Each direction fills one parity of output
 * positions from one input minus a rounded quarter of the sum of two values of the other input. It
 * then fills the other parity from the other input plus the floored mean of the neighbours just
 * computed, mirroring values at the ends. The remaining methods report fixed properties.
 */
package unnamed;

public class WaveletFilter53 extends AbstractChannelFilter {

    @Override
    public int getLowpassOrder() {
        return 1;
    }

    @Override
    public int getHighpassOrder() {
        return 2;
    }

    @Override
    public int getLowpassSupport() {
        return 1;
    }

    @Override
    public String toString() {
        return Localizer.decode("");
    }

    @Override
    public int getHighpassSupport() {
        return 1;
    }

    @Override
    public void filterInverse(int[] lowBuf, int lowOffset, int lowLength, int lowStep, int[] highBuf, int highOffset, int highLength, int highStep, int[] outBuf, int outOffset, int outStep) {
        int i;
        int outLength = lowLength + highLength;
        int outStep2 = 2 * outStep;
        int lowIdx = lowOffset;
        int highIdx = highOffset;
        int outIdx = outOffset + outStep;
        for (i = 1; i < outLength - 1; i += 2) {
            outBuf[outIdx] = lowBuf[lowIdx] - (highBuf[highIdx] + highBuf[highIdx + highStep] + 2 >> 2);
            lowIdx += lowStep;
            highIdx += highStep;
            outIdx += outStep2;
        }
        if (outLength > 1 && outLength % 2 == 0) {
            // With an even length the last odd position has only one high neighbour, which is
            // counted twice.
            outBuf[outIdx] = lowBuf[lowIdx] - (2 * highBuf[highIdx] + 2 >> 2);
        }
        highIdx = highOffset;
        outIdx = outOffset;
        if (outLength > 1) {
            outBuf[outIdx] = highBuf[highIdx] + outBuf[outIdx + outStep];
        } else {
            outBuf[outIdx] = highBuf[highIdx] >> 1;
        }
        highIdx += highStep;
        outIdx += outStep2;
        for (i = 2; i < outLength - 1; i += 2) {
            outBuf[outIdx] = highBuf[highIdx] + (outBuf[outIdx - outStep] + outBuf[outIdx + outStep] >> 1);
            highIdx += highStep;
            outIdx += outStep2;
        }
        if (outLength % 2 == 1 && outLength > 1) {
            // With an odd length the last even position has only a left neighbour, whose mean with
            // itself is its own value.
            outBuf[outIdx] = highBuf[highIdx] + outBuf[outIdx - outStep];
        }
    }

    @Override
    public int getLowpassGain() {
        return 2;
    }

    @Override
    public boolean isValidRegion(int startX, int endX, int height) {
        if (height % 2 == 0) {
            if (startX < 2 || endX < 1) {
                return false;
            }
            return true;
        }
        if (startX < 2 || endX < 2) {
            return false;
        }
        return true;
    }

    @Override
    public int getPhaseOffset() {
        return 0;
    }

    @Override
    public int getHighpassGain() {
        return 2;
    }

    @Override
    public void filterForward(int[] lowBuf, int lowOffset, int lowLength, int lowStep, int[] highBuf, int highOffset, int highLength, int highStep, int[] outBuf, int outOffset, int outStep) {
        int i;
        int outLength = lowLength + highLength;
        int outStep2 = 2 * outStep;
        int lowIdx = lowOffset;
        int highIdx = highOffset;
        int outIdx = outOffset;
        if (outLength > 1) {
            // The first position mirrors its one high neighbour: (h + 1) >> 1 equals (2h + 2) >>
            // 2.
            outBuf[outIdx] = lowBuf[lowIdx] - (highBuf[highIdx] + 1 >> 1);
        } else {
            outBuf[outIdx] = lowBuf[lowIdx];
        }
        lowIdx += lowStep;
        highIdx += highStep;
        outIdx += outStep2;
        for (i = 2; i < outLength - 1; i += 2) {
            outBuf[outIdx] = lowBuf[lowIdx] - (highBuf[highIdx - highStep] + highBuf[highIdx] + 2 >> 2);
            lowIdx += lowStep;
            highIdx += highStep;
            outIdx += outStep2;
        }
        if (outLength % 2 == 1 && outLength > 2) {
            outBuf[outIdx] = lowBuf[lowIdx] - (2 * highBuf[highIdx - highStep] + 2 >> 2);
        }
        highIdx = highOffset;
        outIdx = outOffset + outStep;
        for (i = 1; i < outLength - 1; i += 2) {
            outBuf[outIdx] = highBuf[highIdx] + (outBuf[outIdx - outStep] + outBuf[outIdx + outStep] >> 1);
            highIdx += highStep;
            outIdx += outStep2;
        }
        if (outLength % 2 == 0 && outLength > 1) {
            // With an even length the last odd position mirrors its left neighbour, so the mean is
            // that neighbour itself.
            outBuf[outIdx] = highBuf[highIdx] + outBuf[outIdx - outStep];
        }
    }

    @Override
    public int getDecompositionLevels() {
        return 2;
    }

    @Override
    public int getNumBands() {
        return 1;
    }

    @Override
    public boolean isReversible() {
        return true;
    }
}
