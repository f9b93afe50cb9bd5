/*
 * Checks Crc32 against the CRC-32 check value of the ASCII digits 1 to 9 and against
 * java.util.zip.CRC32 on a thousand bytes. It also checks that update calls chained from an
 * all-ones start, then invert, give the one-call checksum.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;

class Crc32Test {

    @Test
    void checksumIsTheStandardCrc32() {
        byte[] check = "123456789".getBytes(StandardCharsets.US_ASCII);
        Crc32 crc = new Crc32();
        assertEquals(0xCBF43926, crc.checksum(check, check.length));

        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            // Byte values of i * 37 vary from byte to byte, so the comparison covers more than a
            // run of zeros.
            data[i] = (byte) (i * 37);
        }
        CRC32 jdk = new CRC32();
        jdk.update(data);
        // getValue returns the checksum as an unsigned long; the cast keeps its low 32 bits to
        // match the int from checksum.
        assertEquals((int) jdk.getValue(), crc.checksum(data, data.length));
    }

    @Test
    void updatingInPiecesGivesTheSameChecksum() {
        Crc32 crc = new Crc32();
        // The running value starts at 0xFFFFFFFF and goes from call to call; invert turns it into
        // the final checksum.
        long running = crc.update(0xFFFFFFFFL, "12345".getBytes(StandardCharsets.US_ASCII), 5);
        running = crc.update(running, "6789".getBytes(StandardCharsets.US_ASCII), 4);
        assertEquals(0xCBF43926L, crc.invert(running));
        // only the given length counts, not the bytes past it
        assertEquals(0xCBF43926, crc.checksum("123456789??".getBytes(StandardCharsets.US_ASCII), 9));
    }
}
