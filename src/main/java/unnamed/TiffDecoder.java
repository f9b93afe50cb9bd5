package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A superclass for decoding a TIFF image from a TIFF file.
 */

public abstract class TiffDecoder implements Convertible, ImageWriterOptions
{
    public final PixelWriter header;
    private int stepCount = 0;
    public final int[] bitsPerSample;
    public final int rowSize;
    public final int predictor;
    public final int[] previousRow;  // for subtractive predictor

    public TiffDecoder( 
            PixelWriter header, int[] bitsPerSample, int predictor,
            int rowSize)
    {
        this.header = header;
        this.bitsPerSample = bitsPerSample;
        this.rowSize = rowSize;
        this.predictor = predictor;
        this.previousRow = new int[rowSize];  // filled with zeros
    }

    /*
     * readSamples reads some number of samples from the bitstream.
     * Samples with fewer than 8 bits are scaled up to 8 bits (the low bits
     * are filled with ones if the lowest sample bit is set); samples with
     * more than 8 bits are shifted down to 8 bits.
     */
    public int[] readSamples(BitReader2 stream)
            throws CodecException, IOException
    {
        int count = bitsPerSample.length;
        int[] samples = new int[count];
        for (int i = 0; i < count; i++) {
            int numBits = bitsPerSample[i];
            int value = stream.readBits(numBits);
            if( numBits < 8 ) {
                int firstBit = value & 1;
                value = value << (8 - numBits);
                if( firstBit > 0)
                	value |= ((1 << (8-numBits)) - 1);
            } else if (numBits > 8) {
        		value >>= (numBits - 8);
        	}
            
            samples[i] = value;
        }
        return samples;
    }

    /*
     * Implemented by subclasses to write the decoded pixels to the image.
     */

    public abstract void writeImage(BufferedImage image)
            throws CodecException, IOException;

    /*
     * decompress the byteArray, if necessary.
     * This is an "if-then-else" for different types of decompression.
     */
    public byte[] decompress(byte[] byteArray, int compression,
                             int rowSize)
            throws CodecException, IOException
    {
        byte[] result = null;
        switch (compression) {
            case 1:
                result = byteArray;
                break;
            case 2:
            	throw new CodecException(MessageTexts.get("") + compression);
            case 32773:
                PackBitsDecoder decoder = new PackBitsDecoder();
                result = decoder.decode(byteArray, rowSize);
                stepCount++;
                break;
            case 5:
            	InputStream ins = new ByteArrayInputStream(byteArray);
                int initialCodeSize = 8;
                LzwDecoder lzwDecoder = new LzwDecoder(initialCodeSize, 77);
                lzwDecoder.enableEarlyChange();
           	 	result = lzwDecoder.decode(ins, rowSize);
           	 	break;
            default:
                throw new CodecException(jj2000.j2k.nUl.K("") + compression);
        }
        return result;
    }

    /*
     * applyPredictor undoes the color predictor by side effect.
     * Each returned result is identical to the input array.
     */
    public int[] applyPredictor(int[] values, int y)
    {
        if (predictor == 2) {  // subtractive predictor
            for (int x = 0; x < values.length; x++) {
                if (y > 0) {
                    values[x] = 0xFF & (values[x] + previousRow[x]);
                }
                previousRow[x] = values[x];
            }
        }
        return values;
    }

	
}
