/*
 * A directory of nine tags, all defined on one shared Codec in a static initializer; every
 * instance is built on that codec. Each tag has a presence check and a getter. Most getters read
 * an int and convert it through a lookup type's factory method, while FLAG_13 is read as an int
 * array and FIELD_28 and FIELD_36 as plain ints.
 */
package unnamed;

public class TagDirectory2 extends IfdReader {
	private static final long serialVersion = 2517342348960118907L;
	public static final Codec CODEC;
	public static final Object FLAG_1;
	public static final Object FLAG_3;
	public static final Object FLAG_7;
	public static final Object FLAG_13;
	public static final Object FLAG_15;
	public static final Object FIELD_28;
	public static final Object FIELD_31;
	public static final Object FIELD_36;
	public static final Object FIELD_44;

	static {
		// The codec must exist before any define call, so it is created first. Each define pairs a
		// numeric tag id with a label and returns the key object that the getters pass to has,
		// getInt and getInts.
		CODEC = Codec.forName(LabelDecoder.decode(""));
		FLAG_1 = CODEC.define(1, com.drew.lang.Nul.K(""));
		FLAG_3 = CODEC.define(3, LabelDecoder.decode(""));
		FLAG_7 = CODEC.define(7, com.drew.lang.Nul.K(""));
		FLAG_13 = CODEC.define(13, LabelDecoder.decode(""));
		FLAG_15 = CODEC.define(15, com.drew.lang.Nul.K(""));
		FIELD_28 = CODEC.define(28, LabelDecoder.decode(""));
		FIELD_31 = CODEC.define(31, com.drew.lang.Nul.K(""));
		FIELD_36 = CODEC.define(36, LabelDecoder.decode(""));
		FIELD_44 = CODEC.define(44, com.drew.lang.Nul.K(""));
	}

	public TagDirectory2() {
		super(CODEC);
	}

	public D1Face getField44Value() {
		// No presence check is made here, so callers can use hasField44 first; how getInt treats
		// an absent tag is up to IfdReader.
		return D1Face.fromValue(getInt(FIELD_44));
	}

	public boolean hasFlag1() {
		return has(FLAG_1);
	}

	public Flag7Type getFlag7Value() {
		return Flag7Type.of(getInt(FLAG_7));
	}

	public Size2 getFlag15Value() {
		return Size2.fromValue(getInt(FLAG_15));
	}

	public boolean hasField36() {
		return has(FIELD_36);
	}

	public int[] getFlag13Ints() {
		return getInts(FLAG_13);
	}

	public boolean hasFlag7() {
		return has(FLAG_7);
	}

	public boolean hasField28() {
		return has(FIELD_28);
	}

	public boolean hasFlag13() {
		return has(FLAG_13);
	}

	public boolean hasFlag15() {
		return has(FLAG_15);
	}

	public Field31Type getField31Value() {
		return Field31Type.fromCode(getInt(FIELD_31));
	}

	public RatioValue getFlag3Value() {
		return RatioValue.fromValue(getInt(FLAG_3));
	}

	public boolean hasField44() {
		return has(FIELD_44);
	}

	public Flag1Type getFlag1Value() {
		return Flag1Type.fromValue(getInt(FLAG_1));
	}

	public boolean hasFlag3() {
		return has(FLAG_3);
	}

	public boolean hasField31() {
		return has(FIELD_31);
	}

	public int getField36Value() {
		return getInt(FIELD_36);
	}

	public int getField28Value() {
		return getInt(FIELD_28);
	}

}
