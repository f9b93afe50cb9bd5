package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the samples of a plain (text) portable anymap raster: tokens
 * separated by white space, where a '#' starts a comment that runs to the
 * end of its line.
 */
public class TextTokenReader {

    private final InputStream in;

    public TextTokenReader(final InputStream in) {
        this.in = in;
    }

    /**
     * The next token.
     *
     * @throws EOFException where the stream ends before a token
     */
    public String nextToken() throws IOException {
        int c = in.read();
        // Skips white space and whole comments until a token's first character or the end of the
        // stream.
        while (c >= 0 && (Character.isWhitespace(c) || c == '#')) {
            if (c == '#') {
                // Gives back the line end or -1; the read below then moves past it.
                c = skipComment(c);
            }
            c = in.read();
        }
        if (c < 0) {
            throw new EOFException();
        }
        final StringBuilder token = new StringBuilder();
        // A '#' ends a token even with no white space before it.
        while (c >= 0 && !Character.isWhitespace(c) && c != '#') {
            token.append((char) c);
            c = in.read();
        }
        // a comment right after the token runs to the end of its line
        if (c == '#') {
            // The comment's line end is consumed too, so the next call starts on the next line.
            skipComment(c);
        }
        return token.toString();
    }

    /** Reads past a comment to the end of its line; gives the character that ends it. */
    private int skipComment(int c) throws IOException {
        while (c >= 0 && c != '\n' && c != '\r') {
            c = in.read();
        }
        return c;
    }
}
