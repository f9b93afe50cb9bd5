/*
 * Reads single-component 8-bit samples from a binary gray image file through a RandomAccessFile.
 * The constructor checks a two-byte magic and parses the width, height and maximum value as ASCII
 * integers, counting bytes in position so that it ends at the first sample byte. getInternCompData
 * then seeks straight to each row of a requested region and returns the samples as level-shifted
 * ints.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PgmImageSource extends AbstractTileSource {

    private RandomAccessFile file;

    private int nomRangeBits;

    /**
     * Bytes read so far; once the header is parsed it is the offset of the first sample.
     */
    private int position;

    private byte[] rowBuffer;

    private IntComponentData intCompBuffer;

    /**
     * Subtracted from each sample, mapping 0..255 onto -128..127.
     */
    public static int levelShift;

    static {
        levelShift = 128;
    }

    public SampleRegion getCompData(SampleRegion region, int comp) {
        return getInternCompData(region, comp);
    }

    public int getFixedPoint(int comp) {
        if (comp != 0) {
            throw new IllegalArgumentException();
        } else {
            return 0;
        }
    }

    /**
     * Accumulates decimal digits until a space, tab, CR or LF, and consumes that delimiter; the
     * bytes "256 " yield 256.
     */
    private int readAsciiInt() throws IOException, EOFException {
        int result = 0;
        byte bval;
        for (bval = readNextByte(); bval != 32 && bval != 10 && bval != 9 && bval != 13; bval = readNextByte()) {
            result = result * 10 + bval - 48;
        }
        return result;
    }

    /**
     * Each read goes through here so position stays in step with the file pointer.
     */
    private byte readNextByte() throws IOException, EOFException {
        this.position++;
        return this.file.readByte();
    }

    public PgmImageSource(RandomAccessFile in) throws EOFException, IOException {
        this.file = in;
        this.readMagic();
        this.skipWhitespace();
        this.tileWidth = this.readAsciiInt();
        this.skipWhitespace();
        this.tileHeight = this.readAsciiInt();
        this.skipWhitespace();
        // the maximum gray value is read but not used
        this.readAsciiInt();
        this.numComps = 1;
        this.nomRangeBits = 8;
    }

    public final SampleRegion getInternCompData(SampleRegion region, int comp) {
        if (comp != 0) {
            throw new IllegalArgumentException();
        } else {
            // data type 3 holds int samples; other regions are read through the int buffer
            if (region.getDataType() != 3) {
                // A region of another type is swapped for the shared int buffer, so the caller
                // gets that buffer back and the next call overwrites it.
                if (this.intCompBuffer == null) {
                    this.intCompBuffer = new IntComponentData(region.x, region.y, region.width, region.height);
                } else {
                    this.intCompBuffer.x = region.x;
                    this.intCompBuffer.y = region.y;
                    this.intCompBuffer.width = region.width;
                    this.intCompBuffer.height = region.height;
                }
                region = this.intCompBuffer;
            }
            int[] samples = (int[]) region.getData();
            // Samples are reallocated only when missing or too small, so a larger array is reused.
            if (samples == null || samples.length < region.width * region.height) {
                samples = new int[region.width * region.height];
                region.setData(samples);
            }
            if (this.rowBuffer == null || this.rowBuffer.length < region.width) {
                this.rowBuffer = new byte[region.width];
            }
            try {
                int endRow = region.y + region.height;
                for (int i = region.y; i < endRow; i++) {
                    // A row starts at position + i * tileWidth + region.x; with width 100, x 10
                    // and row 2 that is position + 210.
                    this.file.seek((long) (this.position + i * this.tileWidth + region.x));
                    this.file.read(this.rowBuffer, 0, region.width);
                    // Each row is filled from its last sample backwards; for width 4 and the
                    // second row, k runs from 7 down to 4.
                    int k = (i - region.y) * region.width + region.width - 1;
                    for (int j = region.width - 1; j >= 0; k--) {
                        samples[k] = (this.rowBuffer[j] & 255) - levelShift;
                        j--;
                    }
                }
            } catch (IOException e) {
                jj2000.j2k.JJ2KExceptionHandler.handleException(e);
            }
            region.progressive = false;
            region.offset = 0;
            // Samples are packed with no gaps, so the scan width equals the region width.
            region.scanWidth = region.width;
            return region;
        }
    }

    public boolean hasTile(int tile) {
        // Tile 0 is the only tile accepted, and it reports false.
        if (tile != 0) {
            throw new IllegalArgumentException();
        } else {
            return false;
        }
    }

    public PgmImageSource(String imgFileName) throws IOException {
        this(new RandomAccessFile(imgFileName, FormatNames.decode("")));
    }

    public String toString() {
        return TabMarker.decode("") + this.tileWidth + FormatNames.decode("") + this.tileHeight + TabMarker.decode("") + FormatNames.decode("") + this.file.toString();
    }

    public int getNomRangeBits(int c) {
        if (c != 0) {
            throw new IllegalArgumentException();
        } else {
            return this.nomRangeBits;
        }
    }

    public PgmImageSource(File imgFile) throws IOException {
        this(new RandomAccessFile(imgFile, TabMarker.decode("")));
    }

    /**
     * Skips blanks and lines starting with '#' up to the next CR or LF, then steps back one byte
     * so the first non-blank byte is read again.
     */
    private void skipWhitespace() throws IOException, EOFException {
        boolean done = false;
        while (!done) {
            byte val = this.readNextByte();
            if (val == 35) {
                while (val != 10 && val != 13) {
                    val = this.readNextByte();
                }
            } else if (val != 9 && val != 10 && val != 13 && val != 32) {
                done = true;
            }
        }
        this.position--;
        this.file.seek((long) this.position);
    }

    /**
     * Closes the file and drops it, so this instance can read no more.
     */
    public void initialize() throws IOException {
        this.file.close();
        this.file = null;
    }

    /**
     * Compares the first two bytes with a fixed magic; a mismatch throws IllegalArgumentException,
     * with a separate message when the second byte is 50.
     */
    private void readMagic() throws IOException, EOFException {
        byte[] magic = {80, 53};
        for (int i = 0; i < 2; i++) {
            byte val = this.readNextByte();
            if (val != magic[i]) {
                if (i != 1 || val != 50) {
                    throw new IllegalArgumentException(FormatNames.decode(""));
                }
                throw new IllegalArgumentException(TabMarker.decode(""));
            }
        }
    }
}
