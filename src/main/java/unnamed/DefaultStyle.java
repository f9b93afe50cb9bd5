/*
 * Fixed CodeSpec with the empty-string label, the values 102, 102, 153 and the code 54; getValues
 * returns the shared static array itself.
 */
package unnamed;

public final
class DefaultStyle extends CodeSpec {
	public static final String name="";
	public static final short[] colors={102,102,153};
	public static final short  weight=54;

	@Override
	public String getLabel() {
		return name;
	}

	@Override
	public short[] getValues() {
		return colors;
	}

	@Override
	public short getCode() {
		return weight;
	}
}
