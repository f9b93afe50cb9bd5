/*
 * Registers a fixed set of numbered keys with one shared Codec when the class loads, and exposes
 * typed accessors over the IfdReader base, which reads values by those keys. Each key pairs its
 * number with a name object from one of two K factories, alternating in declaration order.
 * Accessors either test presence through hasValue, return raw base values (bytes, int arrays,
 * single ints, rationals, strings), or pass a stored value to a type's conversion method. The
 * constructor gives CODEC to the base, which ties lookups to these registrations.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

public class ImageMetadataDescriptor extends IfdReader
{
   /**
    * Must stay declared above every KEY field: static initializers run in textual order, so
    * registering through a CODEC not yet assigned would throw NullPointerException.
    */
   public static final Codec CODEC = Codec.of(ServiceRegistry.K(""));

   /**
    * The object that register returns, not the number 1, is what every accessor passes to the base
    * reader.
    */
   public static final Object KEY_1 = CODEC.register(1,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_2 = CODEC.register(2, ServiceRegistry.K(""));

   public static final Object KEY_3 = CODEC.register(3,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_4 = CODEC.register(4,
      ServiceRegistry.K(""));

   public static final Object KEY_5 = CODEC.register(5,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_6 = CODEC.register(6,
      ServiceRegistry.K(""));

   public static final Object KEY_7 = CODEC.register(7,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_8 = CODEC.register(8,
      ServiceRegistry.K(""));

   public static final Object KEY_9 = CODEC.register(9,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_11 = CODEC.register(11, ServiceRegistry.K(""));

   public static final Object KEY_12 = CODEC.register(12,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_13 = CODEC.register(13,
      ServiceRegistry.K(""));

   public static final Object KEY_14 = CODEC.register(14,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_15 = CODEC.register(15,
      ServiceRegistry.K(""));

   public static final Object KEY_16 = CODEC.register(16,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_17 = CODEC.register(17, ServiceRegistry.K(""));

   public static final Object KEY_18 = CODEC.register(18,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_19 = CODEC.register(19, ServiceRegistry.K(""));

   public static final Object KEY_22 = CODEC.register(22, com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_24 = CODEC.register(24,
      ServiceRegistry.K(""));

   public static final Object KEY_25 = CODEC.register(25, com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_27 = CODEC.register(27,
      ServiceRegistry.K(""));

   public static final Object KEY_29 = CODEC.register(29,
      com.drew.metadata.jpeg.Prn.K(""));

   /**
    * Each KEY holds the object register returns for its number; a new key needs its own register
    * call here before any accessor can use it.
    */
   public static final Object KEY_128 = CODEC.register(128,
      ServiceRegistry.K(""));

   public static final Object KEY_129 = CODEC.register(129,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_130 = CODEC.register(130,
      ServiceRegistry.K(""));

   public static final Object KEY_131 = CODEC.register(131,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_132 = CODEC.register(132,
      ServiceRegistry.K(""));

   public static final Object KEY_133 = CODEC.register(133,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_134 = CODEC.register(134,
      ServiceRegistry.K(""));

   public static final Object KEY_135 = CODEC.register(135,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_136 = CODEC.register(136,
      ServiceRegistry.K(""));

   public static final Object KEY_137 = CODEC.register(137,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_139 = CODEC.register(139,
      ServiceRegistry.K(""));

   public static final Object KEY_140 = CODEC.register(140,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_141 = CODEC.register(141,
      ServiceRegistry.K(""));

   public static final Object KEY_142 = CODEC.register(142,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_143 = CODEC.register(143,
      ServiceRegistry.K(""));

   public static final Object KEY_144 = CODEC.register(144,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_146 = CODEC.register(146, ServiceRegistry.K(""));

   public static final Object KEY_147 = CODEC.register(147,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_148 = CODEC.register(148, ServiceRegistry.K(""));

   public static final Object KEY_149 = CODEC.register(149,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_150 = CODEC.register(150,
      ServiceRegistry.K(""));

   public static final Object KEY_151 = CODEC.register(151,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_152 = CODEC.register(152,
      ServiceRegistry.K(""));

   public static final Object KEY_153 = CODEC.register(153, com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_154 = CODEC.register(154,
      ServiceRegistry.K(""));

   public static final Object KEY_160 = CODEC.register(160,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_162 = CODEC.register(162, ServiceRegistry.K(""));

   public static final Object KEY_167 = CODEC.register(167, com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_169 = CODEC.register(169,
      ServiceRegistry.K(""));

   public static final Object KEY_170 = CODEC.register(170,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_171 = CODEC.register(171,
      ServiceRegistry.K(""));

   /**
    * These high-numbered keys differ from the low ones only by number; their accessors follow the
    * same has and get pattern.
    */
   public static final Object KEY_3584 = CODEC.register(3584,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_3585 = CODEC.register(3585,
      ServiceRegistry.K(""));

   public static final Object KEY_3598 = CODEC.register(3598,
      com.drew.metadata.jpeg.Prn.K(""));

   public static final Object KEY_3600 = CODEC.register(3600,
      ServiceRegistry.K(""));

   /**
    * Fixes the serialization identifier; if instances are serialized through the base class,
    * changing it stops previously serialized data from loading.
    */
   private static final long serialVersionUID = 1237805638960118907L;

   /**
    * Presence test only, reading no value; use it before getKey144Value when key 144 may be
    * missing.
    */
   public boolean hasKey144()

   {
      return hasValue(KEY_144);
   }

   /**
    * Returns the raw bytes of key 1 from the base reader, with no decoding in this class.
    */
   public byte[] getKey1Bytes()

   {
      return getBytes(KEY_1);
   }

   public boolean hasKey1()

   {
      return hasValue(KEY_1);
   }

   /**
    * Every KEY object above is bound to CODEC, so the base must receive this same codec for these
    * lookups to resolve.
    */
   public ImageMetadataDescriptor()

   {
      super(CODEC);
   }

   public boolean hasKey169()

   {
      return hasValue(KEY_169);
   }

   public byte[] getKey13Bytes()

   {
      return getBytes(KEY_13);
   }

   /**
    * Reads key 15 as text and maps it through SensorType.fromName; what a missing or unknown name
    * yields depends on getString and fromName.
    */
   public SensorType getKey15Value()

   {
      return SensorType.fromName(getString(KEY_15));
   }

   /**
    * Returns the whole int array of key 2, unlike single-int getters such as getKey17.
    */
   public int[] getKey2Ints()

   {
      return getInts(KEY_2);
   }

   public int[] getKey153Ints()

   {
      return getInts(KEY_153);
   }

   public boolean hasKey6()

   {
      return hasValue(KEY_6);
   }

   /**
    * Uses getIntValue rather than getInt; key 135 feeds FlashMode through the same base call.
    */
   public int getKey131Int()

   {
      return getIntValue(KEY_131);
   }

   public boolean hasKey25()

   {
      return hasValue(KEY_25);
   }

   public boolean hasKey142()

   {
      return hasValue(KEY_142);
   }

   /**
    * ColorModelFormat.fromName turns key 170 text into its type; the raw text itself is not
    * exposed here.
    */
   public ColorModelFormat getKey170Value()

   {
      return ColorModelFormat.fromName(getString(KEY_170));
   }

   public boolean hasKey19()

   {
      return hasValue(KEY_19);
   }

   public boolean hasKey149()

   {
      return hasValue(KEY_149);
   }

   /**
    * Same string-to-type step as getKey15Value, through ExposureMode.fromName.
    */
   public ExposureMode getKey9Value()

   {
      return ExposureMode.fromName(getString(KEY_9));
   }

   public byte[] getKey14Bytes()

   {
      return getBytes(KEY_14);
   }

   /**
    * Returns a single int through getInt; check hasKey17 first if the key may be absent.
    */
   public int getKey17()

   {
      return getInt(KEY_17);
   }

   /**
    * NamedLabel.fromName converts key 129 text.
    */
   public NamedLabel getKey129Value()

   {
      return NamedLabel.fromName(getString(KEY_129));
   }

   public boolean hasKey131()

   {
      return hasValue(KEY_131);
   }

   public int getKey146()

   {
      return getInt(KEY_146);
   }

   public boolean hasKey162()

   {
      return hasValue(KEY_162);
   }

   public boolean hasKey154()

   {
      return hasValue(KEY_154);
   }

   public byte[] getKey151Bytes()

   {
      return getBytes(KEY_151);
   }

   public boolean hasKey135()

   {
      return hasValue(KEY_135);
   }

   public boolean hasKey129()

   {
      return hasValue(KEY_129);
   }

   public int getKey137()

   {
      return getInt(KEY_137);
   }

   public int[] getKey27Ints()

   {
      return getInts(KEY_27);
   }

   public byte[] getKey3585Bytes()

   {
      return getBytes(KEY_3585);
   }

   public boolean hasKey14()

   {
      return hasValue(KEY_14);
   }

   public boolean hasKey3584()

   {
      return hasValue(KEY_3584);
   }

   public boolean hasKey151()

   {
      return hasValue(KEY_151);
   }

   /**
    * MeteringMode.fromName converts key 5 text; hasKey5 tells whether the key is stored.
    */
   public MeteringMode getKey5Value()

   {
      return MeteringMode.fromName(getString(KEY_5));
   }

   public boolean hasKey3600()

   {
      return hasValue(KEY_3600);
   }

   public int getKey162()

   {
      return getInt(KEY_162);
   }

   public boolean hasKey130()

   {
      return hasValue(KEY_130);
   }

   public boolean hasKey153()

   {
      return hasValue(KEY_153);
   }

   public boolean hasKey13()

   {
      return hasValue(KEY_13);
   }

   /**
    * Maps key 6 text through ErrorCode.fromName, like the other string converters.
    */
   public ErrorCode getKey6Value()

   {
      return ErrorCode.fromName(getString(KEY_6));
   }

   public boolean hasKey4()

   {
      return hasValue(KEY_4);
   }

   public boolean hasKey2()

   {
      return hasValue(KEY_2);
   }

   public boolean hasKey18()

   {
      return hasValue(KEY_18);
   }

   public int getKey11()

   {
      return getInt(KEY_11);
   }

   public byte[] getKey152Bytes()

   {
      return getBytes(KEY_152);
   }

   /**
    * Converts through DisplayMode.of rather than fromName, so the rules for unknown text are
    * DisplayMode's own.
    */
   public DisplayMode getKey4Value()

   {
      return DisplayMode.of(getString(KEY_4));
   }

   public boolean hasKey22()

   {
      return hasValue(KEY_22);
   }

   public boolean hasKey132()

   {
      return hasValue(KEY_132);
   }

   public boolean hasKey8()

   {
      return hasValue(KEY_8);
   }

   public int getKey147()

   {
      return getInt(KEY_147);
   }

   public boolean hasKey16()

   {
      return hasValue(KEY_16);
   }

   public boolean hasKey3598()

   {
      return hasValue(KEY_3598);
   }

   public boolean hasKey11()

   {
      return hasValue(KEY_11);
   }

   /**
    * Passes the stored string to LookupType.fromCode, the one converter here that uses fromCode.
    */
   public LookupType getKey144Value()

   {
      return LookupType.fromCode(getString(KEY_144));
   }

   /**
    * Returns a plain string with no conversion, as the getters for keys 29, 142 and 160 also do.
    */
   public String getKey143String()

   {
      return getString(KEY_143);
   }

   /**
    * TextFormat.of does the conversion, as DisplayMode.of does for key 4.
    */
   public TextFormat getKey149Value()

   {
      return TextFormat.of(getString(KEY_149));
   }

   /**
    * NameKind.fromName converts key 3 text.
    */
   public NameKind getKey3Value()

   {
      return NameKind.fromName(getString(KEY_3));
   }

   public boolean hasKey160()

   {
      return hasValue(KEY_160);
   }

   public boolean hasKey3585()

   {
      return hasValue(KEY_3585);
   }

   /**
    * Returns one Rational2 through getRational; keys 12, 132 and 154 return arrays through
    * getRationals instead.
    */
   public Rational2 getKey133Rational()

   {
      return getRational(KEY_133);
   }

   public boolean hasKey5()

   {
      return hasValue(KEY_5);
   }

   public boolean hasKey27()

   {
      return hasValue(KEY_27);
   }

   public boolean hasKey171()

   {
      return hasValue(KEY_171);
   }

   /**
    * AuxiliaryLens.fromName converts key 130 text.
    */
   public AuxiliaryLens getKey130Value()

   {
      return AuxiliaryLens.fromName(getString(KEY_130));
   }

   public boolean hasKey147()

   {
      return hasValue(KEY_147);
   }

   /**
    * The only converter here fed an int: getIntValue supplies the number that FlashMode.fromName
    * maps.
    */
   public FlashMode getKey135Value()

   {
      return FlashMode.fromName(getIntValue(KEY_135));
   }

   public String getKey142String()

   {
      return getString(KEY_142);
   }

   /**
    * Returns raw bytes like getKey1Bytes; callers must interpret the layout themselves.
    */
   public byte[] getKey136Bytes()

   {
      return getBytes(KEY_136);
   }

   public boolean hasKey137()

   {
      return hasValue(KEY_137);
   }

   /**
    * Presence test for the key read by getKey141Value; the base hasValue decides what counts as
    * present.
    */
   public boolean hasKey141()

   {
      return hasValue(KEY_141);
   }

   public boolean hasKey12()

   {
      return hasValue(KEY_12);
   }

   public byte[] getKey150Bytes()

   {
      return getBytes(KEY_150);
   }

   public boolean hasKey3()

   {
      return hasValue(KEY_3);
   }

   public int[] getKey19Ints()

   {
      return getInts(KEY_19);
   }

   public boolean hasKey17()

   {
      return hasValue(KEY_17);
   }

   /**
    * Returns a single int via getInt, as the getters for keys 11, 17, 24, 137, 146, 147, 148, 162,
    * 167, 3598 and 3600 also do.
    */
   public int getKey25()

   {
      return getInt(KEY_25);
   }

   /**
    * SceneType.fromName converts key 7 text.
    */
   public SceneType getKey7Value()

   {
      return SceneType.fromName(getString(KEY_7));
   }

   public byte[] getKey18Bytes()

   {
      return getBytes(KEY_18);
   }

   public boolean hasKey139()

   {
      return hasValue(KEY_139);
   }

   public boolean hasKey150()

   {
      return hasValue(KEY_150);
   }

   public byte[] getKey16Bytes()

   {
      return getBytes(KEY_16);
   }

   public boolean hasKey133()

   {
      return hasValue(KEY_133);
   }

   public Rational2 getKey134Rational()

   {
      return getRational(KEY_134);
   }

   public boolean hasKey15()

   {
      return hasValue(KEY_15);
   }

   public boolean hasKey167()

   {
      return hasValue(KEY_167);
   }

   public boolean hasKey143()

   {
      return hasValue(KEY_143);
   }

   public boolean hasKey29()

   {
      return hasValue(KEY_29);
   }

   public int getKey3598()

   {
      return getInt(KEY_3598);
   }

   public boolean hasKey140()

   {
      return hasValue(KEY_140);
   }

   public int getKey24()

   {
      return getInt(KEY_24);
   }

   public boolean hasKey128()

   {
      return hasValue(KEY_128);
   }

   /**
    * OptionValue.fromName converts key 171 text.
    */
   public OptionValue getKey171Value()

   {
      return OptionValue.fromName(getString(KEY_171));
   }

   public ProcessingMode getKey169Value()

   {
      return ProcessingMode.fromName(getString(KEY_169));
   }

   public boolean hasKey7()

   {
      return hasValue(KEY_7);
   }

   public boolean hasKey170()

   {
      return hasValue(KEY_170);
   }

   public boolean hasKey146()

   {
      return hasValue(KEY_146);
   }

   /**
    * ImageMode.fromName converts key 128 text; pair it with hasKey128 when the key may be absent.
    */
   public ImageMode getKey128Value()

   {
      return ImageMode.fromName(getString(KEY_128));
   }

   public byte[] getKey140Bytes()

   {
      return getBytes(KEY_140);
   }

   public int getKey148()

   {
      return getInt(KEY_148);
   }

   public boolean hasKey136()

   {
      return hasValue(KEY_136);
   }

   public boolean hasKey152()

   {
      return hasValue(KEY_152);
   }

   public int getKey167()

   {
      return getInt(KEY_167);
   }

   /**
    * Returns a rational array via getRationals, as the getters for keys 132 and 154 also do.
    */
   public Rational2[] getKey12Rationals()

   {
      return getRationals(KEY_12);
   }

   /**
    * Returns an int array via getInts, as the getters for keys 2, 19, 27 and 153 also do.
    */
   public int[] getKey22Ints()

   {
      return getInts(KEY_22);
   }

   public int getKey3600()

   {
      return getInt(KEY_3600);
   }

   public boolean hasKey9()

   {
      return hasValue(KEY_9);
   }

   public Rational2[] getKey154Rationals()

   {
      return getRationals(KEY_154);
   }

   public Rational2[] getKey132Rationals()

   {
      return getRationals(KEY_132);
   }

   public boolean hasKey134()

   {
      return hasValue(KEY_134);
   }

   public boolean hasKey148()

   {
      return hasValue(KEY_148);
   }

   public String getKey29String()

   {
      return getString(KEY_29);
   }

   public String getKey160String()

   {
      return getString(KEY_160);
   }

   /**
    * Maps key 141 text through CameraColorMode.fromName, the same conversion the colour-matrix
    * provider applies to its default mode name.
    */
   public CameraColorMode getKey141Value()

   {
      return CameraColorMode.fromName(getString(KEY_141));
   }

   public boolean hasKey24()

   {
      return hasValue(KEY_24);
   }

   /**
    * LightSource.fromName converts key 8 text; getString supplies whatever the base stored.
    */
   public LightSource getKey8Value()

   {
      return LightSource.fromName(getString(KEY_8));
   }

   /**
    * Returns the raw bytes of key 3584; the bytes getters also cover keys 1, 13, 14, 16, 18, 136,
    * 139, 140, 150, 151, 152 and 3585.
    */
   public byte[] getKey3584Bytes()

   {
      return getBytes(KEY_3584);
   }

   public byte[] getKey139Bytes()

   {
      return getBytes(KEY_139);
   }
}
