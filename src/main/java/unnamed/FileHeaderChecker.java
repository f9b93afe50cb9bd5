/*
 * Reads the first 12 bytes from offset 0, compares the first three as text with
 * TabMarker.decode(""), and reports a 12-byte header only on a match; mark and reset return the
 * stream to where it was.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class FileHeaderChecker extends StringDecoder2 {

    public static final int HEADER_SIZE = 12;
    private boolean headerMatched;

    @Override
    public int getHeaderLength() {
        return headerMatched ? HEADER_SIZE : 0;
    }

    @Override
    public void readHeader(@Nonnull ImageInput input) throws IOException {
        input.mark();
        byte[] bytes = new byte[HEADER_SIZE];
        input.seek(0);
        input.readFully(bytes);
        String data = new String(bytes, 0, 3);
        headerMatched = data.equals(TabMarker.decode(""));
        input.reset();
    }

}
