package unnamed;

public final
class DefaultStyle extends StyleBase {
	public static final String name="";
	public static final short[] colors={102,102,153};
	public static final short  weight=54;

	@Override
	public String getFamily() {
		return name;
	}

	@Override
	public short[] getColors() {
		return colors;
	}

	@Override
	public short getWeight() {
		return weight;
	}
}
