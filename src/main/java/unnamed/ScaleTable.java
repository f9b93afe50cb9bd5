/*
 * Fixed CodeSpec answering an empty label, the code 30 and the values 0, 102, 204.
 */
package unnamed;

public final class ScaleTable extends CodeSpec
{
    public static final String LABEL = "";
    public static final short[] SCALE_FACTORS = new short[] {0, 102, 204};
    public static final short MAX_LEVEL = 30;

    @Override
    public short[] getValues()
    {
        // Returns the shared array itself, so a caller's write changes it for every later use.
        return SCALE_FACTORS;
    }

    @Override
    public short getCode()
    {
        return MAX_LEVEL;
    }

    @Override
    public String getLabel()
    {
        return LABEL;
    }
}
