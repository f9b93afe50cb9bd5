/*
 * Reads an image header from a box found in the codestream. Width, height and colour depth are
 * read in that order, then one short is skipped, then a sub-header and an entry list are read from
 * the same box reader.
 */
package unnamed;

import java.io.IOException;

public class ImageHeader4 {
    private final int width;
    private final int colorDepth;
    private final int height;
    private final StringDecoderA subHeader;
    private final EntryList entries;

    public int getColorDepth() {
        return this.colorDepth;
    }

    public EntryList getEntries() {
        return this.entries;
    }

    /**
     * Every read advances the same box, so the order of these steps decides which bytes each field
     * gets.
     */
    public ImageHeader4(CodestreamReader codestreamReader) throws IOException {
        BoxReader box = codestreamReader.findBox(StringDecoder.decode(""));
        this.width = box.readInt();
        this.height = box.readInt();
        this.colorDepth = box.readShort();
        // The short after the colour depth is read only to move the reader past it.
        box.readShort();
        this.subHeader = new StringDecoderA(box);
        // the entry size depends on the sub-header version
        if (this.subHeader.getVersion() == 26625) {
            this.entries = new EntryList(box, 20);
        } else {
            this.entries = new EntryList(box, 32);
        }
    }

    public int getHeight() {
        return this.height;
    }

    public StringDecoderA getSubHeader() {
        return this.subHeader;
    }

    public int getWidth() {
        return this.width;
    }
}
