/*
 * Defines a fixed set of tag keys for TIFF, TIFF/EP, GeoTIFF, EXIF and DNG metadata and reads
 * their values from the inherited TagDirectory store. Each public constant is built once, when the
 * class loads, by TagGroup.named(...).define(id, ...), which pairs a numeric tag id with a group;
 * the returned Object is the only key the methods below hand to the superclass. Every accessor is
 * a one-line delegation: a has method asks hasValue, and a get method reads through getInt,
 * getInts, getRational, getRationals, getBytes, getString, getDoubles or getFloats, with some int
 * codes turned into enums by fromValue. The class keeps no instance state of its own, and the
 * constructor only binds the directory to its group. The getters do not check for presence
 * themselves, so a caller that must tell an absent tag from a stored value calls the paired has
 * method first.
 */
package unnamed;

/**
 * TIFF, TIFF/EP, EXIF and DNG tag definitions together with typed accessors for their values.
 */
public class ExifTags extends TagDirectory {
   /**
    * Fixes the serialization identity of this class. If instances are serialized through the
    * TagDirectory hierarchy, changing this number makes streams written before the change fail to
    * deserialize with InvalidClassException.
    */
   private static final long serialVersionUID = -2517805638960118907L;
   /**
    * Static fields initialize in declaration order when the class loads, so each define call runs
    * exactly once, top to bottom, before any instance exists. The number is the TIFF tag id, here
    * 254 (0xFE), which opens the baseline block of ids that runs up to 532 (0x214) below.
    */
   public static final Object NEW_SUBFILE_TYPE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(254, TextDecoder.decode(""));
   public static final Object SUBFILE_TYPE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(255, TextDecoder.decode(""));
   /**
    * Ids 256 (0x100) and 257 are the column and row counts of the image. getImageWidth and
    * getImageLength read them, and the strip and tile arithmetic in the getters below is based on
    * them.
    */
   public static final Object IMAGE_WIDTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(256, TextDecoder.decode(""));
   public static final Object IMAGE_LENGTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(257, TextDecoder.decode(""));
   public static final Object BITS_PER_SAMPLE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(258, TextDecoder.decode(""));
   public static final Object COMPRESSION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(259, TextDecoder.decode(""));
   public static final Object PHOTOMETRIC_INTERPRETATION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(262, TextDecoder.decode(""));
   public static final Object THRESHHOLDING = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(263, TextDecoder.decode(""));
   public static final Object CELL_WIDTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(264, TextDecoder.decode(""));
   public static final Object CELL_LENGTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(265, TextDecoder.decode(""));
   public static final Object FILL_ORDER = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(266, TextDecoder.decode(""));
   public static final Object DOCUMENT_NAME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(269, TextDecoder.decode(""));
   public static final Object IMAGE_DESCRIPTION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(270, TextDecoder.decode(""));
   public static final Object MAKE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(271, TextDecoder.decode(""));
   public static final Object MODEL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(272, TextDecoder.decode(""));
   /**
    * Strip offsets (273), rows per strip (278) and strip byte counts (279) describe the same
    * strips, and entries in the offset and count tags pair up index by index.
    */
   public static final Object STRIP_OFFSETS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(273, TextDecoder.decode(""));
   public static final Object ORIENTATION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(274, TextDecoder.decode(""));
   public static final Object SAMPLES_PER_PIXEL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(277, TextDecoder.decode(""));
   public static final Object ROWS_PER_STRIP = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(278, TextDecoder.decode(""));
   public static final Object STRIP_BYTE_COUNTS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(279, TextDecoder.decode(""));
   public static final Object MIN_SAMPLE_VALUE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(280, TextDecoder.decode(""));
   public static final Object MAX_SAMPLE_VALUE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(281, TextDecoder.decode(""));
   /**
    * The resolutions at ids 282 and 283 are read as rationals, and their unit comes from
    * RESOLUTION_UNIT at 296. For example, 300/1 with unit 2 means 300 pixels per inch.
    */
   public static final Object X_RESOLUTION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(282, TextDecoder.decode(""));
   public static final Object Y_RESOLUTION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(283, TextDecoder.decode(""));
   public static final Object PLANAR_CONFIGURATION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(284, TextDecoder.decode(""));
   public static final Object PAGE_NAME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(285, TextDecoder.decode(""));
   public static final Object X_POSITION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(286, TextDecoder.decode(""));
   public static final Object Y_POSITION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(287, TextDecoder.decode(""));
   public static final Object FREE_OFFSETS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(288, TextDecoder.decode(""));
   public static final Object FREE_BYTE_COUNTS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(289, TextDecoder.decode(""));
   public static final Object GRAY_RESPONSE_UNIT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(290, TextDecoder.decode(""));
   public static final Object GRAY_RESPONSE_CURVE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(291, TextDecoder.decode(""));
   public static final Object T4_OPTIONS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(292, TextDecoder.decode(""));
   public static final Object T6_OPTIONS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(293, TextDecoder.decode(""));
   public static final Object RESOLUTION_UNIT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(296, TextDecoder.decode(""));
   public static final Object PAGE_NUMBER = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(297, TextDecoder.decode(""));
   public static final Object COLOR_RESPONSE_UNIT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(300, TextDecoder.decode(""));
   public static final Object TRANSFER_FUNCTION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(301, TextDecoder.decode(""));
   public static final Object SOFTWARE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(305, TextDecoder.decode(""));
   public static final Object DATE_TIME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(306, TextDecoder.decode(""));
   public static final Object ARTIST = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(315, TextDecoder.decode(""));
   public static final Object HOST_COMPUTER = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(316, TextDecoder.decode(""));
   public static final Object PREDICTOR = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(317, TextDecoder.decode(""));
   public static final Object WHITE_POINT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(318, TextDecoder.decode(""));
   public static final Object PRIMARY_CHROMATICITIES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(319, TextDecoder.decode(""));
   /**
    * Ids 322–325 describe tiled layout. Width and length give the tile size, and the offsets and
    * byte counts hold one entry per tile, in the same order.
    */
   public static final Object TILE_WIDTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(322, TextDecoder.decode(""));
   public static final Object TILE_LENGTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(323, TextDecoder.decode(""));
   public static final Object TILE_OFFSETS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(324, TextDecoder.decode(""));
   public static final Object TILE_BYTE_COUNTS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(325, TextDecoder.decode(""));
   public static final Object BAD_FAX_LINES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(326, TextDecoder.decode(""));
   public static final Object CLEAN_FAX_DATA = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(327, TextDecoder.decode(""));
   public static final Object CONSECUTIVE_BAD_FAX_LINES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(328, TextDecoder.decode(""));
   /**
    * Id 330 holds offsets of child directories rather than image data. getSubIfds returns them as
    * ints, and walking those directories is left to the caller.
    */
   public static final Object SUB_IFDS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(330, TextDecoder.decode(""));
   public static final Object INK_SET = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(332, TextDecoder.decode(""));
   public static final Object INK_NAMES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(333, TextDecoder.decode(""));
   public static final Object NUMBER_OF_INKS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(334, TextDecoder.decode(""));
   public static final Object DOT_RANGE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(336, TextDecoder.decode(""));
   public static final Object TARGET_PRINTER = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(337, TextDecoder.decode(""));
   public static final Object EXTRA_SAMPLES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(338, TextDecoder.decode(""));
   public static final Object SAMPLE_FORMAT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(339, TextDecoder.decode(""));
   public static final Object TRANSFER_RANGE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(342, TextDecoder.decode(""));
   public static final Object CLIP_PATH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(343, TextDecoder.decode(""));
   public static final Object X_CLIP_PATH_UNITS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(344, TextDecoder.decode(""));
   public static final Object Y_CLIP_PATH_UNITS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(345, TextDecoder.decode(""));
   public static final Object INDEXED = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(346, TextDecoder.decode(""));
   public static final Object JPEG_TABLES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(347, TextDecoder.decode(""));
   public static final Object OPI_PROXY = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(351, TextDecoder.decode(""));
   public static final Object JPEG_PROC = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(512, TextDecoder.decode(""));
   /**
    * Ids 513 and 514 locate an embedded JPEG stream by start offset and byte length. They are read
    * separately by getJpegInterchangeFormat and getJpegInterchangeFormatLength.
    */
   public static final Object JPEG_INTERCHANGE_FORMAT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(513, TextDecoder.decode(""));
   public static final Object JPEG_INTERCHANGE_FORMAT_LENGTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(514, TextDecoder.decode(""));
   public static final Object JPEG_RESTART_INTERVAL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(515, TextDecoder.decode(""));
   public static final Object JPEG_LOSSLESS_PREDICTORS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(517, TextDecoder.decode(""));
   public static final Object JPEG_POINT_TRANSFORMS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(518, TextDecoder.decode(""));
   public static final Object JPEG_Q_TABLES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(519, TextDecoder.decode(""));
   public static final Object JPEG_DC_TABLES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(520, TextDecoder.decode(""));
   public static final Object JPEG_AC_TABLES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(521, TextDecoder.decode(""));
   public static final Object YCBCR_COEFFICIENTS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(529, TextDecoder.decode(""));
   public static final Object YCBCR_SUB_SAMPLING = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(530, TextDecoder.decode(""));
   public static final Object YCBCR_POSITIONING = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(531, TextDecoder.decode(""));
   public static final Object REFERENCE_BLACK_WHITE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(532, TextDecoder.decode(""));
   /**
    * Id 700 (0x2BC) carries an XMP packet, which getXmp returns as raw bytes without parsing.
    */
   public static final Object XMP = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(700, "");
   /**
    * From here through MAKER_NOTE, the group is named through TextDecoder and the second define
    * argument comes from StringDecoder, the reverse of the blocks before and after. Which group
    * results depends on what those calls return. The ids in this block start at 32781 (0x800D),
    * above 32768 (0x8000).
    */
   public static final Object IMAGE_ID = TagGroup.named(TextDecoder.decode("")).define(32781, solvazo.photo.StringDecoder.decode(""));
   public static final Object CFA_REPEAT_PATTERN_DIM = TagGroup.named(TextDecoder.decode("")).define(33421, solvazo.photo.StringDecoder.decode(""));
   public static final Object CFA_PATTERN = TagGroup.named(TextDecoder.decode("")).define(33422, solvazo.photo.StringDecoder.decode(""));
   public static final Object BATTERY_LEVEL = TagGroup.named(TextDecoder.decode("")).define(33423, solvazo.photo.StringDecoder.decode(""));
   public static final Object COPYRIGHT = TagGroup.named(TextDecoder.decode("")).define(33432, solvazo.photo.StringDecoder.decode(""));
   public static final Object EXPOSURE_TIME = TagGroup.named(TextDecoder.decode("")).define(33434, solvazo.photo.StringDecoder.decode(""));
   public static final Object F_NUMBER = TagGroup.named(TextDecoder.decode("")).define(33437, solvazo.photo.StringDecoder.decode(""));
   /**
    * The declaration order does not follow id order: 33723 comes before 33550 here, and similar
    * swaps occur further down. Code that looks up or inserts tags must not assume the constants
    * are sorted by id.
    */
   public static final Object IPTC_NAA = TagGroup.named(TextDecoder.decode("")).define(33723, solvazo.photo.StringDecoder.decode(""));
   public static final Object MODEL_PIXEL_SCALE = TagGroup.named(TextDecoder.decode("")).define(33550, solvazo.photo.StringDecoder.decode(""));
   public static final Object INTERGRAPH_MATRIX = TagGroup.named(TextDecoder.decode("")).define(33920, solvazo.photo.StringDecoder.decode(""));
   public static final Object MODEL_TIEPOINT = TagGroup.named(TextDecoder.decode("")).define(33922, solvazo.photo.StringDecoder.decode(""));
   public static final Object SITE = TagGroup.named(TextDecoder.decode("")).define(34016, solvazo.photo.StringDecoder.decode(""));
   public static final Object COLOR_SEQUENCE = TagGroup.named(TextDecoder.decode("")).define(34017, solvazo.photo.StringDecoder.decode(""));
   public static final Object IT8_HEADER = TagGroup.named(TextDecoder.decode("")).define(34018, solvazo.photo.StringDecoder.decode(""));
   public static final Object RASTER_PADDING = TagGroup.named(TextDecoder.decode("")).define(34019, solvazo.photo.StringDecoder.decode(""));
   public static final Object BITS_PER_RUN_LENGTH = TagGroup.named(TextDecoder.decode("")).define(34020, solvazo.photo.StringDecoder.decode(""));
   public static final Object BITS_PER_EXTENDED_RUN_LENGTH = TagGroup.named(TextDecoder.decode("")).define(34021, solvazo.photo.StringDecoder.decode(""));
   public static final Object COLOR_TABLE = TagGroup.named(TextDecoder.decode("")).define(34022, solvazo.photo.StringDecoder.decode(""));
   public static final Object IMAGE_COLOR_INDICATOR = TagGroup.named(TextDecoder.decode("")).define(34023, solvazo.photo.StringDecoder.decode(""));
   public static final Object BACKGROUND_COLOR_INDICATOR = TagGroup.named(TextDecoder.decode("")).define(34024, solvazo.photo.StringDecoder.decode(""));
   public static final Object IMAGE_COLOR_VALUE = TagGroup.named(TextDecoder.decode("")).define(34025, solvazo.photo.StringDecoder.decode(""));
   public static final Object BACKGROUND_COLOR_VALUE = TagGroup.named(TextDecoder.decode("")).define(34026, solvazo.photo.StringDecoder.decode(""));
   public static final Object PIXEL_INTENSITY_RANGE = TagGroup.named(TextDecoder.decode("")).define(34027, solvazo.photo.StringDecoder.decode(""));
   public static final Object TRANSPARENCY_INDICATOR = TagGroup.named(TextDecoder.decode("")).define(34028, solvazo.photo.StringDecoder.decode(""));
   public static final Object COLOR_CHARACTERIZATION = TagGroup.named(TextDecoder.decode("")).define(34029, solvazo.photo.StringDecoder.decode(""));
   public static final Object HC_USAGE = TagGroup.named(TextDecoder.decode("")).define(34030, solvazo.photo.StringDecoder.decode(""));
   public static final Object MODEL_TRANSFORMATION = TagGroup.named(TextDecoder.decode("")).define(34264, solvazo.photo.StringDecoder.decode(""));
   public static final Object PHOTOSHOP_IMAGE_RESOURCES = TagGroup.named(TextDecoder.decode("")).define(34377, solvazo.photo.StringDecoder.decode(""));
   /**
    * Id 34665 (0x8769) points to the EXIF sub-directory. Most of the camera tags from 33434 onward
    * are normally stored in that sub-directory rather than in the main one.
    */
   public static final Object EXIF_IFD = TagGroup.named(TextDecoder.decode("")).define(34665, solvazo.photo.StringDecoder.decode(""));
   public static final Object ICC_PROFILE = TagGroup.named(TextDecoder.decode("")).define(34675, solvazo.photo.StringDecoder.decode(""));
   /**
    * Ids 34735–34737 are the GeoTIFF key directory with its double and ASCII parameter stores.
    * Entries in the key directory point into the other two.
    */
   public static final Object GEO_KEY_DIRECTORY = TagGroup.named(TextDecoder.decode("")).define(34735, solvazo.photo.StringDecoder.decode(""));
   public static final Object GEO_DOUBLE_PARAMS = TagGroup.named(TextDecoder.decode("")).define(34736, solvazo.photo.StringDecoder.decode(""));
   public static final Object GEO_ASCII_PARAMS = TagGroup.named(TextDecoder.decode("")).define(34737, solvazo.photo.StringDecoder.decode(""));
   public static final Object EXPOSURE_PROGRAM = TagGroup.named(TextDecoder.decode("")).define(34850, solvazo.photo.StringDecoder.decode(""));
   public static final Object SPECTRAL_SENSITIVITY = TagGroup.named(TextDecoder.decode("")).define(34852, solvazo.photo.StringDecoder.decode(""));
   /**
    * Id 34853 (0x8825) points to the GPS sub-directory. Like EXIF_IFD, it is read as a plain int
    * offset by getGpsInfo.
    */
   public static final Object GPS_INFO = TagGroup.named(TextDecoder.decode("")).define(34853, solvazo.photo.StringDecoder.decode(""));
   public static final Object ISO_SPEED_RATINGS = TagGroup.named(TextDecoder.decode("")).define(34855, solvazo.photo.StringDecoder.decode(""));
   public static final Object OECF = TagGroup.named(TextDecoder.decode("")).define(34856, solvazo.photo.StringDecoder.decode(""));
   public static final Object INTERLACE = TagGroup.named(TextDecoder.decode("")).define(34857, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIME_ZONE_OFFSET = TagGroup.named(TextDecoder.decode("")).define(34858, solvazo.photo.StringDecoder.decode(""));
   public static final Object SELF_TIMER_MODE = TagGroup.named(TextDecoder.decode("")).define(34859, solvazo.photo.StringDecoder.decode(""));
   /**
    * Id 36864 is 0x9000, the start of the EXIF-specific ids that continue through the 0x92xx range
    * below.
    */
   public static final Object EXIF_VERSION = TagGroup.named(TextDecoder.decode("")).define(36864, solvazo.photo.StringDecoder.decode(""));
   public static final Object DATE_TIME_ORIGINAL = TagGroup.named(TextDecoder.decode("")).define(36867, solvazo.photo.StringDecoder.decode(""));
   public static final Object DATE_TIME_DIGITIZED = TagGroup.named(TextDecoder.decode("")).define(36868, solvazo.photo.StringDecoder.decode(""));
   public static final Object COMPONENTS_CONFIGURATION = TagGroup.named(TextDecoder.decode("")).define(37121, solvazo.photo.StringDecoder.decode(""));
   public static final Object COMPRESSED_BITS_PER_PIXEL = TagGroup.named(TextDecoder.decode("")).define(37122, solvazo.photo.StringDecoder.decode(""));
   /**
    * Ids 37377–37381 hold APEX values, which are logarithmic. Shutter speed is Tv =
    * -log2(seconds), aperture is Av = 2·log2(f-number), and brightness and exposure bias may be
    * negative.
    */
   public static final Object SHUTTER_SPEED_VALUE = TagGroup.named(TextDecoder.decode("")).define(37377, solvazo.photo.StringDecoder.decode(""));
   public static final Object APERTURE_VALUE = TagGroup.named(TextDecoder.decode("")).define(37378, solvazo.photo.StringDecoder.decode(""));
   public static final Object BRIGHTNESS_VALUE = TagGroup.named(TextDecoder.decode("")).define(37379, solvazo.photo.StringDecoder.decode(""));
   public static final Object EXPOSURE_BIAS_VALUE = TagGroup.named(TextDecoder.decode("")).define(37380, solvazo.photo.StringDecoder.decode(""));
   public static final Object MAX_APERTURE_VALUE = TagGroup.named(TextDecoder.decode("")).define(37381, solvazo.photo.StringDecoder.decode(""));
   public static final Object SUBJECT_DISTANCE = TagGroup.named(TextDecoder.decode("")).define(37382, solvazo.photo.StringDecoder.decode(""));
   public static final Object METERING_MODE = TagGroup.named(TextDecoder.decode("")).define(37383, solvazo.photo.StringDecoder.decode(""));
   public static final Object LIGHT_SOURCE = TagGroup.named(TextDecoder.decode("")).define(37384, solvazo.photo.StringDecoder.decode(""));
   public static final Object FLASH = TagGroup.named(TextDecoder.decode("")).define(37385, solvazo.photo.StringDecoder.decode(""));
   public static final Object FOCAL_LENGTH = TagGroup.named(TextDecoder.decode("")).define(37386, solvazo.photo.StringDecoder.decode(""));
   /**
    * The TIFF/EP tags 37387–37399 have EXIF twins at 41483–41495 that share the low 12 bits. For
    * example, 37387 = 0x920B and 41483 = 0xA20B. Both sets are defined so that either form can be
    * read.
    */
   public static final Object TIFF_EP_FLASH_ENERGY = TagGroup.named(TextDecoder.decode("")).define(37387, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_SPATIAL_FREQUENCY_RESPONSE = TagGroup.named(TextDecoder.decode("")).define(37388, solvazo.photo.StringDecoder.decode(""));
   public static final Object NOISE = TagGroup.named(TextDecoder.decode("")).define(37389, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_FOCAL_PLANE_X_RESOLUTION = TagGroup.named(TextDecoder.decode("")).define(37390, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_FOCAL_PLANE_Y_RESOLUTION = TagGroup.named(TextDecoder.decode("")).define(37391, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_FOCAL_PLANE_RESOLUTION_UNIT = TagGroup.named(TextDecoder.decode("")).define(37392, solvazo.photo.StringDecoder.decode(""));
   public static final Object IMAGE_NUMBER = TagGroup.named(TextDecoder.decode("")).define(37393, solvazo.photo.StringDecoder.decode(""));
   public static final Object SECURITY_CLASSIFICATION = TagGroup.named(TextDecoder.decode("")).define(37394, solvazo.photo.StringDecoder.decode(""));
   public static final Object IMAGE_HISTORY = TagGroup.named(TextDecoder.decode("")).define(37395, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_SUBJECT_LOCATION = TagGroup.named(TextDecoder.decode("")).define(37396, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_EXPOSURE_INDEX = TagGroup.named(TextDecoder.decode("")).define(37397, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_STANDARD_ID = TagGroup.named(TextDecoder.decode("")).define(37398, solvazo.photo.StringDecoder.decode(""));
   public static final Object TIFF_EP_SENSING_METHOD = TagGroup.named(TextDecoder.decode("")).define(37399, solvazo.photo.StringDecoder.decode(""));
   /**
    * Id 37500 (0x927C) holds vendor-specific bytes. This definition passes a literal as its second
    * argument rather than a decoder result.
    */
   public static final Object MAKER_NOTE = TagGroup.named(TextDecoder.decode("")).define(37500, "");
   /**
    * Group naming switches back here to StringDecoder for the group and TextDecoder for the second
    * argument, the same pattern as the first block.
    */
   public static final Object USER_COMMENT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(37510, TextDecoder.decode(""));
   public static final Object SUB_SEC_TIME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(37520, TextDecoder.decode(""));
   public static final Object SUB_SEC_TIME_ORIGINAL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(37521, TextDecoder.decode(""));
   public static final Object SUB_SEC_TIME_DIGITIZED = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(37522, TextDecoder.decode(""));
   public static final Object IMAGE_SOURCE_DATA = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(37724, TextDecoder.decode(""));
   /**
    * Id 40960 is 0xA000, where the EXIF 0xA0xx–0xA4xx ids begin. INTEROPERABILITY_IFD at 40965
    * (0xA005) is a third sub-directory pointer, alongside the EXIF and GPS ones.
    */
   public static final Object FLASHPIX_VERSION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(40960, TextDecoder.decode(""));
   public static final Object COLOR_SPACE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(40961, TextDecoder.decode(""));
   public static final Object PIXEL_X_DIMENSION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(40962, TextDecoder.decode(""));
   public static final Object PIXEL_Y_DIMENSION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(40963, TextDecoder.decode(""));
   public static final Object RELATED_SOUND_FILE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(40964, TextDecoder.decode(""));
   public static final Object INTEROPERABILITY_IFD = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(40965, TextDecoder.decode(""));
   public static final Object FLASH_ENERGY = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41483, TextDecoder.decode(""));
   public static final Object SPATIAL_FREQUENCY_RESPONSE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41484, TextDecoder.decode(""));
   public static final Object FOCAL_PLANE_X_RESOLUTION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41486, TextDecoder.decode(""));
   public static final Object FOCAL_PLANE_Y_RESOLUTION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41487, TextDecoder.decode(""));
   public static final Object FOCAL_PLANE_RESOLUTION_UNIT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41488, TextDecoder.decode(""));
   public static final Object SUBJECT_LOCATION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41492, TextDecoder.decode(""));
   public static final Object EXPOSURE_INDEX = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41493, TextDecoder.decode(""));
   public static final Object SENSING_METHOD = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41495, TextDecoder.decode(""));
   public static final Object FILE_SOURCE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41728, TextDecoder.decode(""));
   public static final Object SCENE_TYPE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41729, TextDecoder.decode(""));
   public static final Object EXIF_CFA_PATTERN = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41730, TextDecoder.decode(""));
   public static final Object CUSTOM_RENDERED = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41985, TextDecoder.decode(""));
   public static final Object EXPOSURE_MODE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41986, TextDecoder.decode(""));
   public static final Object WHITE_BALANCE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41987, TextDecoder.decode(""));
   public static final Object DIGITAL_ZOOM_RATIO = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41988, TextDecoder.decode(""));
   public static final Object FOCAL_LENGTH_IN_35MM_FILM = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41989, TextDecoder.decode(""));
   public static final Object SCENE_CAPTURE_TYPE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41990, TextDecoder.decode(""));
   public static final Object GAIN_CONTROL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41991, TextDecoder.decode(""));
   public static final Object CONTRAST = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41992, TextDecoder.decode(""));
   public static final Object SATURATION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41993, TextDecoder.decode(""));
   public static final Object SHARPNESS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41994, TextDecoder.decode(""));
   public static final Object DEVICE_SETTING_DESCRIPTION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41995, TextDecoder.decode(""));
   public static final Object SUBJECT_DISTANCE_RANGE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(41996, TextDecoder.decode(""));
   public static final Object IMAGE_UNIQUE_ID = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(42016, TextDecoder.decode(""));
   public static final Object ANNOTATIONS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50255, TextDecoder.decode(""));
   /**
    * Id 61441 is 0xF001, the highest id in this class. It is declared out of id order, before
    * 50341.
    */
   public static final Object PRIVATE_TAG_61441 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(61441, TextDecoder.decode(""));
   public static final Object PRINT_IMAGE_MATCHING = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50341, TextDecoder.decode(""));
   /**
    * Id 50706 (0xC612) opens the DNG block that runs to 50982. The presence of DNG_VERSION is what
    * marks a directory as DNG.
    */
   public static final Object DNG_VERSION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50706, TextDecoder.decode(""));
   public static final Object DNG_BACKWARD_VERSION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50707, TextDecoder.decode(""));
   public static final Object UNIQUE_CAMERA_MODEL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50708, TextDecoder.decode(""));
   public static final Object LOCALIZED_CAMERA_MODEL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50709, TextDecoder.decode(""));
   public static final Object CFA_PLANE_COLOR = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50710, TextDecoder.decode(""));
   public static final Object CFA_LAYOUT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50711, TextDecoder.decode(""));
   public static final Object LINEARIZATION_TABLE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50712, TextDecoder.decode(""));
   public static final Object BLACK_LEVEL_REPEAT_DIM = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50713, TextDecoder.decode(""));
   public static final Object BLACK_LEVEL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50714, TextDecoder.decode(""));
   public static final Object BLACK_LEVEL_DELTA_H = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50715, TextDecoder.decode(""));
   public static final Object BLACK_LEVEL_DELTA_V = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50716, TextDecoder.decode(""));
   public static final Object WHITE_LEVEL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50717, TextDecoder.decode(""));
   public static final Object DEFAULT_SCALE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50718, TextDecoder.decode(""));
   /**
    * BEST_QUALITY_SCALE (50780) sits between 50718 and 50719 in the source, and the two
    * calibration illuminants (50778, 50779) follow after 50720. Declaration order is not id order
    * anywhere in this block.
    */
   public static final Object BEST_QUALITY_SCALE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50780, TextDecoder.decode(""));
   public static final Object DEFAULT_CROP_ORIGIN = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50719, TextDecoder.decode(""));
   public static final Object DEFAULT_CROP_SIZE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50720, TextDecoder.decode(""));
   public static final Object CALIBRATION_ILLUMINANT_1 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50778, TextDecoder.decode(""));
   public static final Object CALIBRATION_ILLUMINANT_2 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50779, TextDecoder.decode(""));
   public static final Object COLOR_MATRIX_1 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50721, TextDecoder.decode(""));
   public static final Object COLOR_MATRIX_2 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50722, TextDecoder.decode(""));
   public static final Object CAMERA_CALIBRATION_1 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50723, TextDecoder.decode(""));
   public static final Object CAMERA_CALIBRATION_2 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50724, TextDecoder.decode(""));
   public static final Object REDUCTION_MATRIX_1 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50725, TextDecoder.decode(""));
   public static final Object REDUCTION_MATRIX_2 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50726, TextDecoder.decode(""));
   public static final Object ANALOG_BALANCE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50727, TextDecoder.decode(""));
   public static final Object AS_SHOT_NEUTRAL = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50728, TextDecoder.decode(""));
   public static final Object AS_SHOT_WHITE_XY = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50729, TextDecoder.decode(""));
   public static final Object BASELINE_EXPOSURE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50730, TextDecoder.decode(""));
   public static final Object BASELINE_NOISE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50731, TextDecoder.decode(""));
   public static final Object BASELINE_SHARPNESS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50732, TextDecoder.decode(""));
   public static final Object BAYER_GREEN_SPLIT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50733, TextDecoder.decode(""));
   public static final Object LINEAR_RESPONSE_LIMIT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50734, TextDecoder.decode(""));
   public static final Object CAMERA_SERIAL_NUMBER = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50735, TextDecoder.decode(""));
   public static final Object LENS_INFO = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50736, TextDecoder.decode(""));
   public static final Object CHROMA_BLUR_RADIUS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50737, TextDecoder.decode(""));
   public static final Object ANTI_ALIAS_STRENGTH = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50738, TextDecoder.decode(""));
   public static final Object DNG_PRIVATE_DATA = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50740, TextDecoder.decode(""));
   public static final Object MAKER_NOTE_SAFETY = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50741, TextDecoder.decode(""));
   public static final Object SHADOW_SCALE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50739, TextDecoder.decode(""));
   public static final Object RAW_DATA_UNIQUE_ID = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50781, TextDecoder.decode(""));
   public static final Object ORIGINAL_RAW_FILE_NAME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50827, TextDecoder.decode(""));
   public static final Object ORIGINAL_RAW_FILE_DATA = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50828, TextDecoder.decode(""));
   public static final Object ACTIVE_AREA = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50829, TextDecoder.decode(""));
   public static final Object MASKED_AREAS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50830, TextDecoder.decode(""));
   public static final Object AS_SHOT_ICC_PROFILE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50831, TextDecoder.decode(""));
   public static final Object AS_SHOT_PRE_PROFILE_MATRIX = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50832, TextDecoder.decode(""));
   public static final Object CURRENT_ICC_PROFILE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50833, TextDecoder.decode(""));
   public static final Object CURRENT_PRE_PROFILE_MATRIX = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50834, TextDecoder.decode(""));
   /**
    * Id 42240 is 0xA500, back in the EXIF range, even though it is declared among the DNG tags.
    */
   public static final Object GAMMA = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(42240, TextDecoder.decode(""));
   public static final Object PRINT_IM = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50341, TextDecoder.decode(""));
   public static final Object PRIVATE_TAG_50648 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50648, TextDecoder.decode(""));
   public static final Object RAW_IMAGE_SEGMENTATION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50752, TextDecoder.decode(""));
   public static final Object COLORIMETRIC_REFERENCE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50879, TextDecoder.decode(""));
   public static final Object CAMERA_CALIBRATION_SIGNATURE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50931, TextDecoder.decode(""));
   public static final Object PROFILE_CALIBRATION_SIGNATURE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50932, TextDecoder.decode(""));
   public static final Object EXTRA_CAMERA_PROFILES = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50933, TextDecoder.decode(""));
   public static final Object AS_SHOT_PROFILE_NAME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50934, TextDecoder.decode(""));
   public static final Object NOISE_REDUCTION_APPLIED = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50935, TextDecoder.decode(""));
   public static final Object PROFILE_NAME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50936, TextDecoder.decode(""));
   public static final Object PROFILE_HUE_SAT_MAP_DIMS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50937, TextDecoder.decode(""));
   public static final Object PROFILE_HUE_SAT_MAP_DATA_1 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50938, TextDecoder.decode(""));
   public static final Object PROFILE_HUE_SAT_MAP_DATA_2 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50939, TextDecoder.decode(""));
   public static final Object PROFILE_TONE_CURVE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50940, TextDecoder.decode(""));
   public static final Object PROFILE_EMBED_POLICY = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50941, TextDecoder.decode(""));
   public static final Object PROFILE_COPYRIGHT = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50942, TextDecoder.decode(""));
   public static final Object FORWARD_MATRIX_1 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50964, TextDecoder.decode(""));
   public static final Object FORWARD_MATRIX_2 = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50965, TextDecoder.decode(""));
   public static final Object PREVIEW_APPLICATION_NAME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50966, TextDecoder.decode(""));
   public static final Object PREVIEW_APPLICATION_VERSION = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50967, TextDecoder.decode(""));
   public static final Object PREVIEW_SETTINGS_NAME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50968, TextDecoder.decode(""));
   public static final Object PREVIEW_SETTINGS_DIGEST = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50969, TextDecoder.decode(""));
   public static final Object PREVIEW_COLOR_SPACE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50970, TextDecoder.decode(""));
   public static final Object PREVIEW_DATE_TIME = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50971, TextDecoder.decode(""));
   public static final Object RAW_IMAGE_DIGEST = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50972, TextDecoder.decode(""));
   public static final Object ORIGINAL_RAW_FILE_DIGEST = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50973, TextDecoder.decode(""));
   public static final Object SUB_TILE_BLOCK_SIZE = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50974, TextDecoder.decode(""));
   public static final Object ROW_INTERLEAVE_FACTOR = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50975, TextDecoder.decode(""));
   public static final Object PROFILE_LOOK_TABLE_DIMS = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50981, TextDecoder.decode(""));
   /**
    * Id 50982 is the highest DNG id defined here. It pairs with PROFILE_LOOK_TABLE_DIMS at 50981,
    * which gives its table shape.
    */
   public static final Object PROFILE_LOOK_TABLE_DATA = TagGroup.named(solvazo.photo.StringDecoder.decode("")).define(50982, TextDecoder.decode(""));

   public boolean hasOriginalRawFileName() {
      return hasValue(ORIGINAL_RAW_FILE_NAME);
   }

   /**
    * Tiles across = ceil(ImageWidth / TileWidth). For example, width 1000 with tile width 256
    * gives 4 tiles, and the last one is padded to 1024 columns.
    */
   public int getTileWidth() {
      return getInt(TILE_WIDTH);
   }

   /**
    * Returns the EXIF sub-directory offset as an int. Following that offset and reading the
    * sub-directory is left to the caller.
    */
   public int getExifIfd() {
      return getInt(EXIF_IFD);
   }

   /**
    * For a three-channel camera this is a 3×3 matrix stored row by row, so 9 rationals. It belongs
    * to the illuminant read by getCalibrationIlluminant2.
    */
   public Rational2[] getColorMatrix2() {
      return getRationals(COLOR_MATRIX_2);
   }

   public boolean hasShutterSpeedValue() {
      return hasValue(SHUTTER_SPEED_VALUE);
   }

   /**
    * The raw code goes through Saturation.fromValue. How an unlisted code, or the value getInt
    * yields for an absent tag, maps is decided by that enum and by TagDirectory. Check
    * hasSaturation when absence matters.
    */
   public Saturation getSaturation() {
      return Saturation.fromValue(getInt(SATURATION));
   }

   public int getPredictor() {
      return getInt(PREDICTOR);
   }

   /**
    * Gives the valid image width from the EXIF sub-directory. It is stored separately from
    * IMAGE_WIDTH and can differ from it, for example when the compressed image is padded.
    */
   public int getPixelXDimension() {
      return getInt(PIXEL_X_DIMENSION);
   }

   public boolean hasGamma() {
      return hasValue(GAMMA);
   }

   /**
    * This is the TIFF/EP form, which holds one color code per cell of the repeat pattern. A 2×2
    * pattern from getCfaRepeatPatternDim gives 4 bytes. The EXIF form is read by
    * getExifCfaPattern.
    */
   public byte[] getCfaPattern() {
      return getBytes(CFA_PATTERN);
   }

   /**
    * Holds 16 doubles, a 4×4 matrix in row order that maps raster coordinates to model
    * coordinates. It is an alternative to the tiepoint plus pixel-scale pair.
    */
   public double[] getModelTransformation() {
      return getDoubles(MODEL_TRANSFORMATION);
   }

   public boolean hasBackgroundColorIndicator() {
      return hasValue(BACKGROUND_COLOR_INDICATOR);
   }

   public boolean hasOrientation() {
      return hasValue(ORIENTATION);
   }

   public int getBitsPerExtendedRunLength() {
      return getInt(BITS_PER_EXTENDED_RUN_LENGTH);
   }

   public boolean hasSubTileBlockSize() {
      return hasValue(SUB_TILE_BLOCK_SIZE);
   }

   /**
    * This is the TIFF/EP unit for the TIFF/EP focal plane resolutions. Its EXIF twin is read by
    * getFocalPlaneResolutionUnit.
    */
   public int getTiffEpFocalPlaneResolutionUnit() {
      return getInt(TIFF_EP_FOCAL_PLANE_RESOLUTION_UNIT);
   }

   public int getSceneType() {
      return getInt(SCENE_TYPE);
   }

   public boolean hasFNumber() {
      return hasValue(F_NUMBER);
   }

   /**
    * The path is returned as raw bytes. Its coordinates are scaled by the units read through
    * getXClipPathUnits and getYClipPathUnits.
    */
   public byte[] getClipPath() {
      return getBytes(CLIP_PATH);
   }

   public byte[] getImageSourceData() {
      return getBytes(IMAGE_SOURCE_DATA);
   }

   public boolean hasDefaultCropOrigin() {
      return hasValue(DEFAULT_CROP_ORIGIN);
   }

   /**
    * Pairs index by index with getFreeByteCounts: entry i is a free block that starts at offset i
    * and has length i.
    */
   public int[] getFreeOffsets() {
      return getInts(FREE_OFFSETS);
   }

   public boolean hasExifVersion() {
      return hasValue(EXIF_VERSION);
   }

   public boolean hasTileByteCounts() {
      return hasValue(TILE_BYTE_COUNTS);
   }

   public int getPixelYDimension() {
      return getInt(PIXEL_Y_DIMENSION);
   }

   /**
    * This matrix is tied to the first calibration illuminant. Its size follows the channel count,
    * so a three-channel camera gives 9 rationals.
    */
   public Rational2[] getCameraCalibration1() {
      return getRationals(CAMERA_CALIBRATION_1);
   }

   /**
    * Holds one offset per tile, in row order. An image 4 tiles across and 3 down gives 12 entries,
    * and with separate planes the count is multiplied by the samples per pixel.
    */
   public int[] getTileOffsets() {
      return getInts(TILE_OFFSETS);
   }

   public boolean hasUniqueCameraModel() {
      return hasValue(UNIQUE_CAMERA_MODEL);
   }

   public int getOpiProxy() {
      return getInt(OPI_PROXY);
   }

   public byte[] getNoise() {
      return getBytes(NOISE);
   }

   /**
    * The int code goes through ProfileEmbedPolicy.fromValue. The mapping of codes outside the enum
    * is decided by that enum.
    */
   public ProfileEmbedPolicy getProfileEmbedPolicy() {
      return ProfileEmbedPolicy.fromValue(getInt(PROFILE_EMBED_POLICY));
   }

   /**
    * Holds one entry per possible gray level, so 2^bits entries. For 8-bit samples that is 256
    * ints.
    */
   public int[] getGrayResponseCurve() {
      return getInts(GRAY_RESPONSE_CURVE);
   }

   public boolean hasAsShotPreProfileMatrix() {
      return hasValue(AS_SHOT_PRE_PROFILE_MATRIX);
   }

   public boolean hasMake() {
      return hasValue(MAKE);
   }

   public boolean hasGeoKeyDirectory() {
      return hasValue(GEO_KEY_DIRECTORY);
   }

   /**
    * Read as a single rational. For example, 4/1 means an average of 4 compressed bits per pixel.
    */
   public Rational2 getCompressedBitsPerPixel() {
      return getRational(COMPRESSED_BITS_PER_PIXEL);
   }

   public byte[] getCurrentIccProfile() {
      return getBytes(CURRENT_ICC_PROFILE);
   }

   public boolean hasModelPixelScale() {
      return hasValue(MODEL_PIXEL_SCALE);
   }

   public boolean hasColorSequence() {
      return hasValue(COLOR_SEQUENCE);
   }

   public byte[] getPrivateTag61441() {
      return getBytes(PRIVATE_TAG_61441);
   }

   public boolean hasChromaBlurRadius() {
      return hasValue(CHROMA_BLUR_RADIUS);
   }

   public boolean hasBitsPerSample() {
      return hasValue(BITS_PER_SAMPLE);
   }

   /**
    * Returns the interoperability sub-directory offset as a plain int, in the same way as
    * getExifIfd and getGpsInfo.
    */
   public int getInteroperabilityIfd() {
      return getInt(INTEROPERABILITY_IFD);
   }

   /**
    * Creating an instance first triggers class initialization, so every tag constant above is
    * defined before this body runs. Only the group is passed on to TagDirectory.
    */
   public ExifTags() {
      super(TagGroup.named(TextDecoder.decode("")));
   }

   public boolean hasCfaRepeatPatternDim() {
      return hasValue(CFA_REPEAT_PATTERN_DIM);
   }

   public boolean hasFileSource() {
      return hasValue(FILE_SOURCE);
   }

   /**
    * This is the EXIF form, holding two values: the column and row of the main subject.
    * getTiffEpSubjectLocation reads the TIFF/EP form, which may carry more.
    */
   public int[] getSubjectLocation() {
      return getInts(SUBJECT_LOCATION);
   }

   public boolean hasRawImageDigest() {
      return hasValue(RAW_IMAGE_DIGEST);
   }

   public boolean hasPredictor() {
      return hasValue(PREDICTOR);
   }

   /**
    * Gives the distance in meters as a rational. For example, 350/100 is 3.5 m.
    */
   public Rational2 getSubjectDistance() {
      return getRational(SUBJECT_DISTANCE);
   }

   public boolean hasThreshholding() {
      return hasValue(THRESHHOLDING);
   }

   /**
    * Holds the GeoTIFF text parameters as one string. GeoKeyDirectory entries refer into it by
    * offset and count, and the pieces are separated by '|'.
    */
   public String getGeoAsciiParams() {
      return getString(GEO_ASCII_PARAMS);
   }

   public boolean hasComponentsConfiguration() {
      return hasValue(COMPONENTS_CONFIGURATION);
   }

   public boolean hasJpegLosslessPredictors() {
      return hasValue(JPEG_LOSSLESS_PREDICTORS);
   }

   public int getSelfTimerMode() {
      return getInt(SELF_TIMER_MODE);
   }

   public boolean hasTiffEpSensingMethod() {
      return hasValue(TIFF_EP_SENSING_METHOD);
   }

   public boolean hasOpiProxy() {
      return hasValue(OPI_PROXY);
   }

   /**
    * The raw code goes through ExposureMode.fromValue. Check hasExposureMode first if an absent
    * tag must not be read as a mode.
    */
   public ExposureMode getExposureMode() {
      return ExposureMode.fromValue(getInt(EXPOSURE_MODE));
   }

   public boolean hasMaxApertureValue() {
      return hasValue(MAX_APERTURE_VALUE);
   }

   /**
    * Holds groups of six doubles (I, J, K, X, Y, Z) that tie raster points to model points. One
    * tiepoint gives 6 entries, and n tiepoints give 6n.
    */
   public double[] getModelTiepoint() {
      return getDoubles(MODEL_TIEPOINT);
   }

   public Rational2[] getForwardMatrix2() {
      return getRationals(FORWARD_MATRIX_2);
   }

   public boolean hasColorTable() {
      return hasValue(COLOR_TABLE);
   }

   public boolean hasDateTimeDigitized() {
      return hasValue(DATE_TIME_DIGITIZED);
   }

   public int getBayerGreenSplit() {
      return getInt(BAYER_GREEN_SPLIT);
   }

   public boolean hasCfaLayout() {
      return hasValue(CFA_LAYOUT);
   }

   public int getCellWidth() {
      return getInt(CELL_WIDTH);
   }

   public boolean hasWhiteLevel() {
      return hasValue(WHITE_LEVEL);
   }

   /**
    * This is the DNG camera model name as a plain string. It is stored separately from MAKE and
    * MODEL, so all three can be present.
    */
   public String getUniqueCameraModel() {
      return getString(UNIQUE_CAMERA_MODEL);
   }

   /**
    * Holds two values, a zero-based page index and the total page count. For example, {0, 3} is
    * the first page of three.
    */
   public int[] getPageNumber() {
      return getInts(PAGE_NUMBER);
   }

   public boolean hasStripByteCounts() {
      return hasValue(STRIP_BYTE_COUNTS);
   }

   public int getCleanFaxData() {
      return getInt(CLEAN_FAX_DATA);
   }

   public boolean hasSelfTimerMode() {
      return hasValue(SELF_TIMER_MODE);
   }

   public boolean hasExposureBiasValue() {
      return hasValue(EXPOSURE_BIAS_VALUE);
   }

   /**
    * Holds two rationals, the x and y chromaticity of the white balance at capture. It is the
    * alternative to the per-channel values from getAsShotNeutral.
    */
   public Rational2[] getAsShotWhiteXy() {
      return getRationals(AS_SHOT_WHITE_XY);
   }

   public boolean hasForwardMatrix2() {
      return hasValue(FORWARD_MATRIX_2);
   }

   public byte[] getDeviceSettingDescription() {
      return getBytes(DEVICE_SETTING_DESCRIPTION);
   }

   public boolean hasSensingMethod() {
      return hasValue(SENSING_METHOD);
   }

   public boolean hasModelTransformation() {
      return hasValue(MODEL_TRANSFORMATION);
   }

   public boolean hasFocalLength() {
      return hasValue(FOCAL_LENGTH);
   }

   /**
    * The string follows the TIFF form "YYYY:MM:DD HH:MM:SS", which is 19 characters. Fractions of
    * a second come from getSubSecTime.
    */
   public String getDateTime() {
      return getString(DATE_TIME);
   }

   public boolean hasYClipPathUnits() {
      return hasValue(Y_CLIP_PATH_UNITS);
   }

   /**
    * Holds one offset per color component, each pointing at a quantization table elsewhere in the
    * file.
    */
   public int[] getJpegQTables() {
      return getInts(JPEG_Q_TABLES);
   }

   public boolean hasImageColorValue() {
      return hasValue(IMAGE_COLOR_VALUE);
   }

   /**
    * Holds two values, rows then columns, of the repeat pattern. Their product gives the byte
    * count that getCfaPattern should return, for example {2, 2} gives 4.
    */
   public int[] getCfaRepeatPatternDim() {
      return getInts(CFA_REPEAT_PATTERN_DIM);
   }

   public boolean hasCameraCalibration1() {
      return hasValue(CAMERA_CALIBRATION_1);
   }

   public boolean hasAsShotNeutral() {
      return hasValue(AS_SHOT_NEUTRAL);
   }

   public boolean hasIntergraphMatrix() {
      return hasValue(INTERGRAPH_MATRIX);
   }

   public boolean hasSubjectDistance() {
      return hasValue(SUBJECT_DISTANCE);
   }

   /**
    * This offset pairs with getJpegInterchangeFormatLength. The embedded stream covers bytes
    * [offset, offset + length), so offset 8000 with length 5000 ends before byte 13000.
    */
   public int getJpegInterchangeFormat() {
      return getInt(JPEG_INTERCHANGE_FORMAT);
   }

   public boolean hasTargetPrinter() {
      return hasValue(TARGET_PRINTER);
   }

   /**
    * This is the TIFF/EP form. It can hold 2 values for a point, 3 for a circle or 4 for a
    * rectangle, unlike the fixed pair from getSubjectLocation.
    */
   public int[] getTiffEpSubjectLocation() {
      return getInts(TIFF_EP_SUBJECT_LOCATION);
   }

   public int getInkSet() {
      return getInt(INK_SET);
   }

   public int getHcUsage() {
      return getInt(HC_USAGE);
   }

   public boolean hasGainControl() {
      return hasValue(GAIN_CONTROL);
   }

   /**
    * Holds one value per sample, so its length follows getSamplesPerPixel. It pairs with
    * getMinSampleValue.
    */
   public int[] getMaxSampleValue() {
      return getInts(MAX_SAMPLE_VALUE);
   }

   public byte[] getRawDataUniqueId() {
      return getBytes(RAW_DATA_UNIQUE_ID);
   }

   public int getFillOrder() {
      return getInt(FILL_ORDER);
   }

   /**
    * This matrix is tied to the first calibration illuminant, read by getCalibrationIlluminant1.
    * It has the same shape as the matrix from getColorMatrix2.
    */
   public Rational2[] getColorMatrix1() {
      return getRationals(COLOR_MATRIX_1);
   }

   public boolean hasProfileLookTableData() {
      return hasValue(PROFILE_LOOK_TABLE_DATA);
   }

   public byte[] getOriginalRawFileDigest() {
      return getBytes(ORIGINAL_RAW_FILE_DIGEST);
   }

   /**
    * Holds four rationals: minimum and maximum focal length, then the minimum f-number at each.
    * For example, {24/1, 70/1, 28/10, 28/10} is a 24–70 mm lens at f/2.8.
    */
   public Rational2[] getLensInfo() {
      return getRationals(LENS_INFO);
   }

   public String getImageDescription() {
      return getString(IMAGE_DESCRIPTION);
   }

   public boolean hasExifCfaPattern() {
      return hasValue(EXIF_CFA_PATTERN);
   }

   public boolean hasApertureValue() {
      return hasValue(APERTURE_VALUE);
   }

   public boolean hasDateTime() {
      return hasValue(DATE_TIME);
   }

   /**
    * Holds one color code per CFA plane. It is read with getCfaLayout and the CFA pattern to map
    * sensor cells to colors.
    */
   public byte[] getCfaPlaneColor() {
      return getBytes(CFA_PLANE_COLOR);
   }

   /**
    * Returned as a rational. For example, 28/10 means f/2.8, which is about 2.97 as an APEX
    * aperture value.
    */
   public Rational2 getFNumber() {
      return getRational(F_NUMBER);
   }

   public boolean hasImageHistory() {
      return hasValue(IMAGE_HISTORY);
   }

   /**
    * Returns the embedded ICC profile as raw bytes. Presence is tested by hasIccProfile rather
    * than a method named after this getter.
    */
   public byte[] getIccBytes() {
      return getBytes(ICC_PROFILE);
   }

   public String getSubSecTime() {
      return getString(SUB_SEC_TIME);
   }

   public boolean hasPreviewApplicationName() {
      return hasValue(PREVIEW_APPLICATION_NAME);
   }

   public boolean hasMaskedAreas() {
      return hasValue(MASKED_AREAS);
   }

   /**
    * The offset of the image from the page edge, as a rational in the unit from getResolutionUnit.
    * It pairs with getYPosition.
    */
   public Rational2 getXPosition() {
      return getRational(X_POSITION);
   }

   public byte[] getComponentsConfiguration() {
      return getBytes(COMPONENTS_CONFIGURATION);
   }

   public boolean hasImageNumber() {
      return hasValue(IMAGE_NUMBER);
   }

   /**
    * Holds four values: top, left, bottom and right. For example, {0, 0, 4000, 6000} gives 4000
    * rows and 6000 columns of usable sensor data.
    */
   public int[] getActiveArea() {
      return getInts(ACTIVE_AREA);
   }

   public boolean hasPreviewColorSpace() {
      return hasValue(PREVIEW_COLOR_SPACE);
   }

   public byte[] getPrintImageMatching() {
      return getBytes(PRINT_IMAGE_MATCHING);
   }

   public Rational2[] getTiffEpFlashEnergy() {
      return getRationals(TIFF_EP_FLASH_ENERGY);
   }

   public String getProfileName() {
      return getString(PROFILE_NAME);
   }

   /**
    * The raw value is a bit field. The whole int is passed to NewSubfileType.fromValue, which
    * decides how combined bits are treated.
    */
   public NewSubfileType getNewSubfileType() {
      return NewSubfileType.fromValue(getInt(NEW_SUBFILE_TYPE));
   }

   public boolean hasColorResponseUnit() {
      return hasValue(COLOR_RESPONSE_UNIT);
   }

   public Sharpness getSharpness() {
      return Sharpness.fromValue(getInt(SHARPNESS));
   }

   public boolean hasRawDataUniqueId() {
      return hasValue(RAW_DATA_UNIQUE_ID);
   }

   public boolean hasSubSecTime() {
      return hasValue(SUB_SEC_TIME);
   }

   public int getBitsPerRunLength() {
      return getInt(BITS_PER_RUN_LENGTH);
   }

   public boolean hasSharpness() {
      return hasValue(SHARPNESS);
   }

   public int getImageColorValue() {
      return getInt(IMAGE_COLOR_VALUE);
   }

   public boolean hasDefaultCropSize() {
      return hasValue(DEFAULT_CROP_SIZE);
   }

   /**
    * The raw code is returned as an int: 1 means centered chroma samples and 2 means co-sited. It
    * is not mapped to an enum here.
    */
   public int getYCbCrPositioning() {
      return getInt(YCBCR_POSITIONING);
   }

   public int getStripOffsets() {
      return getInt(STRIP_OFFSETS);
   }

   public Rational2 getShadowScale() {
      return getRational(SHADOW_SCALE);
   }

   public Rational2 getNoiseReductionApplied() {
      return getRational(NOISE_REDUCTION_APPLIED);
   }

   /**
    * The raw code goes through Compression.fromValue. When the tag is absent, the TIFF default is
    * 1 (no compression), so check hasCompression before relying on the result.
    */
   public Compression getCompression() {
      return Compression.fromValue(getInt(COMPRESSION));
   }

   /**
    * This count sets the expected length of the per-sample arrays, such as getBitsPerSample,
    * getSampleFormat and getMaxSampleValue.
    */
   public int getSamplesPerPixel() {
      return getInt(SAMPLES_PER_PIXEL);
   }

   public boolean hasSubjectLocation() {
      return hasValue(SUBJECT_LOCATION);
   }

   public CustomRendered getCustomRendered() {
      return CustomRendered.fromValue(getInt(CUSTOM_RENDERED));
   }

   public boolean hasWhiteBalance() {
      return hasValue(WHITE_BALANCE);
   }

   public boolean hasTiffEpExposureIndex() {
      return hasValue(TIFF_EP_EXPOSURE_INDEX);
   }

   /**
    * LightSource.fromValue is shared with getLightSource and getCalibrationIlluminant1, so all
    * three tags map the same codes to the same enum.
    */
   public LightSource getCalibrationIlluminant2() {
      return LightSource.fromValue(getInt(CALIBRATION_ILLUMINANT_2));
   }

   public SensingMethod getSensingMethod() {
      return SensingMethod.fromValue(getInt(SENSING_METHOD));
   }

   public boolean hasPixelYDimension() {
      return hasValue(PIXEL_Y_DIMENSION);
   }

   /**
    * The raw code is returned as an int. By the DNG convention, 0 means vendor notes should not be
    * kept after edits and 1 means they may be.
    */
   public int getMakerNoteSafety() {
      return getInt(MAKER_NOTE_SAFETY);
   }

   public byte[] getSpatialFrequencyResponse() {
      return getBytes(SPATIAL_FREQUENCY_RESPONSE);
   }

   /**
    * Holds the black level for each cell of the repeat pattern and each sample. A 2×2 pattern with
    * one sample gives 4 rationals.
    */
   public Rational2[] getBlackLevel() {
      return getRationals(BLACK_LEVEL);
   }

   public boolean hasExposureIndex() {
      return hasValue(EXPOSURE_INDEX);
   }

   public boolean hasExtraCameraProfiles() {
      return hasValue(EXTRA_CAMERA_PROFILES);
   }

   public boolean hasModel() {
      return hasValue(MODEL);
   }

   /**
    * This is the TIFF/EP focal plane value, in the TIFF/EP unit read by
    * getTiffEpFocalPlaneResolutionUnit.
    */
   public Rational2 getTiffEpFocalPlaneYResolution() {
      return getRational(TIFF_EP_FOCAL_PLANE_Y_RESOLUTION);
   }

   public int getIndexed() {
      return getInt(INDEXED);
   }

   public boolean hasIt8Header() {
      return hasValue(IT8_HEADER);
   }

   /**
    * Holds one offset per component, each pointing at a Huffman AC table. It pairs with
    * getJpegDcTables.
    */
   public int[] getJpegAcTables() {
      return getInts(JPEG_AC_TABLES);
   }

   public String getSpectralSensitivity() {
      return getString(SPECTRAL_SENSITIVITY);
   }

   public boolean hasTiffEpFocalPlaneXResolution() {
      return hasValue(TIFF_EP_FOCAL_PLANE_X_RESOLUTION);
   }

   /**
    * Holds three doubles, the model-space size of one pixel in X, Y and Z. It is used together
    * with getModelTiepoint.
    */
   public double[] getModelPixelScale() {
      return getDoubles(MODEL_PIXEL_SCALE);
   }

   public int getThreshholding() {
      return getInt(THRESHHOLDING);
   }

   public boolean hasCustomRendered() {
      return hasValue(CUSTOM_RENDERED);
   }

   /**
    * Returns the XMP packet as raw bytes. Decoding the text encoding and parsing the XML is left
    * to the caller.
    */
   public byte[] getXmp() {
      return getBytes(XMP);
   }

   /**
    * This APEX value can be negative. For example, -1/1 means one step darker than value 0.
    */
   public Rational2 getBrightnessValue() {
      return getRational(BRIGHTNESS_VALUE);
   }

   public boolean hasPixelXDimension() {
      return hasValue(PIXEL_X_DIMENSION);
   }

   public boolean hasPreviewSettingsName() {
      return hasValue(PREVIEW_SETTINGS_NAME);
   }

   public WhiteBalance getWhiteBalance() {
      return WhiteBalance.fromValue(getInt(WHITE_BALANCE));
   }

   public String getArtist() {
      return getString(ARTIST);
   }

   public byte[] getTiffEpStandardId() {
      return getBytes(TIFF_EP_STANDARD_ID);
   }

   public boolean hasDngBackwardVersion() {
      return hasValue(DNG_BACKWARD_VERSION);
   }

   public boolean hasPrintImageMatching() {
      return hasValue(PRINT_IMAGE_MATCHING);
   }

   public boolean hasBlackLevel() {
      return hasValue(BLACK_LEVEL);
   }

   /**
    * The raw code goes through Contrast.fromValue. Call hasContrast first when absence must be
    * told apart.
    */
   public Contrast getContrast() {
      return Contrast.fromValue(getInt(CONTRAST));
   }

   public boolean hasDeviceSettingDescription() {
      return hasValue(DEVICE_SETTING_DESCRIPTION);
   }

   public boolean hasCfaPattern() {
      return hasValue(CFA_PATTERN);
   }

   public boolean hasBadFaxLines() {
      return hasValue(BAD_FAX_LINES);
   }

   public boolean hasPageName() {
      return hasValue(PAGE_NAME);
   }

   public boolean hasIccProfile() {
      return hasValue(ICC_PROFILE);
   }

   public boolean hasBatteryLevel() {
      return hasValue(BATTERY_LEVEL);
   }

   /**
    * Returns the APEX time value Tv = -log2(seconds). For example, 1/125 s gives about 6.97, so a
    * rational near 697/100.
    */
   public Rational2 getShutterSpeedValue() {
      return getRational(SHUTTER_SPEED_VALUE);
   }

   public boolean hasColorimetricReference() {
      return hasValue(COLORIMETRIC_REFERENCE);
   }

   public boolean hasInkSet() {
      return hasValue(INK_SET);
   }

   /**
    * The raw code goes through ColorSpace.fromValue. The EXIF codes are 1 for sRGB and 65535 for
    * uncalibrated.
    */
   public ColorSpace getColorSpace() {
      return ColorSpace.fromValue(getInt(COLOR_SPACE));
   }

   /**
    * Holds one format code per sample, so its length follows getSamplesPerPixel.
    */
   public int[] getSampleFormat() {
      return getInts(SAMPLE_FORMAT);
   }

   /**
    * Read as a single int through getInt, the same way as the other scalar tags.
    */
   public int getGamma() {
      return getInt(GAMMA);
   }

   public String getDocumentName() {
      return getString(DOCUMENT_NAME);
   }

   public boolean hasYCbCrCoefficients() {
      return hasValue(YCBCR_COEFFICIENTS);
   }

   public boolean hasBaselineSharpness() {
      return hasValue(BASELINE_SHARPNESS);
   }

   public boolean hasFillOrder() {
      return hasValue(FILL_ORDER);
   }

   public Rational2 getTiffEpFocalPlaneXResolution() {
      return getRational(TIFF_EP_FOCAL_PLANE_X_RESOLUTION);
   }

   public boolean hasFlash() {
      return hasValue(FLASH);
   }

   /**
    * The raw code goes through PhotometricInterpretation.fromValue. This value decides how the
    * samples from getBitsPerSample are interpreted.
    */
   public PhotometricInterpretation getPhotometricInterpretation() {
      return PhotometricInterpretation.fromValue(getInt(PHOTOMETRIC_INTERPRETATION));
   }

   public boolean hasYPosition() {
      return hasValue(Y_POSITION);
   }

   public boolean hasBayerGreenSplit() {
      return hasValue(BAYER_GREEN_SPLIT);
   }

   public boolean hasReferenceBlackWhite() {
      return hasValue(REFERENCE_BLACK_WHITE);
   }

   public boolean hasCameraCalibrationSignature() {
      return hasValue(CAMERA_CALIBRATION_SIGNATURE);
   }

   /**
    * This matrix is applied before the profile from getCurrentIccProfile. It pairs with that
    * profile in the same way as the as-shot matrix and profile pair.
    */
   public Rational2[] getCurrentPreProfileMatrix() {
      return getRationals(CURRENT_PRE_PROFILE_MATRIX);
   }

   public boolean hasPixelIntensityRange() {
      return hasValue(PIXEL_INTENSITY_RANGE);
   }

   public boolean hasGpsInfo() {
      return hasValue(GPS_INFO);
   }

   public int[] getFreeByteCounts() {
      return getInts(FREE_BYTE_COUNTS);
   }

   /**
    * Holds the fractional-second digits for the time from getDateTimeDigitized. For example, "25"
    * means .25 s.
    */
   public String getSubSecTimeDigitized() {
      return getString(SUB_SEC_TIME_DIGITIZED);
   }

   public String getCameraCalibrationSignature() {
      return getString(CAMERA_CALIBRATION_SIGNATURE);
   }

   public String getSecurityClassification() {
      return getString(SECURITY_CLASSIFICATION);
   }

   public boolean hasSpatialFrequencyResponse() {
      return hasValue(SPATIAL_FREQUENCY_RESPONSE);
   }

   /**
    * The raw code goes through MeteringMode.fromValue. Call hasMeteringMode first when absence
    * matters.
    */
   public MeteringMode getMeteringMode() {
      return MeteringMode.fromValue(getInt(METERING_MODE));
   }

   public byte[] getPreviewSettingsDigest() {
      return getBytes(PREVIEW_SETTINGS_DIGEST);
   }

   public boolean hasSite() {
      return hasValue(SITE);
   }

   public boolean hasWhitePoint() {
      return hasValue(WHITE_POINT);
   }

   public boolean hasJpegInterchangeFormat() {
      return hasValue(JPEG_INTERCHANGE_FORMAT);
   }

   /**
    * Holds two rationals, the x and y chromaticity of the white point. For example, {3127/10000,
    * 3290/10000} is D65.
    */
   public Rational2[] getWhitePoint() {
      return getRationals(WHITE_POINT);
   }

   public String getImageUniqueId() {
      return getString(IMAGE_UNIQUE_ID);
   }

   public boolean hasBlackLevelDeltaV() {
      return hasValue(BLACK_LEVEL_DELTA_V);
   }

   public boolean hasYResolution() {
      return hasValue(Y_RESOLUTION);
   }

   /**
    * Holds four version bytes, for example {1, 4, 0, 0}. It pairs with getDngBackwardVersion,
    * which gives the oldest reader version that can handle the file.
    */
   public byte[] getDngVersion() {
      return getBytes(DNG_VERSION);
   }

   public boolean hasMakerNoteSafety() {
      return hasValue(MAKER_NOTE_SAFETY);
   }

   public boolean hasFreeByteCounts() {
      return hasValue(FREE_BYTE_COUNTS);
   }

   /**
    * Holds one value per sample. For example, 14-bit raw data gives 16383, which is 2^14 - 1.
    */
   public int[] getWhiteLevel() {
      return getInts(WHITE_LEVEL);
   }

   /**
    * Holds groups of four values (top, left, bottom, right), one group per masked rectangle. Two
    * rectangles give 8 ints.
    */
   public int[] getMaskedAreas() {
      return getInts(MASKED_AREAS);
   }

   public boolean hasCfaPlaneColor() {
      return hasValue(CFA_PLANE_COLOR);
   }

   /**
    * Holds four ASCII digit bytes, for example the characters "0230" for version 2.3. They are
    * returned raw.
    */
   public byte[] getExifVersion() {
      return getBytes(EXIF_VERSION);
   }

   /**
    * This is the EXIF focal plane value, in the EXIF unit read by getFocalPlaneResolutionUnit.
    */
   public Rational2 getFocalPlaneYResolution() {
      return getRational(FOCAL_PLANE_Y_RESOLUTION);
   }

   public boolean hasXPosition() {
      return hasValue(X_POSITION);
   }

   public byte[] getTiffEpSpatialFrequencyResponse() {
      return getBytes(TIFF_EP_SPATIAL_FREQUENCY_RESPONSE);
   }

   public byte[] getOriginalRawFileData() {
      return getBytes(ORIGINAL_RAW_FILE_DATA);
   }

   public Rational2[] getCameraCalibration2() {
      return getRationals(CAMERA_CALIBRATION_2);
   }

   public Rational2 getYPosition() {
      return getRational(Y_POSITION);
   }

   public String getColorSequence() {
      return getString(COLOR_SEQUENCE);
   }

   public boolean hasMakerNote() {
      return hasValue(MAKER_NOTE);
   }

   public boolean hasAsShotWhiteXy() {
      return hasValue(AS_SHOT_WHITE_XY);
   }

   public boolean hasMaxSampleValue() {
      return hasValue(MAX_SAMPLE_VALUE);
   }

   public boolean hasCalibrationIlluminant1() {
      return hasValue(CALIBRATION_ILLUMINANT_1);
   }

   public boolean hasJpegDcTables() {
      return hasValue(JPEG_DC_TABLES);
   }

   /**
    * Strip count = ceil(ImageLength / RowsPerStrip). For example, 1000 rows at 64 rows per strip
    * gives 16 strips.
    */
   public int getRowsPerStrip() {
      return getInt(ROWS_PER_STRIP);
   }

   public int[] getMinSampleValue() {
      return getInts(MIN_SAMPLE_VALUE);
   }

   /**
    * Holds one predictor code per component, used by lossless JPEG.
    */
   public int[] getJpegLosslessPredictors() {
      return getInts(JPEG_LOSSLESS_PREDICTORS);
   }

   /**
    * Read as a single int, for example 200.
    */
   public int getIsoSpeedRatings() {
      return getInt(ISO_SPEED_RATINGS);
   }

   public boolean hasRelatedSoundFile() {
      return hasValue(RELATED_SOUND_FILE);
   }

   public boolean hasImageUniqueId() {
      return hasValue(IMAGE_UNIQUE_ID);
   }

   public int getTileLength() {
      return getInt(TILE_LENGTH);
   }

   public boolean hasGeoDoubleParams() {
      return hasValue(GEO_DOUBLE_PARAMS);
   }

   /**
    * Returns every child directory offset. An empty or absent tag means there are no children to
    * follow.
    */
   public int[] getSubIfds() {
      return getInts(SUB_IFDS);
   }

   public boolean hasProfileEmbedPolicy() {
      return hasValue(PROFILE_EMBED_POLICY);
   }

   public boolean hasDotRange() {
      return hasValue(DOT_RANGE);
   }

   public boolean hasCurrentPreProfileMatrix() {
      return hasValue(CURRENT_PRE_PROFILE_MATRIX);
   }

   public boolean hasT6Options() {
      return hasValue(T6_OPTIONS);
   }

   public boolean hasAnnotations() {
      return hasValue(ANNOTATIONS);
   }

   public boolean hasTiffEpFlashEnergy() {
      return hasValue(TIFF_EP_FLASH_ENERGY);
   }

   public boolean hasSceneCaptureType() {
      return hasValue(SCENE_CAPTURE_TYPE);
   }

   public boolean hasNoiseReductionApplied() {
      return hasValue(NOISE_REDUCTION_APPLIED);
   }

   public boolean hasSpectralSensitivity() {
      return hasValue(SPECTRAL_SENSITIVITY);
   }

   /**
    * Holds six values, the black and white codes for each of three channels.
    */
   public int[] getTransferRange() {
      return getInts(TRANSFER_RANGE);
   }

   public boolean hasProfileHueSatMapData1() {
      return hasValue(PROFILE_HUE_SAT_MAP_DATA_1);
   }

   /**
    * Returned as a rational. A numerator of 0 means digital zoom was not used, so 0/100 is not the
    * same as a ratio of 1.
    */
   public Rational2 getDigitalZoomRatio() {
      return getRational(DIGITAL_ZOOM_RATIO);
   }

   /**
    * Holds input and output pairs, so the length is even. n points give 2n floats.
    */
   public float[] getProfileToneCurve() {
      return getFloats(PROFILE_TONE_CURVE);
   }

   public int getImageColorIndicator() {
      return getInt(IMAGE_COLOR_INDICATOR);
   }

   public boolean hasCalibrationIlluminant2() {
      return hasValue(CALIBRATION_ILLUMINANT_2);
   }

   public int[] getExtraCameraProfiles() {
      return getInts(EXTRA_CAMERA_PROFILES);
   }

   public int getColorResponseUnit() {
      return getInt(COLOR_RESPONSE_UNIT);
   }

   public boolean hasLocalizedCameraModel() {
      return hasValue(LOCALIZED_CAMERA_MODEL);
   }

   public boolean hasSubIfds() {
      return hasValue(SUB_IFDS);
   }

   public boolean hasBackgroundColorValue() {
      return hasValue(BACKGROUND_COLOR_VALUE);
   }

   public boolean hasDigitalZoomRatio() {
      return hasValue(DIGITAL_ZOOM_RATIO);
   }

   public int getInterlace() {
      return getInt(INTERLACE);
   }

   public boolean hasProfileHueSatMapDims() {
      return hasValue(PROFILE_HUE_SAT_MAP_DIMS);
   }

   /**
    * Holds two values, the horizontal and vertical chroma subsampling. For example, {2, 2} means
    * one chroma sample per 2×2 luma block.
    */
   public int[] getYCbCrSubSampling() {
      return getInts(YCBCR_SUB_SAMPLING);
   }

   public boolean hasPrivateTag50648() {
      return hasValue(PRIVATE_TAG_50648);
   }

   public int[] getJpegPointTransforms() {
      return getInts(JPEG_POINT_TRANSFORMS);
   }

   public boolean hasProfileToneCurve() {
      return hasValue(PROFILE_TONE_CURVE);
   }

   public boolean hasPrimaryChromaticities() {
      return hasValue(PRIMARY_CHROMATICITIES);
   }

   /**
    * The string has the same "YYYY:MM:DD HH:MM:SS" form as getDateTime. Fractions of a second come
    * from getSubSecTimeOriginal.
    */
   public String getDateTimeOriginal() {
      return getString(DATE_TIME_ORIGINAL);
   }

   public boolean hasColorMatrix2() {
      return hasValue(COLOR_MATRIX_2);
   }

   public boolean hasFlashpixVersion() {
      return hasValue(FLASHPIX_VERSION);
   }

   /**
    * The raw code goes through LightSource.fromValue, the same mapping the DNG calibration
    * illuminant getters use.
    */
   public LightSource getLightSource() {
      return LightSource.fromValue(getInt(LIGHT_SOURCE));
   }

   public boolean hasBitsPerRunLength() {
      return hasValue(BITS_PER_RUN_LENGTH);
   }

   public byte[] getRawImageDigest() {
      return getBytes(RAW_IMAGE_DIGEST);
   }

   public boolean hasPreviewDateTime() {
      return hasValue(PREVIEW_DATE_TIME);
   }

   public boolean hasPhotometricInterpretation() {
      return hasValue(PHOTOMETRIC_INTERPRETATION);
   }

   /**
    * Holds one rational per color channel, so three for RGB.
    */
   public Rational2[] getAnalogBalance() {
      return getRationals(ANALOG_BALANCE);
   }

   /**
    * Holds one entry per stored raw code and maps codes to linear values. 12-bit data gives up to
    * 4096 entries.
    */
   public int[] getLinearizationTable() {
      return getInts(LINEARIZATION_TABLE);
   }

   public boolean hasFocalPlaneXResolution() {
      return hasValue(FOCAL_PLANE_X_RESOLUTION);
   }

   public String getPreviewApplicationName() {
      return getString(PREVIEW_APPLICATION_NAME);
   }

   /**
    * This scale is applied together with the values from getDefaultScale.
    */
   public Rational2 getBestQualityScale() {
      return getRational(BEST_QUALITY_SCALE);
   }

   public boolean hasPrivateTag61441() {
      return hasValue(PRIVATE_TAG_61441);
   }

   public int[] getSubTileBlockSize() {
      return getInts(SUB_TILE_BLOCK_SIZE);
   }

   public boolean hasYCbCrPositioning() {
      return hasValue(YCBCR_POSITIONING);
   }

   public int getBadFaxLines() {
      return getInt(BAD_FAX_LINES);
   }

   public int getColorimetricReference() {
      return getInt(COLORIMETRIC_REFERENCE);
   }

   public boolean hasSubjectDistanceRange() {
      return hasValue(SUBJECT_DISTANCE_RANGE);
   }

   public boolean hasOriginalRawFileData() {
      return hasValue(ORIGINAL_RAW_FILE_DATA);
   }

   public int getT6Options() {
      return getInt(T6_OPTIONS);
   }

   public String getProfileCalibrationSignature() {
      return getString(PROFILE_CALIBRATION_SIGNATURE);
   }

   public String getPreviewDateTime() {
      return getString(PREVIEW_DATE_TIME);
   }

   public boolean hasOecf() {
      return hasValue(OECF);
   }

   public boolean hasForwardMatrix1() {
      return hasValue(FORWARD_MATRIX_1);
   }

   /**
    * The bytes start with an 8-byte code that names the character set, followed by the text. They
    * are returned raw without decoding.
    */
   public byte[] getUserComment() {
      return getBytes(USER_COMMENT);
   }

   public LightSource getCalibrationIlluminant1() {
      return LightSource.fromValue(getInt(CALIBRATION_ILLUMINANT_1));
   }

   public boolean hasNewSubfileType() {
      return hasValue(NEW_SUBFILE_TYPE);
   }

   public boolean hasReductionMatrix2() {
      return hasValue(REDUCTION_MATRIX_2);
   }

   /**
    * This matrix is tied to the first calibration illuminant, like the first color matrix and the
    * first camera calibration.
    */
   public Rational2[] getReductionMatrix1() {
      return getRationals(REDUCTION_MATRIX_1);
   }

   public boolean hasSecurityClassification() {
      return hasValue(SECURITY_CLASSIFICATION);
   }

   /**
    * This value is signed. For example, -1/3 means one third of a stop under.
    */
   public Rational2 getExposureBiasValue() {
      return getRational(EXPOSURE_BIAS_VALUE);
   }

   public boolean hasMinSampleValue() {
      return hasValue(MIN_SAMPLE_VALUE);
   }

   public boolean hasAsShotProfileName() {
      return hasValue(AS_SHOT_PROFILE_NAME);
   }

   public boolean hasRowsPerStrip() {
      return hasValue(ROWS_PER_STRIP);
   }

   public int getStripByteCounts() {
      return getInt(STRIP_BYTE_COUNTS);
   }

   /**
    * This is the TIFF/EP form, read as an array of rationals. Its EXIF twin getExposureIndex reads
    * a single rational.
    */
   public Rational2[] getTiffEpExposureIndex() {
      return getRationals(TIFF_EP_EXPOSURE_INDEX);
   }

   public boolean hasXClipPathUnits() {
      return hasValue(X_CLIP_PATH_UNITS);
   }

   public String getProfileCopyright() {
      return getString(PROFILE_COPYRIGHT);
   }

   public Rational2 getExposureIndex() {
      return getRational(EXPOSURE_INDEX);
   }

   public boolean hasConsecutiveBadFaxLines() {
      return hasValue(CONSECUTIVE_BAD_FAX_LINES);
   }

   public boolean hasDocumentName() {
      return hasValue(DOCUMENT_NAME);
   }

   public boolean hasAsShotIccProfile() {
      return hasValue(AS_SHOT_ICC_PROFILE);
   }

   public int getT4Options() {
      return getInt(T4_OPTIONS);
   }

   public byte[] getDngBackwardVersion() {
      return getBytes(DNG_BACKWARD_VERSION);
   }

   public String getSite() {
      return getString(SITE);
   }

   public boolean hasArtist() {
      return hasValue(ARTIST);
   }

   public double[] getIntergraphMatrix() {
      return getDoubles(INTERGRAPH_MATRIX);
   }

   public int getNumberOfInks() {
      return getInt(NUMBER_OF_INKS);
   }

   public String getPageName() {
      return getString(PAGE_NAME);
   }

   public boolean hasPlanarConfiguration() {
      return hasValue(PLANAR_CONFIGURATION);
   }

   public boolean hasUserComment() {
      return hasValue(USER_COMMENT);
   }

   public boolean hasBestQualityScale() {
      return hasValue(BEST_QUALITY_SCALE);
   }

   public boolean hasTimeZoneOffset() {
      return hasValue(TIME_ZONE_OFFSET);
   }

   public boolean hasGrayResponseUnit() {
      return hasValue(GRAY_RESPONSE_UNIT);
   }

   public Rational2 getLinearResponseLimit() {
      return getRational(LINEAR_RESPONSE_LIMIT);
   }

   public boolean hasFreeOffsets() {
      return hasValue(FREE_OFFSETS);
   }

   public int getFocalLengthIn35mmFilm() {
      return getInt(FOCAL_LENGTH_IN_35MM_FILM);
   }

   public boolean hasLightSource() {
      return hasValue(LIGHT_SOURCE);
   }

   public boolean hasOriginalRawFileDigest() {
      return hasValue(ORIGINAL_RAW_FILE_DIGEST);
   }

   /**
    * Holds one rational per column of the active area, added to the black level for that column.
    * getBlackLevelDeltaV does the same per row.
    */
   public Rational2[] getBlackLevelDeltaH() {
      return getRationals(BLACK_LEVEL_DELTA_H);
   }

   public Rational2[] getForwardMatrix1() {
      return getRationals(FORWARD_MATRIX_1);
   }

   /**
    * Read as a string through getString.
    */
   public String getBatteryLevel() {
      return getString(BATTERY_LEVEL);
   }

   public boolean hasTiffEpFocalPlaneYResolution() {
      return hasValue(TIFF_EP_FOCAL_PLANE_Y_RESOLUTION);
   }

   public boolean hasProfileCalibrationSignature() {
      return hasValue(PROFILE_CALIBRATION_SIGNATURE);
   }

   public Rational2 getBaselineNoise() {
      return getRational(BASELINE_NOISE);
   }

   public boolean hasAnalogBalance() {
      return hasValue(ANALOG_BALANCE);
   }

   public Rational2 getAntiAliasStrength() {
      return getRational(ANTI_ALIAS_STRENGTH);
   }

   public boolean hasGrayResponseCurve() {
      return hasValue(GRAY_RESPONSE_CURVE);
   }

   public boolean hasDngPrivateData() {
      return hasValue(DNG_PRIVATE_DATA);
   }

   public String getColorCharacterization() {
      return getString(COLOR_CHARACTERIZATION);
   }

   public boolean hasRawImageSegmentation() {
      return hasValue(RAW_IMAGE_SEGMENTATION);
   }

   public boolean hasProfileCopyright() {
      return hasValue(PROFILE_COPYRIGHT);
   }

   public boolean hasTiffEpSpatialFrequencyResponse() {
      return hasValue(TIFF_EP_SPATIAL_FREQUENCY_RESPONSE);
   }

   public boolean hasAntiAliasStrength() {
      return hasValue(ANTI_ALIAS_STRENGTH);
   }

   public boolean hasRasterPadding() {
      return hasValue(RASTER_PADDING);
   }

   /**
    * Holds three values, the hue, saturation and value divisions. The float count from
    * getProfileLookTableData is their product times 3.
    */
   public int[] getProfileLookTableDims() {
      return getInts(PROFILE_LOOK_TABLE_DIMS);
   }

   public String getAsShotProfileName() {
      return getString(AS_SHOT_PROFILE_NAME);
   }

   public boolean hasPhotoshopImageResources() {
      return hasValue(PHOTOSHOP_IMAGE_RESOURCES);
   }

   public String getHostComputer() {
      return getString(HOST_COMPUTER);
   }

   public Rational2 getBaselineSharpness() {
      return getRational(BASELINE_SHARPNESS);
   }

   public int getXClipPathUnits() {
      return getInt(X_CLIP_PATH_UNITS);
   }

   /**
    * Holds one rational per channel, giving the neutral color at capture. For example, {4/10, 1/1,
    * 6/10} for RGB.
    */
   public Rational2[] getAsShotNeutral() {
      return getRationals(AS_SHOT_NEUTRAL);
   }

   public int getGrayResponseUnit() {
      return getInt(GRAY_RESPONSE_UNIT);
   }

   public boolean hasImageLength() {
      return hasValue(IMAGE_LENGTH);
   }

   public byte[] getPixelIntensityRange() {
      return getBytes(PIXEL_INTENSITY_RANGE);
   }

   /**
    * Holds two rationals, the crop width and height. They are measured from the point given by
    * getDefaultCropOrigin.
    */
   public Rational2[] getDefaultCropSize() {
      return getRationals(DEFAULT_CROP_SIZE);
   }

   public boolean hasNoise() {
      return hasValue(NOISE);
   }

   /**
    * The raw code goes through TiffEpSensingMethod.fromValue. This is the TIFF/EP form;
    * getSensingMethod maps the EXIF tag through its own enum.
    */
   public TiffEpSensingMethod getTiffEpSensingMethod() {
      return TiffEpSensingMethod.fromValue(getInt(TIFF_EP_SENSING_METHOD));
   }

   public boolean hasStripOffsets() {
      return hasValue(STRIP_OFFSETS);
   }

   public boolean hasBitsPerExtendedRunLength() {
      return hasValue(BITS_PER_EXTENDED_RUN_LENGTH);
   }

   public String getPreviewApplicationVersion() {
      return getString(PREVIEW_APPLICATION_VERSION);
   }

   public String getOriginalRawFileName() {
      return getString(ORIGINAL_RAW_FILE_NAME);
   }

   /**
    * Holds six rationals, a black and white pair for each of three components.
    */
   public Rational2[] getReferenceBlackWhite() {
      return getRationals(REFERENCE_BLACK_WHITE);
   }

   public String getCameraSerialNumber() {
      return getString(CAMERA_SERIAL_NUMBER);
   }

   public int getPhotoshopImageResources() {
      return getInt(PHOTOSHOP_IMAGE_RESOURCES);
   }

   public boolean hasIndexed() {
      return hasValue(INDEXED);
   }

   /**
    * The raw code goes through PreviewColorSpace.fromValue.
    */
   public PreviewColorSpace getPreviewColorSpace() {
      return PreviewColorSpace.fromValue(getInt(PREVIEW_COLOR_SPACE));
   }

   public String getImageHistory() {
      return getString(IMAGE_HISTORY);
   }

   /**
    * Returns the extra-sample codes as bytes, one per extra sample beyond the color channels.
    */
   public byte[] getExtraSamples() {
      return getBytes(EXTRA_SAMPLES);
   }

   public boolean hasGeoAsciiParams() {
      return hasValue(GEO_ASCII_PARAMS);
   }

   public boolean hasTiffEpSubjectLocation() {
      return hasValue(TIFF_EP_SUBJECT_LOCATION);
   }

   public boolean hasRowInterleaveFactor() {
      return hasValue(ROW_INTERLEAVE_FACTOR);
   }

   /**
    * Read as an int array through getInts.
    */
   public int[] getRawImageSegmentation() {
      return getInts(RAW_IMAGE_SEGMENTATION);
   }

   public boolean hasShadowScale() {
      return hasValue(SHADOW_SCALE);
   }

   public boolean hasImageSourceData() {
      return hasValue(IMAGE_SOURCE_DATA);
   }

   public int getBackgroundColorValue() {
      return getInt(BACKGROUND_COLOR_VALUE);
   }

   /**
    * Gives the byte length of the embedded JPEG stream. Adding it to the offset from
    * getJpegInterchangeFormat gives the end of the stream.
    */
   public int getJpegInterchangeFormatLength() {
      return getInt(JPEG_INTERCHANGE_FORMAT_LENGTH);
   }

   public boolean hasBrightnessValue() {
      return hasValue(BRIGHTNESS_VALUE);
   }

   public boolean hasModelTiepoint() {
      return hasValue(MODEL_TIEPOINT);
   }

   public boolean hasContrast() {
      return hasValue(CONTRAST);
   }

   public boolean hasYCbCrSubSampling() {
      return hasValue(YCBCR_SUB_SAMPLING);
   }

   public boolean hasExifIfd() {
      return hasValue(EXIF_IFD);
   }

   public String getMake() {
      return getString(MAKE);
   }

   /**
    * The raw bit field is returned as an int, not as an enum. For example, 0x19 (binary 11001)
    * sets bit 0, flash fired, and bits 3–4 = 3, auto mode.
    */
   public int getFlash() {
      return getInt(FLASH);
   }

   public boolean hasBaselineNoise() {
      return hasValue(BASELINE_NOISE);
   }

   public boolean hasJpegQTables() {
      return hasValue(JPEG_Q_TABLES);
   }

   public byte[] getDngPrivateData() {
      return getBytes(DNG_PRIVATE_DATA);
   }

   public byte[] getJpegTables() {
      return getBytes(JPEG_TABLES);
   }

   public String getRelatedSoundFile() {
      return getString(RELATED_SOUND_FILE);
   }

   public boolean hasReductionMatrix1() {
      return hasValue(REDUCTION_MATRIX_1);
   }

   public boolean hasSamplesPerPixel() {
      return hasValue(SAMPLES_PER_PIXEL);
   }

   /**
    * Returns the APEX aperture value Av = 2·log2(f-number). For example, f/2.8 gives about 2.97.
    */
   public Rational2 getApertureValue() {
      return getRational(APERTURE_VALUE);
   }

   public int getConsecutiveBadFaxLines() {
      return getInt(CONSECUTIVE_BAD_FAX_LINES);
   }

   public boolean hasPreviewApplicationVersion() {
      return hasValue(PREVIEW_APPLICATION_VERSION);
   }

   /**
    * Returns the GPS sub-directory offset as an int. Reading the GPS fields is left to the caller.
    */
   public int getGpsInfo() {
      return getInt(GPS_INFO);
   }

   public boolean hasNumberOfInks() {
      return hasValue(NUMBER_OF_INKS);
   }

   public boolean hasColorSpace() {
      return hasValue(COLOR_SPACE);
   }

   public boolean hasT4Options() {
      return hasValue(T4_OPTIONS);
   }

   /**
    * Holds the GeoTIFF double parameters. GeoKeyDirectory entries refer into this array by index.
    */
   public double[] getGeoDoubleParams() {
      return getDoubles(GEO_DOUBLE_PARAMS);
   }

   public int getJpegRestartInterval() {
      return getInt(JPEG_RESTART_INTERVAL);
   }

   /**
    * Read as a rational in the unit given by getResolutionUnit. For example, 72/1 with unit 2 is
    * 72 pixels per inch.
    */
   public Rational2 getXResolution() {
      return getRational(X_RESOLUTION);
   }

   public String getTargetPrinter() {
      return getString(TARGET_PRINTER);
   }

   public String getLocalizedCameraModel() {
      return getString(LOCALIZED_CAMERA_MODEL);
   }

   public boolean hasFocalPlaneYResolution() {
      return hasValue(FOCAL_PLANE_Y_RESOLUTION);
   }

   public boolean hasJpegProc() {
      return hasValue(JPEG_PROC);
   }

   /**
    * Holds hue, saturation and value triples for the first illuminant. Its length is hue ×
    * saturation × value divisions × 3, so 90 × 30 × 1 gives 8100 floats.
    */
   public float[] getProfileHueSatMapData1() {
      return getFloats(PROFILE_HUE_SAT_MAP_DATA_1);
   }

   public Rational2[] getBlackLevelDeltaV() {
      return getRationals(BLACK_LEVEL_DELTA_V);
   }

   public boolean hasInterlace() {
      return hasValue(INTERLACE);
   }

   public boolean hasCopyright() {
      return hasValue(COPYRIGHT);
   }

   public boolean hasPrintIm() {
      return hasValue(PRINT_IM);
   }

   public boolean hasTileOffsets() {
      return hasValue(TILE_OFFSETS);
   }

   public boolean hasSaturation() {
      return hasValue(SATURATION);
   }

   /**
    * Returns the column count of this directory's image. It pairs with getImageLength for the
    * rows.
    */
   public int getImageWidth() {
      return getInt(IMAGE_WIDTH);
   }

   public boolean hasDateTimeOriginal() {
      return hasValue(DATE_TIME_ORIGINAL);
   }

   public Rational2 getYResolution() {
      return getRational(Y_RESOLUTION);
   }

   /**
    * Holds one byte count per tile, in the same order as the offsets from getTileOffsets.
    */
   public int[] getTileByteCounts() {
      return getInts(TILE_BYTE_COUNTS);
   }

   public Rational2 getFocalPlaneXResolution() {
      return getRational(FOCAL_PLANE_X_RESOLUTION);
   }

   public boolean hasProfileHueSatMapData2() {
      return hasValue(PROFILE_HUE_SAT_MAP_DATA_2);
   }

   public boolean hasCellLength() {
      return hasValue(CELL_LENGTH);
   }

   public boolean hasInteroperabilityIfd() {
      return hasValue(INTEROPERABILITY_IFD);
   }

   /**
    * Starts with a header of four shorts (key directory version, revision, minor revision, key
    * count), then four shorts per key. Two keys give 12 ints.
    */
   public int[] getGeoKeyDirectory() {
      return getInts(GEO_KEY_DIRECTORY);
   }

   public boolean hasTiffEpFocalPlaneResolutionUnit() {
      return hasValue(TIFF_EP_FOCAL_PLANE_RESOLUTION_UNIT);
   }

   public int getPrintIm() {
      return getInt(PRINT_IM);
   }

   /**
    * A signed exposure adjustment in EV. For example, -1/2 asks the renderer for half a stop less.
    */
   public Rational2 getBaselineExposure() {
      return getRational(BASELINE_EXPOSURE);
   }

   public boolean hasFocalPlaneResolutionUnit() {
      return hasValue(FOCAL_PLANE_RESOLUTION_UNIT);
   }

   public boolean hasLensInfo() {
      return hasValue(LENS_INFO);
   }

   /**
    * Holds two rationals, the column and row where the default crop starts.
    */
   public Rational2[] getDefaultCropOrigin() {
      return getRationals(DEFAULT_CROP_ORIGIN);
   }

   /**
    * The raw code goes through ResolutionUnit.fromValue. When the tag is absent the TIFF default
    * is 2 (inch), so check hasResolutionUnit first.
    */
   public ResolutionUnit getResolutionUnit() {
      return ResolutionUnit.fromValue(getInt(RESOLUTION_UNIT));
   }

   public boolean hasBaselineExposure() {
      return hasValue(BASELINE_EXPOSURE);
   }

   /**
    * Holds two rationals, the horizontal and vertical scale, for sensors whose pixels are not
    * square.
    */
   public Rational2[] getDefaultScale() {
      return getRationals(DEFAULT_SCALE);
   }

   public int getCellLength() {
      return getInt(CELL_LENGTH);
   }

   public boolean hasDngVersion() {
      return hasValue(DNG_VERSION);
   }

   public boolean hasImageDescription() {
      return hasValue(IMAGE_DESCRIPTION);
   }

   public boolean hasTileLength() {
      return hasValue(TILE_LENGTH);
   }

   /**
    * The raw code goes through PlanarConfiguration.fromValue. Code 2 stores each sample in its own
    * plane, which multiplies the strip or tile entry count by the samples per pixel.
    */
   public PlanarConfiguration getPlanarConfiguration() {
      return PlanarConfiguration.fromValue(getInt(PLANAR_CONFIGURATION));
   }

   public String getPreviewSettingsName() {
      return getString(PREVIEW_SETTINGS_NAME);
   }

   public boolean hasXResolution() {
      return hasValue(X_RESOLUTION);
   }

   public boolean hasCompressedBitsPerPixel() {
      return hasValue(COMPRESSED_BITS_PER_PIXEL);
   }

   /**
    * The raw code goes through FileSource.fromValue.
    */
   public FileSource getFileSource() {
      return FileSource.fromValue(getInt(FILE_SOURCE));
   }

   public byte[] getColorTable() {
      return getBytes(COLOR_TABLE);
   }

   public boolean hasTileWidth() {
      return hasValue(TILE_WIDTH);
   }

   /**
    * The raw code goes through ExposureProgram.fromValue. Call hasExposureProgram first when
    * absence matters.
    */
   public ExposureProgram getExposureProgram() {
      return ExposureProgram.fromValue(getInt(EXPOSURE_PROGRAM));
   }

   public boolean hasPageNumber() {
      return hasValue(PAGE_NUMBER);
   }

   /**
    * This is the EXIF flash energy, a single rational. Its TIFF/EP twin getTiffEpFlashEnergy reads
    * an array.
    */
   public Rational2 getFlashEnergy() {
      return getRational(FLASH_ENERGY);
   }

   /**
    * Holds 2^bits entries per curve, with either one curve or three. For 8-bit data that is 256 or
    * 768 ints.
    */
   public int[] getTransferFunction() {
      return getInts(TRANSFER_FUNCTION);
   }

   public boolean hasProfileName() {
      return hasValue(PROFILE_NAME);
   }

   public int getBackgroundColorIndicator() {
      return getInt(BACKGROUND_COLOR_INDICATOR);
   }

   public float[] getProfileLookTableData() {
      return getFloats(PROFILE_LOOK_TABLE_DATA);
   }

   public boolean hasExposureProgram() {
      return hasValue(EXPOSURE_PROGRAM);
   }

   public boolean hasBlackLevelRepeatDim() {
      return hasValue(BLACK_LEVEL_REPEAT_DIM);
   }

   public boolean hasCompression() {
      return hasValue(COMPRESSION);
   }

   public String getDateTimeDigitized() {
      return getString(DATE_TIME_DIGITIZED);
   }

   public boolean hasJpegTables() {
      return hasValue(JPEG_TABLES);
   }

   public boolean hasCameraSerialNumber() {
      return hasValue(CAMERA_SERIAL_NUMBER);
   }

   /**
    * Holds signed hour offsets. The first applies to getDateTime and an optional second to
    * getDateTimeOriginal; for example, {-5} is five hours behind UTC.
    */
   public int[] getTimeZoneOffset() {
      return getInts(TIME_ZONE_OFFSET);
   }

   public boolean hasSoftware() {
      return hasValue(SOFTWARE);
   }

   public boolean hasCameraCalibration2() {
      return hasValue(CAMERA_CALIBRATION_2);
   }

   public boolean hasExposureTime() {
      return hasValue(EXPOSURE_TIME);
   }

   public float[] getProfileHueSatMapData2() {
      return getFloats(PROFILE_HUE_SAT_MAP_DATA_2);
   }

   /**
    * The ink names come back as one string. The ink count is read separately through
    * getNumberOfInks.
    */
   public String getInkNames() {
      return getString(INK_NAMES);
   }

   public boolean hasImageColorIndicator() {
      return hasValue(IMAGE_COLOR_INDICATOR);
   }

   public String getIt8Header() {
      return getString(IT8_HEADER);
   }

   /**
    * Holds six rationals, the x and y chromaticity of the red, green and blue primaries in that
    * order.
    */
   public Rational2[] getPrimaryChromaticities() {
      return getRationals(PRIMARY_CHROMATICITIES);
   }

   public boolean hasCurrentIccProfile() {
      return hasValue(CURRENT_ICC_PROFILE);
   }

   public boolean hasTransferFunction() {
      return hasValue(TRANSFER_FUNCTION);
   }

   public int getTransparencyIndicator() {
      return getInt(TRANSPARENCY_INDICATOR);
   }

   public boolean hasIsoSpeedRatings() {
      return hasValue(ISO_SPEED_RATINGS);
   }

   public boolean hasResolutionUnit() {
      return hasValue(RESOLUTION_UNIT);
   }

   public boolean hasExtraSamples() {
      return hasValue(EXTRA_SAMPLES);
   }

   public boolean hasColorCharacterization() {
      return hasValue(COLOR_CHARACTERIZATION);
   }

   /**
    * This is the EXIF form. It starts with two 16-bit repeat dimensions in the file's byte order,
    * followed by the color codes, so a 2×2 pattern gives 4 + 4 = 8 bytes.
    */
   public byte[] getExifCfaPattern() {
      return getBytes(EXIF_CFA_PATTERN);
   }

   public int getRasterPadding() {
      return getInt(RASTER_PADDING);
   }

   /**
    * Holds four ASCII digit bytes, for example the characters "0100", returned raw like
    * getExifVersion.
    */
   public byte[] getFlashpixVersion() {
      return getBytes(FLASHPIX_VERSION);
   }

   public boolean hasDefaultScale() {
      return hasValue(DEFAULT_SCALE);
   }

   public boolean hasFocalLengthIn35mmFilm() {
      return hasValue(FOCAL_LENGTH_IN_35MM_FILM);
   }

   /**
    * Holds three rationals, the luma weights. For example, {299/1000, 587/1000, 114/1000}.
    */
   public Rational2[] getYCbCrCoefficients() {
      return getRationals(YCBCR_COEFFICIENTS);
   }

   /**
    * This is the older subfile code, mapped through SubfileType.fromValue. Its bit-field successor
    * is read by getNewSubfileType.
    */
   public SubfileType getSubfileType() {
      return SubfileType.fromValue(getInt(SUBFILE_TYPE));
   }

   public boolean hasSubfileType() {
      return hasValue(SUBFILE_TYPE);
   }

   public int getMakerNote() {
      return getInt(MAKER_NOTE);
   }

   public byte[] getDotRange() {
      return getBytes(DOT_RANGE);
   }

   public boolean hasColorMatrix1() {
      return hasValue(COLOR_MATRIX_1);
   }

   public String getSoftware() {
      return getString(SOFTWARE);
   }

   public Rational2 getMaxApertureValue() {
      return getRational(MAX_APERTURE_VALUE);
   }

   public String getCopyright() {
      return getString(COPYRIGHT);
   }

   public boolean hasSubSecTimeOriginal() {
      return hasValue(SUB_SEC_TIME_ORIGINAL);
   }

   public int getRowInterleaveFactor() {
      return getInt(ROW_INTERLEAVE_FACTOR);
   }

   public boolean hasInkNames() {
      return hasValue(INK_NAMES);
   }

   public boolean hasTiffEpStandardId() {
      return hasValue(TIFF_EP_STANDARD_ID);
   }

   public int getJpegProc() {
      return getInt(JPEG_PROC);
   }

   /**
    * Gives the exposure time in seconds as a rational. For example, 1/125 is the same exposure
    * that getShutterSpeedValue gives as about 6.97.
    */
   public Rational2 getExposureTime() {
      return getRational(EXPOSURE_TIME);
   }

   public boolean hasHostComputer() {
      return hasValue(HOST_COMPUTER);
   }

   public boolean hasHcUsage() {
      return hasValue(HC_USAGE);
   }

   public boolean hasJpegInterchangeFormatLength() {
      return hasValue(JPEG_INTERCHANGE_FORMAT_LENGTH);
   }

   public int[] getJpegDcTables() {
      return getInts(JPEG_DC_TABLES);
   }

   public byte[] getOecf() {
      return getBytes(OECF);
   }

   public boolean hasClipPath() {
      return hasValue(CLIP_PATH);
   }

   public boolean hasPreviewSettingsDigest() {
      return hasValue(PREVIEW_SETTINGS_DIGEST);
   }

   public boolean hasImageId() {
      return hasValue(IMAGE_ID);
   }

   public String getModel() {
      return getString(MODEL);
   }

   public boolean hasBlackLevelDeltaH() {
      return hasValue(BLACK_LEVEL_DELTA_H);
   }

   public boolean hasExposureMode() {
      return hasValue(EXPOSURE_MODE);
   }

   public boolean hasSampleFormat() {
      return hasValue(SAMPLE_FORMAT);
   }

   public boolean hasJpegAcTables() {
      return hasValue(JPEG_AC_TABLES);
   }

   public boolean hasJpegPointTransforms() {
      return hasValue(JPEG_POINT_TRANSFORMS);
   }

   public int getImageNumber() {
      return getInt(IMAGE_NUMBER);
   }

   public String getSubSecTimeOriginal() {
      return getString(SUB_SEC_TIME_ORIGINAL);
   }

   /**
    * This is the EXIF unit for getFocalPlaneXResolution and getFocalPlaneYResolution, returned as
    * a raw int.
    */
   public int getFocalPlaneResolutionUnit() {
      return getInt(FOCAL_PLANE_RESOLUTION_UNIT);
   }

   public String getIptcNaa() {
      return getString(IPTC_NAA);
   }

   public boolean hasImageWidth() {
      return hasValue(IMAGE_WIDTH);
   }

   public boolean hasSubSecTimeDigitized() {
      return hasValue(SUB_SEC_TIME_DIGITIZED);
   }

   public GainControl getGainControl() {
      return GainControl.fromValue(getInt(GAIN_CONTROL));
   }

   public boolean hasLinearResponseLimit() {
      return hasValue(LINEAR_RESPONSE_LIMIT);
   }

   public Rational2[] getAsShotPreProfileMatrix() {
      return getRationals(AS_SHOT_PRE_PROFILE_MATRIX);
   }

   public boolean hasTransferRange() {
      return hasValue(TRANSFER_RANGE);
   }

   public boolean hasMeteringMode() {
      return hasValue(METERING_MODE);
   }

   /**
    * The raw code goes through Orientation.fromValue. When the tag is absent the TIFF default is 1
    * (no rotation), so check hasOrientation first.
    */
   public Orientation getOrientation() {
      return Orientation.fromValue(getInt(ORIENTATION));
   }

   public boolean hasXmp() {
      return hasValue(XMP);
   }

   public int getCfaLayout() {
      return getInt(CFA_LAYOUT);
   }

   public Rational2 getChromaBlurRadius() {
      return getRational(CHROMA_BLUR_RADIUS);
   }

   public Rational2[] getReductionMatrix2() {
      return getRationals(REDUCTION_MATRIX_2);
   }

   public boolean hasTransparencyIndicator() {
      return hasValue(TRANSPARENCY_INDICATOR);
   }

   public boolean hasCleanFaxData() {
      return hasValue(CLEAN_FAX_DATA);
   }

   public boolean hasSceneType() {
      return hasValue(SCENE_TYPE);
   }

   /**
    * Holds three values, the hue, saturation and value divisions. For example, {90, 30, 1} means
    * each hue/sat map holds 90 × 30 × 1 × 3 = 8100 floats.
    */
   public int[] getProfileHueSatMapDims() {
      return getInts(PROFILE_HUE_SAT_MAP_DIMS);
   }

   public boolean hasFlashEnergy() {
      return hasValue(FLASH_ENERGY);
   }

   public int getPrivateTag50648() {
      return getInt(PRIVATE_TAG_50648);
   }

   public String getImageId() {
      return getString(IMAGE_ID);
   }

   public byte[] getAsShotIccProfile() {
      return getBytes(AS_SHOT_ICC_PROFILE);
   }

   public boolean hasCellWidth() {
      return hasValue(CELL_WIDTH);
   }

   public boolean hasActiveArea() {
      return hasValue(ACTIVE_AREA);
   }

   public boolean hasProfileLookTableDims() {
      return hasValue(PROFILE_LOOK_TABLE_DIMS);
   }

   public int getSceneCaptureType() {
      return getInt(SCENE_CAPTURE_TYPE);
   }

   public boolean hasJpegRestartInterval() {
      return hasValue(JPEG_RESTART_INTERVAL);
   }

   /**
    * Holds two values, rows then columns, of the black level pattern. Their product times the
    * samples per pixel gives the length of getBlackLevel.
    */
   public int[] getBlackLevelRepeatDim() {
      return getInts(BLACK_LEVEL_REPEAT_DIM);
   }

   public int getAnnotations() {
      return getInt(ANNOTATIONS);
   }

   public boolean hasLinearizationTable() {
      return hasValue(LINEARIZATION_TABLE);
   }

   public int getYClipPathUnits() {
      return getInt(Y_CLIP_PATH_UNITS);
   }

   public boolean hasIptcNaa() {
      return hasValue(IPTC_NAA);
   }

   /**
    * Returns the row count used in the strip count: ceil(ImageLength / RowsPerStrip).
    */
   public int getImageLength() {
      return getInt(IMAGE_LENGTH);
   }

   /**
    * Gives the focal length in millimeters as a rational. For example, 50/1 is 50 mm.
    */
   public Rational2 getFocalLength() {
      return getRational(FOCAL_LENGTH);
   }

   /**
    * Holds one bit depth per sample. For example, 8-bit RGB gives {8, 8, 8}; when the tag is
    * absent the TIFF default is 1 bit.
    */
   public int[] getBitsPerSample() {
      return getInts(BITS_PER_SAMPLE);
   }

   /**
    * The raw code is returned as an int rather than being mapped to an enum.
    */
   public int getSubjectDistanceRange() {
      return getInt(SUBJECT_DISTANCE_RANGE);
   }
}
