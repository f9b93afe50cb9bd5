/*
 * Passes every byte to the wrapped stream and keeps its own copy in memory. Array writes go
 * through OutputStream's default, which calls write(int) for each byte.
 */
package unnamed;

/**
 * OutputStream that can capture the written bytes.
 */
public class TeeOutputStream extends java.io.OutputStream {
    private final java.io.OutputStream delegate;
    private final java.io.ByteArrayOutputStream captured = new java.io.ByteArrayOutputStream();

    public TeeOutputStream(java.io.OutputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(int b) throws java.io.IOException {
        delegate.write(b);
        // A byte is captured only after the delegate accepts it, so a byte whose delegate write
        // throws is not kept.
        captured.write(b);
    }

    @Override
    public void flush() throws java.io.IOException {
        delegate.flush();
    }

    @Override
    public void close() throws java.io.IOException {
        delegate.close();
    }

    public byte[] getCapturedBytes() {
        return captured.toByteArray();
    }
}
