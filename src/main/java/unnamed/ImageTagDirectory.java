/*
 * Declares numbered tag keys for a tag directory and gives each one typed accessors. A static
 * initializer creates one Codec from a decoded string, then has it define each key from a tag
 * number and a decoded name. Every directory instance is built on that same Codec. Each tag has
 * two methods: a has-check that calls hasValue with the key, and a getter that reads the stored
 * value through the inherited IfdReader methods as an int, an int array or a byte array, sometimes
 * wrapping it in a small value type.
 */
package unnamed;

import com.drew.imaging.cOn;

public class ImageTagDirectory extends IfdReader {

  /**
   * Shared factory that every TAG_ constant comes from and that the constructor hands to
   * IfdReader, so the keys and the instances all refer to one Codec.
   */
  public static final Codec tagFactory;
  public static final Object TAG_2;
  public static final Object TAG_3;
  public static final Object TAG_4;
  public static final Object TAG_7;
  public static final Object TAG_8;
  public static final Object TAG_9;
  public static final Object TAG_13;
  public static final Object TAG_20;
  public static final Object TAG_25;
  public static final Object TAG_29;
  public static final Object TAG_31;
  public static final Object TAG_32;
  public static final Object TAG_33;
  public static final Object TAG_56;
  public static final Object TAG_57;
  public static final Object TAG_512;
  public static final Object TAG_513;
  public static final Object TAG_525;
  public static final Object TAG_526;
  public static final Object TAG_527;
  public static final Object TAG_528;
  /**
   * Uses the same number 528 as TAG_528 but takes its name from cOn.K instead of
   * TileDecoder.decode, and is read through its own has/get pair.
   */
  public static final Object TAG_528Alt;
  public static final Object TAG_529;
  public static final Object TAG_530;
  public static final Object TAG_531;
  public static final Object TAG_532;
  public static final Object TAG_544;

  /**
   * Fixed identifier for Java serialization, so the serialized form does not depend on a hash
   * computed from the class shape.
   */
  private static final long serialVersionUID = 4059509303945039494L;

  static {
    // Must come first: the defines below read tagFactory, and a blank static final cannot be read
    // before it is assigned.
    tagFactory = Codec.create(cOn.K(""));
    // Names alternate between TileDecoder.decode and cOn.K from one tag to the next. The number
    // passed to define matches the number in the constant's name, with TAG_528Alt reusing 528.
    TAG_2 = tagFactory.define(2, TileDecoder.decode(""));
    TAG_3 = tagFactory.define(3, cOn.K(""));
    TAG_4 = tagFactory.define(4, TileDecoder.decode(""));
    TAG_7 = tagFactory.define(7, cOn.K(""));
    TAG_8 = tagFactory.define(8, TileDecoder.decode(""));
    TAG_9 = tagFactory.define(9, cOn.K(""));
    TAG_13 = tagFactory.define(13, TileDecoder.decode(""));
    TAG_20 = tagFactory.define(20, cOn.K(""));
    TAG_25 = tagFactory.define(25, TileDecoder.decode(""));
    TAG_29 = tagFactory.define(29, cOn.K(""));
    TAG_31 = tagFactory.define(31, TileDecoder.decode(""));
    TAG_32 = tagFactory.define(32, cOn.K(""));
    TAG_33 = tagFactory.define(33, TileDecoder.decode(""));
    TAG_56 = tagFactory.define(56, cOn.K(""));
    TAG_57 = tagFactory.define(57, TileDecoder.decode(""));
    TAG_512 = tagFactory.define(512, cOn.K(""));
    TAG_513 = tagFactory.define(513, TileDecoder.decode(""));
    TAG_525 = tagFactory.define(525, cOn.K(""));
    TAG_526 = tagFactory.define(526, TileDecoder.decode(""));
    TAG_527 = tagFactory.define(527, cOn.K(""));
    TAG_528 = tagFactory.define(528, TileDecoder.decode(""));
    TAG_528Alt = tagFactory.define(528, cOn.K(""));
    TAG_529 = tagFactory.define(529, TileDecoder.decode(""));
    TAG_530 = tagFactory.define(530, cOn.K(""));
    TAG_531 = tagFactory.define(531, TileDecoder.decode(""));
    TAG_532 = tagFactory.define(532, cOn.K(""));
    TAG_544 = tagFactory.define(544, TileDecoder.decode(""));

  }

  /**
   * Each hasTagN is the companion check for getTagN and passes the same key to the inherited
   * hasValue.
   */
  public boolean hasTag2() {
    return hasValue(TAG_2);
  }

  public int[] getTag2() {
    return getIntArray(TAG_2);
  }

  public boolean hasTag3() {
    return hasValue(TAG_3);
  }

  public int getTag3() {
    return getInt(TAG_3);
  }

  public boolean hasTag4() {
    return hasValue(TAG_4);
  }

  public int getTag4() {
    return getInt(TAG_4);
  }

  public boolean hasTag7() {
    return hasValue(TAG_7);
  }

  public byte[] getTag7() {
    return getBytes(TAG_7);
  }

  public boolean hasTag8() {
    return hasValue(TAG_8);
  }

  /**
   * Reads the tag as a single int and wraps it with IntegerValue.of. getTag13, getTag20 and
   * getTag25 follow the same path with ShortValue, DateValue and LongValue.
   */
  public IntegerValue getTag8() {
    return IntegerValue.of(getInt(TAG_8));
  }

  public boolean hasTag9() {
    return hasValue(TAG_9);
  }

  /**
   * Reads the whole int array rather than a single int and hands it to TextValue.of. getTag31,
   * getTag32 and getTag33 likewise pass an int array to ByteValue, ArrayValue and ChannelLayout.
   */
  public TextValue getTag9() {
    return TextValue.of(getIntArray(TAG_9));
  }

  public boolean hasTag13() {
    return hasValue(TAG_13);
  }

  public ShortValue getTag13() {
    return ShortValue.of(getInt(TAG_13));
  }

  public boolean hasTag20() {
    return hasValue(TAG_20);
  }

  public DateValue getTag20() {
    return DateValue.of(getInt(TAG_20));
  }

  public boolean hasTag25() {
    return hasValue(TAG_25);
  }

  public LongValue getTag25() {
    return LongValue.of(getInt(TAG_25));
  }

  public boolean hasTag29() {
    return hasValue(TAG_29);
  }

  public int getTag29() {
    return getInt(TAG_29);
  }

  public boolean hasTag31() {
    return hasValue(TAG_31);
  }

  public ByteValue getTag31() {
    return ByteValue.of(getIntArray(TAG_31));
  }

  public boolean hasTag32() {
    return hasValue(TAG_32);
  }

  public ArrayValue getTag32() {
    return ArrayValue.of(getIntArray(TAG_32));
  }

  public boolean hasTag33() {
    return hasValue(TAG_33);
  }

  public ChannelLayout getTag33() {
    return ChannelLayout.fromValues(getIntArray(TAG_33));
  }

  public boolean hasTag56() {
    return hasValue(TAG_56);
  }

  public int[] getTag56() {
    return getIntArray(TAG_56);
  }

  public boolean hasTag57() {
    return hasValue(TAG_57);
  }

  public int[] getTag57() {
    return getIntArray(TAG_57);
  }

  public boolean hasTag512() {
    return hasValue(TAG_512);
  }

  public int[] getTag512() {
    return getIntArray(TAG_512);
  }

  public boolean hasTag513() {
    return hasValue(TAG_513);
  }

  public int[] getTag513() {
    return getIntArray(TAG_513);
  }

  public boolean hasTag525() {
    return hasValue(TAG_525);
  }

  public int[] getTag525() {
    return getIntArray(TAG_525);
  }

  public boolean hasTag526() {
    return hasValue(TAG_526);
  }

  public int[] getTag526() {
    return getIntArray(TAG_526);
  }

  public boolean hasTag527() {
    return hasValue(TAG_527);
  }

  public int[] getTag527() {
    return getIntArray(TAG_527);
  }

  public boolean hasTag528() {
    return hasValue(TAG_528);
  }

  public int[] getTag528() {
    return getIntArray(TAG_528);
  }

  public boolean hasTag528Alt() {
    return hasValue(TAG_528Alt);
  }

  public int[] getTag528Alt() {
    return getIntArray(TAG_528Alt);
  }

  public boolean hasTag529() {
    return hasValue(TAG_529);
  }

  public int[] getTag529() {
    return getIntArray(TAG_529);
  }

  public boolean hasTag530() {
    return hasValue(TAG_530);
  }

  public int[] getTag530() {
    return getIntArray(TAG_530);
  }

  public boolean hasTag531() {
    return hasValue(TAG_531);
  }

  public int[] getTag531() {
    return getIntArray(TAG_531);
  }

  public boolean hasTag532() {
    return hasValue(TAG_532);
  }

  public int[] getTag532() {
    return getIntArray(TAG_532);
  }

  public boolean hasTag544() {
    return hasValue(TAG_544);
  }

  public byte[] getTag544() {
    return getBytes(TAG_544);
  }

 
  /**
   * Binds the new directory to the shared tagFactory, the same Codec that created every TAG_ key
   * the accessors use.
   */
  public ImageTagDirectory() {
    super(tagFactory);
  }
}
