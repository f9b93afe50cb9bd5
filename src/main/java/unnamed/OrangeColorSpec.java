/*
 * Constant color entry with code 0x35 and values 255, 102, 0. getValues returns the shared static
 * array, so changes to it reach every caller.
 */
package unnamed;

public final class OrangeColorSpec extends CodeSpec {
    public static final String label = "";
    public static final short typeCode = 0x35;
    public static final short[] color = new short[]{255, 102, 0};

    @Override
    public short[] getValues() {
        return color;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public short getCode() {
        return typeCode;
    }


}
