/*
 * Checks that PbmWriter writes an RGB image as a one-bit bitmap in binary (P4) and plain (P1)
 * form, and that PgmImageWriter writes grey levels in plain (P2) and binary (P5) form.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PbmWriterTest {

    /** 10 x 2: dark pixels at x = 0, 2 and 9 of row 0, at x = 9 of row 1 (mid grey counts as light). */
    private static BufferedImage image() {
        // A new TYPE_INT_RGB image starts black, so every pixel is painted white before the dark
        // ones are set.
        BufferedImage img = new BufferedImage(10, 2, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 10; x++) {
                img.setRGB(x, y, 0xFFFFFF);
            }
        }
        img.setRGB(0, 0, 0x000000);
        // 0x7F7F7F must come out dark and 0x808080 at (1, 1) light, which pins the threshold
        // between 127 and 128.
        img.setRGB(2, 0, 0x7F7F7F);
        img.setRGB(9, 0, 0x100000);
        img.setRGB(9, 1, 0xFF0000);
        img.setRGB(1, 1, 0x808080);
        return img;
    }

    @Test
    void writesBinaryRowsPaddedToWholeBytes() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new PbmWriter(true).write(image(), out, null);

        byte[] head = "P4 10 2 ".getBytes(StandardCharsets.US_ASCII);
        byte[] all = out.toByteArray();
        // Each 10-pixel row is padded from 10 bits to 2 whole bytes, so 2 rows give 4 bytes after
        // the header.
        assertEquals(head.length + 4, all.length);
        for (int i = 0; i < head.length; i++) {
            assertEquals(head[i], all[i]);
        }
        // Dark is a 1 bit, high bit first: x = 0 and x = 2 give 0xA0, and x = 9 is the second bit
        // of a row's second byte, 0x40.
        assertArrayEquals(new byte[] { (byte) 0xA0, 0x40, 0x00, 0x40 },
                java.util.Arrays.copyOfRange(all, head.length, all.length));
    }

    @Test
    void writesPlainDigits() throws Exception {
        BufferedImage img = new BufferedImage(3, 1, BufferedImage.TYPE_INT_RGB);
        img.setRGB(1, 0, 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new PbmWriter(false).write(img, out, null);

        // Pixels 0 and 2 keep the image's initial black and print as 1.
        assertEquals("P1 3 1 1 0 1 ", out.toString(StandardCharsets.US_ASCII));
    }

    @Test
    void pgmWritesTheMeanOfTheThreeChannels() throws Exception {
        BufferedImage img = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        // Channels 30, 60 and 90 average to 60.
        img.setRGB(0, 0, 0x1E3C5A);
        img.setRGB(1, 0, 0xFFFFFF);

        ByteArrayOutputStream text = new ByteArrayOutputStream();
        new PgmImageWriter(false).writeImage(img, text, null);
        String s = text.toString(StandardCharsets.US_ASCII);
        assertEquals("P2 2 1 ", s.substring(0, 7));
        assertEquals("60 255 ", s.substring(s.indexOf('\n') + 1));

        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        new PgmImageWriter(true).writeImage(img, raw, null);
        byte[] b = raw.toByteArray();
        assertEquals('5', b[1]);
        assertArrayEquals(new byte[] { 60, (byte) 255 }, java.util.Arrays.copyOfRange(b, b.length - 2, b.length));
    }
}
