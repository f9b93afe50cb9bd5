/*
 * Decodes pixels whose colour channels are picked out of a packed value by red, green and blue bit
 * masks, and returns each one as an opaque 0xAARRGGBB int. The constructor reads the three masks
 * from the start of the data array and works out a signed shift for each channel. readPixel reads
 * one 8-, 16-, 24- or 32-bit value and advances position by its byte count. nextRow then skips
 * bytes until position is a multiple of four, so it has to run at the end of each row for the row
 * padding to line up.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitMaskPixelReader extends ImageDecoder4{

    /** Bytes consumed so far; used to pad rows to a multiple of four bytes. */
    private int position = 0;

    /**
     * These are the raw masks read from the data array. Each one is applied to every pixel value
     * with a plain AND.
     */
    private final int redMask;
    private final int greenMask;
    private final int blueMask;

    /**
     * Signed shifts from countBitShift: a positive value shifts right and a negative value shifts
     * left, so each channel ends up in the low 8 bits.
     */
    private final int redShift;
    private final int greenShift;
    private final int blueShift;

    public void nextRow() throws CodecException, IOException {
        // Position is a running byte total across rows, so the padding comes from it. Example:
        // after five 24-bit pixels position is 15, and one byte is skipped to reach 16.
        while (position % 4 != 0) {
            byteReader.readValue(ActionKeys.decode(""), inputStream, UniqueList.xorReverse(""));
            position++;
        }
    }

    /**
     * Reads the red, green and blue masks from {@code data}.
     */
    public BitMaskPixelReader(final PackedRecord record,
		final byte[] data, final byte[] extra) throws CodecException, IOException {
        super(record, data, extra);
        // A new stream over data, so the masks are read from its start in the order red, green,
        // blue.
        final InputStream stream = new ByteArrayInputStream(data);
        redMask = byteReader.writeStream(UniqueList.xorReverse(""), stream,
			ActionKeys.decode(""));
        greenMask = byteReader.writeStream(UniqueList.xorReverse(""), stream,
			ActionKeys.decode(""));
        blueMask = byteReader.writeStream(UniqueList.xorReverse(""), stream,
			ActionKeys.decode(""));
        // The shifts can only be derived once all three masks are known.
        redShift = countBitShift(redMask);
        greenShift = countBitShift(greenMask);
        blueShift = countBitShift(blueMask);
    }

    /**
 * Counts the number of bits the color component should be shifted.
 *  @param mask the color mask
 * @return the number of bits the color component should be shifted.
*/
    private int countBitShift(final int mask){
        // Counts the trailing zero bits, then the run of one bits above them, and returns zeros -
        // (8 - ones), which lines the top of the run up with bit 7. Example: 0xF800 has 11 zeros
        // and 5 ones, giving 11 - 3 = 8. Mask 0x1F gives 0 - 3 = -3, which means a left shift by
        // 3.
        int rightZeros = 0;
        int left = mask;
        // The left != 0 guard stops a zero mask from looping forever. For mask 0 both counts stay
        // at 0 and the result is -8.
        while (left != 0 && (left & 1) == 0){
            // ANDing with 0x7fffffff clears the sign bit that >> copies in, so a mask with bit 31
            // set still shifts down to zero.
            left = (left >> 1)&0x7fffffff;
            rightZeros++;
        }
        int rightOnes = 0;
        while ((left & 1) == 1) {
            left = (left >> 1)&0x7fffffff;
            rightOnes++;
        }
        //get right shift number
        int result = rightZeros-(8-rightOnes);
        return result;
    }

    public int readPixel() throws CodecException, IOException {
        final int value;
        // Only these four bit depths are accepted; any other header.field9 value throws
        // CodecException. The 8-bit case reads imageData at position instead of reading from
        // inputStream.
        if (header.field9 == 8) {
            value = imageData[position+ 0] & 0xFF;
            position++;
        } else if (header.field9 == 24) {
            value = byteReader.writeStreamWithOrder(UniqueList.xorReverse(""), inputStream,
                ActionKeys.decode(""));
            position += 3;
        } else if (header.field9 == 32) {
            value = byteReader.writeStream(UniqueList.xorReverse(""), inputStream,
                ActionKeys.decode(""));
            position += 4;
        } else if (header.field9 == 16) {
            value = byteReader.readStream(UniqueList.xorReverse(""), inputStream,
                ActionKeys.decode(""));
            position += 2;
        } else {
            throw new CodecException(UniqueList.xorReverse("")
				+ header.field9);
        }

        int r = value & redMask;
        int g = value & greenMask;
        int b = value & blueMask;

        r = redShift>=0 ? r>>redShift : r<<-redShift;
        g = greenShift>=0 ? g>>greenShift : g<<-greenShift;
        b = blueShift>=0 ? b>>blueShift : b<<-blueShift;

        // The masks supply no alpha, so every pixel is fully opaque.
        final int alpha = 0xff;

        // Example: the 16-bit value 0xFFFF with masks 0xF800, 0x07E0 and 0x001F gives r=0xF8,
        // g=0xFC, b=0xF8 and the pixel 0xFFF8FCF8.
        final int pixel = (alpha << 24)
		|(r << 16)
		|(g << 8)
		|(b << 0);

        return pixel;
    }

}
