/*
 * Wraps a TransformOp as a pixel source and keeps a per-channel value array. For the current
 * width, that array is either passed through or remapped by IndexMapper. The constructor ties
 * sourceValues to the delegate's channel count. refresh and setPosition first forward to the
 * delegate, then recompute cachedSize and rebuild transformed, which rowsFor reads by index. A
 * zero mode from modeSelector means pass-through; a non-zero mode is settled by asking
 * channelChecker which of the first three channels are active.
 */
package unnamed;

import com.twelvemonkeys.lang.DateUtil;

public abstract class AbstractImageSampler extends DelegatingPixelSource implements Scope {
    public static final char MARKER_CHAR = 'Q';
    private static final String[][] EMPTY_TABLE = null;

    public TransformOp delegate3;
    public int[] sourceValues = null;
    public int[] transformed = null;
    private CountingFilter modeSelector;
    private RoiParams channelChecker;

    public AbstractImageSampler(TransformOp sourceTransform, int[] sourceValues, Descriptor config) {
        super(sourceTransform);

        // One value per delegate channel is required. The array is kept by reference, so when mode
        // 0 passes it on, later changes by the caller show through.
        if (sourceValues.length != sourceTransform.channelCount()) {
            throw new IllegalArgumentException();
        }

        this.delegate3 = sourceTransform;
        this.sourceValues = sourceValues;
        this.modeSelector = config.entropyCoder;
        this.channelChecker = config.roiParams;
    }

    /**
     * Reads transformed, which stays null until refresh or setPosition has run, so calling this
     * first throws a NullPointerException.
     */
    public int rowsFor(int pos) { return transformed[pos]; }

    public int sampleCount() {
        return delegate3.sampleCount();
    }

    public int dimension() {
        return delegate3.dimension();
    }

    public void refresh() {
        delegate3.refresh();

        cachedSize = getWidth();

        // Zero selects pass-through. Any other value is replaced by the channel test below, so
        // only whether it is non-zero matters.
        int config = (Integer) modeSelector.getMode(cachedSize);
        if (config != 0) {
            // the transform follows the first three channels as in setPosition: all active, none, else refused
            int bits = 0;
            for (int c = 0; c < Math.min(3, delegate3.channelCount()); c++) {
                bits += channelChecker.isChannelActive(cachedSize, c) ? 1 : 0;
            }
            // With fewer than three channels, bits cannot reach 3. Such a source can only get mode
            // 2 (no channel active); any other mix ends in the exception of the default branch.
            config = bits == 3 ? 1 : bits == 0 ? 2 : -1;
        }

        switch (config) {
            case 0: {
                // Mode 0 shares the very same array with sourceValues instead of mapping it.
                transformed = sourceValues;
                break;
            }

            case 1: {
                transformed = IndexMapper.map(sourceValues, 1, null);
                break;
            }

            case 2: {
                transformed = IndexMapper.map(sourceValues, 2, null);
                break;
            }

            default: {
                throw new IllegalArgumentException(ErrorMessages.decode("") + cachedSize);
            }
        }
    }

    public QuadTreeNode3 getNode(int x, int y) {
        return delegate3.getNode(x, y);
    }

    /**
     * Repeats the selection done in refresh after moving the delegate, so transformed is rebuilt
     * for each new position.
     */
    public void setPosition(int x, int y) {
        delegate3.setPosition(x, y);

        cachedSize = getWidth();

        int config = (Integer) modeSelector.getMode(cachedSize);
        int mode;

        if (config == 0) {
            mode = 0;
        } else {
            // Count the active channels among the first three
            int channelCount = (delegate3.channelCount() > 3) ? 3 : delegate3.channelCount();
            int bits = 0;

            for (int c=0; c < channelCount; c++) {
                boolean state = channelChecker.isChannelActive(cachedSize, c);

                if (state) {
                    bits++;
                }
            }

            if (bits == 3) {
                mode = 1;
            } else if (bits == 0) {
                mode = 2;
            } else {
                throw new IllegalArgumentException(ErrorMessages.decode("") + cachedSize);
            }
        }

        switch (mode) {
            case 0: {
                transformed = sourceValues;
                break;
            }

            case 1: {
                transformed = IndexMapper.map(sourceValues, 1, null);
                break;
            }

            case 2: {
                transformed = IndexMapper.map(sourceValues, 2, null);
                break;
            }

            default: {
                throw new IllegalArgumentException(DateUtil
                                                   .K("") + cachedSize);
            }
        }
    }

    public static String[][] getEmptyTable() {
        return EMPTY_TABLE;
    }
}
