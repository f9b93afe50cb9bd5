/*
 * Fixed CodeSpec with code 41, an empty label and values 204, 255, 255; getValues returns the
 * shared static array itself, not a copy.
 */
package unnamed;

public final class ConstantSetA extends CodeSpec {

    public static final String LABEL = "";
    public static final short HEADER_SIZE = 27;
    public static final short CODE = 41;
    public static final short[] VALUES = {204, 255, 255};

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public String getLabel() {
        return LABEL;
    }

    @Override
    public short[] getValues() {
        return VALUES;
    }
}
