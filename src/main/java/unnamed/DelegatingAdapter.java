package unnamed;

import java.io.IOException;

/**
 * Type adapter that forwards to a delegate set later, so that type adapters
 * can refer to each other recursively. Using it before the delegate is set
 * throws {@link IllegalStateException}.
 */
public class DelegatingAdapter<T> extends TypeAdapter<T> {
  private TypeAdapter<T> delegate;

  public void setDelegate(TypeAdapter<T> typeAdapter) {
    if (delegate != null) {
      throw new AssertionError();
    }
    delegate = typeAdapter;
  }

  @Override public T read(JsonReader in) throws IOException {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.read(in);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    delegate.write(out, value);
  }
}
