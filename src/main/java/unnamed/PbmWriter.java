/*
 * Writes an image as PBM, in packed binary form (P4) or plain text form (P1) depending on the
 * binary flag. After the header, each pixel is reduced to one bit by its mean brightness.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PbmWriter extends ImplSuffixes
        implements ImageWriterHook {
    public PbmWriter(boolean binary) {
        super(binary);
    }

    public void write(final BufferedImage img, final OutputStream out, final Map hints)
            throws FormatException, IOException {

        /* PBM HEADER */

        out.write((int) 'P');
        // '4' selects packed binary rows, '1' selects plain digits.
        out.write(this.binary ? (int) '4' : (int) '1');
        out.write((int) ' ');

        final int width = img.getWidth();
        final int height = img.getHeight();

        // Width and height are written as decimal ASCII, separated by spaces; PBM has no
        // maximum-value field.
        out.write((((String) "") + width).getBytes());
        out.write((int) ' ');
        out.write((((String) "") + height).getBytes());
        out.write((int) ' ');

        int bbi = 0;
        int bbv = 0;

        for (int y = 0; y < height; y += 1) {
            for (int x = 0; x < width; x += 1) {
                final int argb = img.getRGB(x, y);

                final int red = (0xFF & (argb >> 16));
                final int green = (0xFF & (argb >> 8));
                final int blue = (0xFF & (argb >> 0));

                // Brightness is the plain mean of red, green and blue, with alpha ignored. Above
                // 127 counts as white (0), otherwise black (1); e.g. grey 128 gives 0 and 127
                // gives 1.
                int bv = (red + green + blue) / 3;

                if (bv > 0x7F) {
                    bv = 0x0;
                } else {
                    bv = 0x1;
                }

                // Bits fill from the most significant end: each pixel shifts the earlier ones
                // left, and a byte is written once eight are collected.
                if (this.binary) {
                    bbv <<= 1;
                    bbv |= (0x1 & bv);

                    bbi += 1;

                    if (bbi >= Byte.SIZE) {
                        out.write((byte) bbv);
                        bbv = 0;
                        bbi = 0;
                    }
                } else {
                    // Each pixel becomes "0" or "1" followed by a space, with no line breaks
                    // between rows.
                    out.write((((String) "") + bv).getBytes());
                    out.write((int) ' ');
                }
            }

            // Every row ends on a byte boundary: a 10-pixel row writes one full byte, then its
            // last 2 bits shifted up with six zero bits below.
            if (this.binary && (bbi > 0)) {
                bbv <<= (Byte.SIZE - bbi);
                out.write((byte) bbv);
                bbv = 0;
                bbi = 0;
            }
        }
    }
}
