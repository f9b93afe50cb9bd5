package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

/** Builds little-endian IFDs of {tag, type, count, value} entries and the metadata tree around them. */
final class Rw2Fixture {

    private Rw2Fixture() {
    }

    /** The IFD at 8, its out-of-line values from 200 on ({tag, type, count, -1} takes the next of extra). */
    static ImageInputWrapper ifd(int[][] entries, short[]... extra) {
        // The 8-byte header stays zero, and the directory starts at offset 8.
        ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        b.putShort((short) entries.length);
        // n entries end at 8 + 2 + 12n + 4. For 15 entries that is 194, which still fits below
        // 200, but 16 entries would run past it.
        int at = 200;
        int x = 0;
        for (int[] e : entries) {
            b.putShort((short) e[0]).putShort((short) e[1]).putInt(e[2]);
            if (e[3] == -1) {
                // The entry points at the values. Absolute puts write the shorts there without
                // moving the position of the directory.
                b.putInt(at);
                for (short s : extra[x++]) {
                    b.putShort(at, s);
                    at += 2;
                }
            } else {
                // Any other value goes inline as a 4-byte int.
                b.putInt(e[3]);
            }
        }
        // A next-directory offset of 0 ends the chain.
        b.putInt(0);
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        return in;
    }

    /** IFD0 whose first directory holds the camera's directory, as a raw reader's tree has them. */
    static ExifMetadata tree(IFDReference camera) {
        ExifMetadata ifd0 = new ExifMetadata();
        ExifMetadata first = new ExifMetadata();
        // Each directory is put under the empty name.
        ifd0.putDirectory("", first);
        first.putDirectory("", camera);
        return ifd0;
    }

    static EvalInput input(ImageMetadataTree tree) {
        return new EvalInput(new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB), tree,
                new TypedReadParam(ImageReaderBase3.defaultHandler));
    }

    /** A Panasonic raw IFD0: sensor borders 4..7, black levels 0x1c..0x1e, white balance levels 0x24..0x26. */
    static LazyMetadataSegment rawSegment() throws Exception {
        int s = TiffField.SHORT;
        LazyMetadataSegment seg = new LazyMetadataSegment();
        // Every value fits inline, so no extra arrays are needed.
        seg.readNextOffset(ifd(new int[][] {
                { 4, s, 1, 8 }, { 5, s, 1, 12 }, { 6, s, 1, 68 }, { 7, s, 1, 92 },
                { 0x1c, s, 1, 100 }, { 0x1d, s, 1, 104 }, { 0x1e, s, 1, 112 },
                { 0x24, s, 1, 4096 }, { 0x25, s, 1, 8192 }, { 0x26, s, 1, 16384 } }), 8);
        return seg;
    }
}
