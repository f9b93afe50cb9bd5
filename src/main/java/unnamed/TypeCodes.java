/*
 * Nine byte constants, TYPE_NONE through TYPE_EIGHT, with values running 0 to 8 in order; the
 * class declares no methods.
 */
package unnamed;

public final class TypeCodes
{
    public static final byte TYPE_NONE    = (byte)0x00;
    public static final byte TYPE_ONE     = (byte)0x01;
    public static final byte TYPE_TWO     = (byte)0x02;
    public static final byte TYPE_THREE   = (byte)0x03;
    public static final byte TYPE_FOUR    = (byte)0x04;
    public static final byte TYPE_FIVE    = (byte)0x05;
    public static final byte TYPE_SIX     = (byte)0x06;
    public static final byte TYPE_SEVEN   = (byte)0x07;
    public static final byte TYPE_EIGHT   = (byte)0x08;
}
