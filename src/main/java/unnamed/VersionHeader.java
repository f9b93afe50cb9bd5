/*
 * Parses a header from a byte array. The first four bytes, read big-endian, must match one of two
 * magic values, and six fields are then read from a block that starts at byte 6, or at byte 11 for
 * MAGIC_TWO. The type byte selects a description from a properties table that a static block loads
 * once from a class resource and that all instances share. An array with any other magic leaves
 * every field at zero and the description null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Properties;

import javax.annotation.Nonnull;

public class VersionHeader {
    private byte trailerByte;
    private static final int MAGIC_ONE = 808529968;
    private static final Logger log;
    private byte majorVersion;
    private byte flagsB;
    private byte typeCode;
    private byte flagsC;
    private int magic;
    private static Properties properties = new Properties();
    private byte flagsD;
    private byte flagsE;
    private static final int MAGIC_TWO = 808529969;
    private String description;
    private static final String className = VersionHeader.class.getName();

    public String getDescription() {
        return this.description;
    }

    static {
        log = Logger.forName(className);
        InputStream propertiesStream;
        try {
            propertiesStream = VersionHeader.class.getResourceAsStream(StringCipher.decode(""));
            if (propertiesStream == null) {
                // A missing resource raises a RuntimeException, which the catch below does not
                // take, so the class fails to initialise; a read error is only logged.
                throw new RuntimeException(TextCipher.reverseXorText(""));
            }
            properties.load(propertiesStream);
            propertiesStream.close();
        } catch (IOException e3) {
            log.logFormat(e3.toString(), new Object[0]);
            log.logThrown(className, StringCipher.decode(""), e3);
        }
    }

    @Override
    @Nonnull
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(TextCipher.reverseXorText("") + Integer.toHexString(this.magic));
        sb.append(StringCipher.decode("") + this.typeCode);
        sb.append(TextCipher.reverseXorText("") + this.description);
        sb.append(StringCipher.decode("") + this.majorVersion);
        sb.append(TextCipher.reverseXorText("")); sb.append("" + this.flagsE);
        sb.append(StringCipher.decode("")); sb.append("" + this.flagsB);
        sb.append(TextCipher.reverseXorText("")); sb.append("" + this.flagsD);
        sb.append(StringCipher.decode("")); sb.append("" + this.flagsC);
        sb.append(TextCipher.reverseXorText("")); sb.append("" + this.trailerByte);
        return sb.toString();
    }

    public VersionHeader(@Nonnull byte[] data) {
        int offset;
        ByteBuffer header = ByteBuffer.wrap(data);
        // getInt moves the buffer position, but every later read uses an absolute index and
        // ignores it.
        this.magic = header.getInt();
        offset = 6;
        if (this.magic == MAGIC_TWO) {
            offset = 11;
        }
        if (this.magic != MAGIC_ONE && this.magic != MAGIC_TWO) {
            return;
        }
        this.typeCode = header.get(offset + 0);
        // The key is the signed decimal form of the byte, so 0xFF looks up "-1".
        this.description = properties.getProperty(typeCode + "");
        this.majorVersion = header.get(offset + 1);
        this.flagsE = header.get(offset + 2);
        this.flagsB = header.get(offset + 3);
        this.flagsD = header.get(offset + 4);
        this.flagsC = header.get(offset + 5);
        // Index 12 is read whatever the magic; with MAGIC_TWO it is the same byte as majorVersion.
        // The array needs at least 13 bytes, or 17 for MAGIC_TWO, or get throws
        // IndexOutOfBoundsException.
        this.trailerByte = header.get(12);
    }
}
