/*
 * Fixed CodeSpec with code 49, an empty label and values 51, 204, 204; getValues hands out the
 * shared static array itself rather than a copy.
 */
package unnamed;

public final class ConstantSetB extends CodeSpec {

    public static final short[] VALUES = { 51, 204, 204 };
    public static final short CODE = 49;
    public static final String LABEL = "";

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return VALUES;
    }

    @Override
    public String getLabel() {
        return LABEL;
    }
}
