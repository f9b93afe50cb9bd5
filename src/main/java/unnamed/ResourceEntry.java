package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ResourceEntry extends BaseReader {

    public final String name;

    public abstract String getMimeType();

    public abstract long getLength() throws IOException;

    public abstract byte[] readRange(int from, int length) throws IOException;

    public final String getName() {
        return this.name;
    }

    public abstract InputStream openStream() throws IOException;

    public final InputStream openStreamAt(int pos) throws IOException {
        InputStream stream = openStream();
        skipTo(stream, pos);
        return stream;
    }

    public abstract byte[] readAll() throws IOException;

    public ResourceEntry(String name) {
        this.name = name;
    }
}
