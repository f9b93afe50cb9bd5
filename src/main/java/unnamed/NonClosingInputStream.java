package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class NonClosingInputStream extends InputStream {
  private final InputStream source;

  public NonClosingInputStream(InputStream in) {
    this.source = in;
  }
  
  @Override
  public int read() throws IOException {
    return source.read();
  }

  @Override
  public int read(byte b[], int off, int len) throws IOException {
    return source.read(b, off, len);
  }
  
  @Override
  public void close() {
    // Overriding the close method to do nothing, so the wrapped stream stays open
  }
}
