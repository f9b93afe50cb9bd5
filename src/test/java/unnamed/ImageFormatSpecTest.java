/*
 * Builds a little-endian TIFF with model E-1 and a maker note holding black levels and,
 * optionally, valid bits, and wraps it in ImageMetadataTree. Runs ImageFormatSpec.prepare and then
 * processImage on a 16-bit grey row. The results show samples stretched from the black level to a
 * white set by the valid bits, or by twelve bits when none are stored.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageFormatSpecTest {

    /**
     * A little-endian file: IFD0 at 8 with the model, the Olympus maker note's IFD at 40 with
     * the black levels (SHORT[4] at 100) and, where given, the valid bits (SHORT[2]).
     */
    private static ImageMetadataTree metadata(int validBits) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        // The 4 ASCII bytes, E-1 and its terminator, fit inside the entry's value. The next offset
        // is 0.
        b.putShort((short) 1).putShort((short) 0x0110).putShort(TiffField.ASCII).putInt(4)
                .put("E-1\0".getBytes(StandardCharsets.US_ASCII)).putInt(0);
        b.position(40);
        // The entry count is 2 with valid bits and 1 without.
        b.putShort((short) (validBits > 0 ? 2 : 1));
        // Four SHORTs take 8 bytes, too many for the value field, so it holds offset 100.
        b.putShort((short) ExifReader2.BLACK_LEVEL).putShort(TiffField.SHORT).putInt(4).putInt(100);
        if (validBits > 0)
            b.putShort((short) ExifReader2.VALID_BITS).putShort(TiffField.SHORT).putInt(2)
                    .putShort((short) validBits).putShort((short) validBits);
        b.putInt(0);
        b.position(100);
        // Black levels 64, 32, 32, 64. The expected results match a black of 64.
        b.putShort((short) 64).putShort((short) 32).putShort((short) 32).putShort((short) 64);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);

        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.writeChain(in, 8);
        ExifMetadata exif = new ExifMetadata();
        ifd0.putDirectory("", exif);
        ExifReader2 makerNote = new ExifReader2();
        makerNote.readDirectory(in, 40);
        exif.putDirectory("", makerNote);
        return new ImageMetadataTree(ifd0, in, new StringDecoder2());
    }

    // Stretches the samples 64, 543, 1023 and 4000 of a 16-bit image from black..white.
    private static int[] stretch(ImageMetadataTree metadata) throws Exception {
        BufferedImage image = new BufferedImage(4, 1, BufferedImage.TYPE_USHORT_GRAY);
        image.getRaster().setSamples(0, 0, 4, 1, 0, new int[] { 64, 543, 1023, 4000 });
        EvalInput input = new EvalInput(image, metadata, new TypedReadParam(ImageReaderBase3.defaultHandler));
        ImageFormatSpec spec = new ImageFormatSpec();
        spec.prepare(input);
        spec.processImage(input);
        // Reads back the four samples of band 0 after processing.
        return input.getImage().getRaster().getSamples(0, 0, 4, 1, 0, new int[4]);
    }

    @Test
    void stretchesFromTheBlackLevelToTheWhiteOfTheValidBits() throws Exception {
        // 10 valid bits: white 1023, black 64
        assertArrayEquals(new int[] { 0, 32733, 65535, 65535 }, stretch(metadata(10)));
    }

    @Test
    void withoutValidBitsTwelveBitsAreTaken() throws Exception {
        // white 4095: 4000 stays below it
        assertArrayEquals(new int[] { 0, 7787, 15591, 63991 }, stretch(metadata(0)));
    }
}
