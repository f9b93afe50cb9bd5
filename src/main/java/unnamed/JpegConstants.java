package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Constants of the JPEG format.
 */
public interface JpegConstants {

    /** The bytes an APP1 segment that holds EXIF data starts with (metadata-extractor's preamble). */
    byte[] EXIF_IDENTIFIER = com.drew.metadata.exif.ExifReader.JPEG_SEGMENT_PREAMBLE.getBytes(StandardCharsets.ISO_8859_1);
}
