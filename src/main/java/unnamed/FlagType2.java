package unnamed;

/**
 * Integer field whose value is meant to be one of NONE to FOUR, passed to IntDataField with both
 * boolean options false.
 */
public class FlagType2 extends IntDataField
{
	public static final int NONE = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;
	public static final int THREE = 3;
	public static final int FOUR = 4;

	public FlagType2(short fieldType, int value)
	{
		super(fieldType, false, false, value);
	}
}
