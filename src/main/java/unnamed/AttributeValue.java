/*
 * Enumerated attribute values built on EnumBase, with one shared EMPTY constant for the zero
 * value.
 */
package unnamed;

public class AttributeValue extends EnumBase
{
	// Constants ------------------------------------------------------------
	public static final AttributeValue EMPTY =
		new AttributeValue(0, "");

	public static AttributeValue forValue(int value)
	{
		// When valueEquals matches the value with 0, the shared EMPTY instance comes back; any
		// other value gets a new instance on each call.
		return valueEquals(value, 0) ? EMPTY : new AttributeValue(value, FileUtils.decodeText((Object) ""));
	}

	// Constructor Summary --------------------------------------------------
	private AttributeValue(int[] id, String TitleX)
	{
		super(id, TitleX);
	}

	private AttributeValue(int value, String name)
	{
		super(value, name);
	}
}
