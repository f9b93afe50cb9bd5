/*
 * Writes a BufferedImage as a PGM file. The header holds the binary (P5) or text (P2) magic, the
 * width, the height and a FormatStrings text. The body is one gray value per pixel, in row order.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PgmImageWriter extends ImplSuffixes
{

    public PgmImageWriter(final boolean binary)
    {
        super(binary);
    }

    public void writeImage(final BufferedImage image, final OutputStream out, final Map map)
        throws FormatException, IOException
    {
        // global header
        out.write('P');
        out.write(binary ? '5' : '2');
        out.write(' ');

        // width
        final int w = image.getWidth();
        final int h = image.getHeight();
        out.write(("" + w).getBytes());
        out.write(' ');

        // height
        out.write(("" + h).getBytes());
        out.write(' ');

        out.write(FormatStrings.decodeString("").getBytes());
        out.write('\n');

        // pixel data
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                final int rgb = image.getRGB(x, y);
                // Shift binds tighter than &, so each line extracts one 8-bit channel, and the
                // alpha channel is ignored.
                final int r = 255 & rgb >> 16;
                final int g = 255 & rgb >> 8;
                final int b = 255 & rgb >> 0;

                // Gray is the integer mean of the channels, so (255 + 128 + 64) / 3 gives 149.
                final int gray = (r + g + b) / 3;
                if (binary) {
                    out.write((byte)gray);
                } else {
                    // Text mode separates values with single spaces only and puts no line breaks
                    // between rows.
                    out.write(("" + gray).getBytes());
                    out.write(' ');
                }
            }
        }
    }
}
