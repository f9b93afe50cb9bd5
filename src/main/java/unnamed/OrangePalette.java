/*
 * A fixed code spec that returns one RGB triple, one code and one label, all held in constants.
 */
package unnamed;

public final class OrangePalette extends CodeSpec {
    /**
     * The same array is returned on every call, so changes to it are seen by later callers.
     */
    public static final short[] COLORS_2ND = new short[]{255, 204, 153};
    public static final short CODE_3RD = 0x002f;
    public static final String NAME_4TH = "";

    @Override
    public short[] getValues() {
        return COLORS_2ND;
    }

    @Override
    public short getCode() {
        return CODE_3RD;
    }

    @Override
    public String getLabel() {
        return NAME_4TH;
    }



}
