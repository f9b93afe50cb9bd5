/*
 * Exposes a fixed table of numbered metadata tags as typed getters and presence checks over
 * inherited lookup methods. Each static constant is a tag key built once during class
 * initialization by TagDescriptor.create(...).addTag(id, name), and each accessor passes one of
 * those keys to getInt, getIntArray, getString, getFloat, getFloatArray, getBytes or containsTag.
 * Three getters wrap the int lookup in a fromInt factory to return a typed value. Accessors hold
 * no state of their own, so they may be called in any order once the instance exists.
 */
package unnamed;

/**
 * Typed accessors for a fixed set of metadata tags.
 * 
 */
public class MetadataTags extends DirectoryBase
{
    /**
     * Fixed serialization version, so instances serialized by one build deserialize in another
     * while the class layout stays compatible; change it only when the serialized form changes
     * incompatibly.
     */
    private static final long    serialVersionUID = 3251780563890118907L;

    /**
     * Constants are initialized top to bottom when the class loads; create(...) builds a
     * descriptor, addTag attaches the numeric id and its display name, and the Object that addTag
     * returns is the key handed to the lookups below.
     */
    public static final Object TAG_0 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 0, TagText.decode(""));
	public static final Object TAG_1 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 1, TagText.decode(""));
	public static final Object TAG_50 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 50, TagText.decode(""));
	/**
	 * Tags 2053 through 2071 are all read as text through getString.
	 */
	public static final Object TAG_2053 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2053, TagText.decode(""));
	/**
	 * Carries the same id 2053 as TAG_2053 but comes from its own create(...).addTag call, and
	 * hasTag2053_2 and getTagString2053_2 look it up through this field, not through TAG_2053.
	 */
	public static final Object TAG_2053_2 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2053, TagText.decode(""));
	public static final Object TAG_2058 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2058, TagText.decode(""));
	public static final Object TAG_2059 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2059, TagText.decode(""));
	public static final Object TAG_2060 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2060, TagText.decode(""));
	public static final Object TAG_2061 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2061, TagText.decode(""));
	public static final Object TAG_2064 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2064, TagText.decode(""));
	public static final Object TAG_2069 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2069, TagText.decode(""));
	public static final Object TAG_2070 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2070, TagText.decode(""));
	public static final Object TAG_2071 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 2071, TagText.decode(""));
	/**
	 * Tags 4106 to 4277 mix single ints, int arrays and the three fromInt-wrapped values 4112,
	 * 4113 and 4276.
	 */
	public static final Object TAG_4106 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4106, TagText.decode(""));
	public static final Object TAG_4112 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4112, TagText.decode(""));
	public static final Object TAG_4113 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4113, TagText.decode(""));
	public static final Object TAG_4118 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4118, TagText.decode(""));
	public static final Object TAG_4124 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4124, TagText.decode(""));
	public static final Object TAG_4137 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4137, TagText.decode(""));
	public static final Object TAG_4138 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4138, TagText.decode(""));
	public static final Object TAG_4140 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4140, TagText.decode(""));
	public static final Object TAG_4141 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4141, TagText.decode(""));
	public static final Object TAG_4144 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4144, TagText.decode(""));
	public static final Object TAG_4145 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4145, TagText.decode(""));
	public static final Object TAG_4147 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4147, TagText.decode(""));
	public static final Object TAG_4152 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4152, TagText.decode(""));
	public static final Object TAG_4265 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4265, TagText.decode(""));
	public static final Object TAG_4269 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4269, TagText.decode(""));
	public static final Object TAG_4270 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4270, TagText.decode(""));
	public static final Object TAG_4276 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4276, TagText.decode(""));
	public static final Object TAG_4277 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 4277, TagText.decode(""));
	/**
	 * The 6xxx range holds the only float-valued tags, 6151, 6164 and 6168.
	 */
	public static final Object TAG_6147 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6147, TagText.decode(""));
	public static final Object TAG_6148 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6148, TagText.decode(""));
	public static final Object TAG_6150 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6150, TagText.decode(""));
	public static final Object TAG_6151 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6151, TagText.decode(""));
	public static final Object TAG_6155 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6155, TagText.decode(""));
	public static final Object TAG_6158 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6158, TagText.decode(""));
	public static final Object TAG_6160 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6160, TagText.decode(""));
	public static final Object TAG_6163 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6163, TagText.decode(""));
	public static final Object TAG_6164 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6164, TagText.decode(""));
	public static final Object TAG_6167 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6167, TagText.decode(""));
	public static final Object TAG_6168 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6168, TagText.decode(""));
	public static final Object TAG_6197 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 6197, TagText.decode(""));
	public static final Object TAG_8197 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 8197, TagText.decode(""));
	public static final Object TAG_8199 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 8199, TagText.decode(""));
	public static final Object TAG_8200 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 8200, TagText.decode(""));
	public static final Object TAG_10244 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 10244, TagText.decode(""));
	public static final Object TAG_10247 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 10247, TagText.decode(""));
	public static final Object TAG_12290 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 12290, TagText.decode(""));
	public static final Object TAG_12291 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 12291, TagText.decode(""));
	public static final Object TAG_12292 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 12292, TagText.decode(""));
	public static final Object TAG_12298 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 12298, TagText.decode(""));
	public static final Object TAG_12299 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 12299, TagText.decode(""));
	public static final Object TAG_22542 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 22542, TagText.decode(""));
	public static final Object TAG_22547 = TagDescriptor.create(de.schlichtherle.xml.Con.K("")).addTag( 22547, TagText.decode(""));

    /**
     * Returns the integer array stored under TAG_6163 via the inherited getIntArray; presence is
     * tested separately by hasTag6163.
     */
    public int[] getTagInts6163() {
		return getIntArray(TAG_6163);
	}
	public int[] getTagInts6158() {
		return getIntArray(TAG_6158);
	}
	/**
	 * Reads TAG_22547 as one int through getInt; a primitive return cannot carry absence, so check
	 * hasTag22547 first when the tag may be missing.
	 */
	public int getTagInt22547() {
		return getInt(TAG_22547);
	}
	/**
	 * Only asks containsTag whether TAG_8200 is stored; no value is read or converted, so it works
	 * as a guard before getTagInt8200.
	 */
	public boolean hasTag8200() {
		return containsTag(TAG_8200);
	}
	public boolean hasTag4265() {
		return containsTag(TAG_4265);
	}
	public boolean hasTag2069() {
		return containsTag(TAG_2069);
	}
	/**
	 * Reads TAG_4112 as an int and maps it with Tag4112Value.fromInt, so callers get that type
	 * rather than the raw code; how unmapped codes are handled is up to fromInt.
	 */
	public Tag4112Value getTagObject4112() {
		return Tag4112Value.fromInt(getInt(TAG_4112));
	}
	public boolean hasTag4141() {
		return containsTag(TAG_4141);
	}
	/**
	 * Returns TAG_2064 as text through getString, with no trimming or parsing here.
	 */
	public String getTagString2064() {
		return getString(TAG_2064);
	}
	public boolean hasTag4276() {
		return containsTag(TAG_4276);
	}
	public boolean hasTag4112() {
		return containsTag(TAG_4112);
	}
	/**
	 * Like the other int-array getters, returns whatever getIntArray yields for TAG_4137 without
	 * copying it or checking its length.
	 */
	public int[] getTagInts4137() {
		return getIntArray(TAG_4137);
	}
	public String getTagString2061() {
		return getString(TAG_2061);
	}
	public boolean hasTag4270() {
		return containsTag(TAG_4270);
	}
	/**
	 * Tag 22542 is read as an int array while its neighbour 22547 is a single int, so the two use
	 * different getters.
	 */
	public int[] getTagInts22542() {
		return getIntArray(TAG_22542);
	}
	public boolean hasTag10244() {
		return containsTag(TAG_10244);
	}
	public boolean hasTag2070() {
		return containsTag(TAG_2070);
	}
	/**
	 * Single int from TAG_6167; a caller that also needs to know the tag was present should pair
	 * it with hasTag6167.
	 */
	public int getTagInt6167() {
		return getInt(TAG_6167);
	}
	public boolean hasTag6150() {
		return containsTag(TAG_6150);
	}
	public boolean hasTag8197() {
		return containsTag(TAG_8197);
	}
	public boolean hasTag4124() {
		return containsTag(TAG_4124);
	}
	public int getTagInt6155() {
		return getInt(TAG_6155);
	}
	/**
	 * Tags 8197, 8199 and 8200 are all single-int tags.
	 */
	public int getTagInt8197() {
		return getInt(TAG_8197);
	}
	public boolean hasTag2060() {
		return containsTag(TAG_2060);
	}
	public boolean hasTag4137() {
		return containsTag(TAG_4137);
	}
	public boolean hasTag10247() {
		return containsTag(TAG_10247);
	}
	public String getTagString2059() {
		return getString(TAG_2059);
	}
	public boolean hasTag6163() {
		return containsTag(TAG_6163);
	}
	public int getTagInt8200() {
		return getInt(TAG_8200);
	}
	public boolean hasTag4138() {
		return containsTag(TAG_4138);
	}
	public int[] getTagInts4144() {
		return getIntArray(TAG_4144);
	}
	/**
	 * Tests TAG_0 presence; pairs with getTagBytes0, which reads the same key.
	 */
	public boolean hasTag0() {
		return containsTag(TAG_0);
	}
	public int getTagInt4106() {
		return getInt(TAG_4106);
	}
	public int[] getTagInts4140() {
		return getIntArray(TAG_4140);
	}
	/**
	 * Tags 12290 to 12299 are all read as single ints.
	 */
	public int getTagInt12290() {
		return getInt(TAG_12290);
	}
	public boolean hasTag6155() {
		return containsTag(TAG_6155);
	}
	public boolean hasTag4113() {
		return containsTag(TAG_4113);
	}
	public boolean hasTag6151() {
		return containsTag(TAG_6151);
	}
	/**
	 * Reads TAG_6151 as a single float via getFloat; the only other single-float getter is
	 * getTagFloat6164.
	 */
	public float getTagFloat6151() {
		return getFloat(TAG_6151);
	}
	/**
	 * Returns TAG_1 as an undecoded byte array through getBytes; getTagBytes0 and getTagBytes50
	 * work the same way.
	 */
	public byte[] getTagBytes1() {
		return getBytes(TAG_1);
	}
	public boolean hasTag2058() {
		return containsTag(TAG_2058);
	}
	public byte[] getTagBytes50() {
		return getBytes(TAG_50);
	}
	public boolean hasTag6148() {
		return containsTag(TAG_6148);
	}
	public boolean hasTag12291() {
		return containsTag(TAG_12291);
	}
	public int getTagInt4270() {
		return getInt(TAG_4270);
	}
	public int getTagInt8199() {
		return getInt(TAG_8199);
	}
	public boolean hasTag2053() {
		return containsTag(TAG_2053);
	}
	public String getTagString2071() {
		return getString(TAG_2071);
	}
	public int[] getTagInts4145() {
		return getIntArray(TAG_4145);
	}
	public String getTagString2070() {
		return getString(TAG_2070);
	}
	/**
	 * Checks presence through TAG_2053_2, the second key registered with id 2053.
	 */
	public boolean hasTag2053_2() {
		return containsTag(TAG_2053_2);
	}
	public boolean hasTag22547() {
		return containsTag(TAG_22547);
	}
	/**
	 * Tags 10244 and 10247 are both read as single ints through getInt.
	 */
	public int getTagInt10244() {
		return getInt(TAG_10244);
	}
	public String getTagString2069() {
		return getString(TAG_2069);
	}
	public boolean hasTag2061() {
		return containsTag(TAG_2061);
	}
	public boolean hasTag12299() {
		return containsTag(TAG_12299);
	}
	public boolean hasTag6158() {
		return containsTag(TAG_6158);
	}
	public int getTagInt4118() {
		return getInt(TAG_4118);
	}
	public boolean hasTag6164() {
		return containsTag(TAG_6164);
	}
	/**
	 * Same pattern as getTagObject4112: the int under TAG_4113 is mapped by Tag4113Value.fromInt.
	 */
	public Tag4113Value getTagObject4113() {
		return Tag4113Value.fromInt(getInt(TAG_4113));
	}
	public int getTagInt12299() {
		return getInt(TAG_12299);
	}
	public boolean hasTag12298() {
		return containsTag(TAG_12298);
	}
	public int getTagInt10247() {
		return getInt(TAG_10247);
	}
	public int[] getTagInts4147() {
		return getIntArray(TAG_4147);
	}
	public int[] getTagInts4141() {
		return getIntArray(TAG_4141);
	}
	public int getTagInt12298() {
		return getInt(TAG_12298);
	}
	public boolean hasTag4140() {
		return containsTag(TAG_4140);
	}
	public boolean hasTag6197() {
		return containsTag(TAG_6197);
	}
	public boolean hasTag4106() {
		return containsTag(TAG_4106);
	}
	/**
	 * Int array under TAG_6147; in the 6xxx range tags 6147, 6158, 6160, 6163 and 6197 are all
	 * read this way.
	 */
	public int[] getTagInts6147() {
		return getIntArray(TAG_6147);
	}
	public int[] getTagInts4152() {
		return getIntArray(TAG_4152);
	}
	public boolean hasTag12290() {
		return containsTag(TAG_12290);
	}
	public boolean hasTag1() {
		return containsTag(TAG_1);
	}
	public boolean hasTag4118() {
		return containsTag(TAG_4118);
	}
	public int[] getTagInts4277() {
		return getIntArray(TAG_4277);
	}
	public int[] getTagInts4269() {
		return getIntArray(TAG_4269);
	}
	public float getTagFloat6164() {
		return getFloat(TAG_6164);
	}
	public int[] getTagInts6160() {
		return getIntArray(TAG_6160);
	}
	public String getTagString2053() {
		return getString(TAG_2053);
	}
	/**
	 * Maps the int under TAG_4276 through Tag4276Value.fromInt; it is the last of the three
	 * value-object getters.
	 */
	public Tag4276Value getTagObject4276() {
		return Tag4276Value.fromInt(getInt(TAG_4276));
	}
	
	/**
	 * Gives the superclass a descriptor made by TagDescriptor.create; the static tag keys are
	 * already built by then, because class initialization finishes before any instance is
	 * constructed.
	 */
	public MetadataTags() {
		super(TagDescriptor.create(TagText.decode("")));
	}

	public boolean hasTag2059() {
		return containsTag(TAG_2059);
	}
	public boolean hasTag2071() {
		return containsTag(TAG_2071);
	}
	public int getTagInt6150() {
		return getInt(TAG_6150);
	}
	/**
	 * Single ints in the 6xxx range are 6148, 6150, 6155 and 6167.
	 */
	public int getTagInt6148() {
		return getInt(TAG_6148);
	}
	public int[] getTagInts4265() {
		return getIntArray(TAG_4265);
	}
	public int getTagInt4124() {
		return getInt(TAG_4124);
	}
	public boolean hasTag50() {
		return containsTag(TAG_50);
	}
	public boolean hasTag6147() {
		return containsTag(TAG_6147);
	}
	public boolean hasTag6160() {
		return containsTag(TAG_6160);
	}
	public int getTagInt12292() {
		return getInt(TAG_12292);
	}
	/**
	 * Text value of TAG_2058, returned exactly as getString gives it.
	 */
	public String getTagString2058() {
		return getString(TAG_2058);
	}
	public boolean hasTag4269() {
		return containsTag(TAG_4269);
	}
	public boolean hasTag4144() {
		return containsTag(TAG_4144);
	}
	public boolean hasTag6168() {
		return containsTag(TAG_6168);
	}
	public int[] getTagInts6197() {
		return getIntArray(TAG_6197);
	}
	public boolean hasTag8199() {
		return containsTag(TAG_8199);
	}
	public boolean hasTag12292() {
		return containsTag(TAG_12292);
	}
	public boolean hasTag6167() {
		return containsTag(TAG_6167);
	}
	public int getTagInt12291() {
		return getInt(TAG_12291);
	}
	public String getTagString2053_2() {
		// Reads text through the TAG_2053_2 key, while getTagString2053 reads through TAG_2053.
		return getString(TAG_2053_2);
	}
	public boolean hasTag4147() {
		return containsTag(TAG_4147);
	}
	public boolean hasTag22542() {
		return containsTag(TAG_22542);
	}
	public boolean hasTag4152() {
		return containsTag(TAG_4152);
	}
	public String getTagString2060() {
		return getString(TAG_2060);
	}
	public boolean hasTag4145() {
		return containsTag(TAG_4145);
	}
	/**
	 * Returns TAG_6168 as a float array via getFloatArray, the only multi-valued float getter
	 * here.
	 */
	public float[] getTagFloats6168() {
		return getFloatArray(TAG_6168);
	}
	public int[] getTagInts4138() {
		return getIntArray(TAG_4138);
	}
	/**
	 * Raw bytes of TAG_0, with no conversion.
	 */
	public byte[] getTagBytes0() {
		return getBytes(TAG_0);
	}
	public boolean hasTag4277() {
		return containsTag(TAG_4277);
	}
	public boolean hasTag2064() {
		// Last presence check; like the rest it only calls containsTag and returns its answer
		// unchanged.
		return containsTag(TAG_2064);
	}
}
