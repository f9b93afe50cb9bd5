/*
 * Parses a chunk body laid out as a keyword, a zero byte and then text, decoding both parts as
 * ISO-8859-1. In verbose mode both parts are printed, and toEntry exposes them as a
 * TextMetadataEntry.
 */
package unnamed;

import java.io.IOException;

public class TextChunk extends Chunk {

    public final String keyword;

    public final String text;

    public TextChunk(int p0, int p1, int p2, byte[] p3) throws CodecException, IOException {
        super(p0, p1, p2, p3);
        int i = this.indexOfNull(p3);
        // A body with no zero separator is malformed, so construction fails with CodecException.
        if (i < 0) {
            throw new CodecException(ChunkMessages.decode(""));
        }
        else {
            this.keyword = new String(p3, 0, i, "ISO-8859-1");
            // The text starts just past the separator: for the 6-byte body Ab, zero, xyz, i is 2
            // and the text is the last 3 bytes.
            String s = new String(p3, i + 1, p3.length - (i + 1), "ISO-8859-1");
            this.text = s;
            if (this.isVerbose()) {
                System.out.println(new StringBuffer().append(jj2000.j2k.util.CON.K("")).append(this.keyword).toString());
                System.out.println(new StringBuffer().append(ChunkMessages.decode("")).append(this.text).toString());
            }
            return;
        }
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getText() {
        return this.text;
    }

    public MetadataEntry toEntry() {
        return new TextMetadataEntry(this.keyword, this.text);
    }
}
