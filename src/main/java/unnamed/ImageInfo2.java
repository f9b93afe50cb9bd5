package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteOrder;

/**
 * The directory at the start of a Fujifilm RAF file: where the embedded JPEG
 * (which holds the EXIF data) lies, and where the header of the sensor
 * data lies. The numbers are big-endian.
 */
public class ImageInfo2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Position of the directory after the magic, version and camera name fields. */
    private static final int DIRECTORY_OFFSET = 84;

    /** Bytes from the start of the JPEG to its TIFF structure: SOI, APP1 marker and length, "Exif\0\0". */
    private static final int EXIF_HEADER_LENGTH = 12;

    private int dataOffset;
    private int dataLength;
    private int headerOffset;
    private int headerLength;
    private final TiffHeader header = new TiffHeader();

    /** Reads the directory of the file that starts at the offset, then the header of the sensor data. */
    public void readFrom(final ImageInput input, final int offset, final ByteOrder byteOrder) throws IOException {
        // The directory numbers are big-endian whatever order the caller uses; the finally puts
        // the caller's order back even when a read fails.
        input.setByteOrder(ByteOrder.BIG_ENDIAN);
        try {
            // The offset is where the RAF file starts in the stream, so a file embedded at 1000
            // has its directory at 1084.
            input.seek(offset + DIRECTORY_OFFSET);
            dataOffset = input.readInt();
            dataLength = input.readInt();
            headerOffset = input.readInt();
            headerLength = input.readInt();
            // The header offset counts from the start of the file, not from the directory.
            header.readFrom(input, offset + headerOffset, headerLength);
        } finally {
            input.setByteOrder(byteOrder);
        }
    }

    /** Where the TIFF structure of the embedded JPEG starts. */
    public int getLength() {
        // A JPEG at 2048 gives 2060, past the 12 bytes before its TIFF structure.
        return dataOffset + EXIF_HEADER_LENGTH;
    }

    /** Offset of the embedded JPEG. */
    public int getDataOffset() {
        return dataOffset;
    }

    /** Length of the embedded JPEG. */
    public int getDataLength() {
        return dataLength;
    }

    /** The header of the sensor data. */
    public TiffHeader getHeader() {
        return header;
    }

    /**
     * Returns the same object as getHeader.
     */
    public TiffHeader getTiffHeader() {
        return header;
    }
}
