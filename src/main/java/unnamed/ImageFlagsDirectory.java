/*
 * A directory reader bound to one shared codec, with three tag keys registered on that codec when
 * the class loads. Each presence check and value getter forwards one of those keys to the
 * inherited hasEntry, getInt or getIntArray.
 */
package unnamed;

/**
 * Directory exposing three tag entries of its codec.
 */
public class ImageFlagsDirectory extends IfdReader {

    private static final long serialVersionUID = 4050973459348573495L;
    /**
     * The codec and the tags are static, so all instances share them and each define call runs
     * once per class load.
     */
    public static final Codec codec = Codec.forName(KeyDecoder.decode(""));
    public static final Object indexTag = codec.define(0x100, LabelDecoder.decode(""));
    public static final Object primaryFlag = codec.define(0x614, KeyDecoder.decode(""));
    public static final Object secondaryFlag = codec.define(0x615, LabelDecoder.decode(""));

    public ImageFlagsDirectory() {
        super(codec);
    }

    public boolean hasPrimaryFlag() {
        return hasEntry(primaryFlag);
    }

    public boolean hasSecondaryFlag() {
        return hasEntry(secondaryFlag);
    }

    public boolean hasIndexTag() {
        return hasEntry(indexTag);
    }

    public int getPrimaryFlagValue() {
        return getInt(primaryFlag);
    }

    public int getSecondaryFlagValue() {
        return getInt(secondaryFlag);
    }

    public int[] getIndexArray() {
        return getIntArray(indexTag);
    }
}
