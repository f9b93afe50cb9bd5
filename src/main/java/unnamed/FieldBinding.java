package unnamed;

import java.io.IOException;

/**
 * A field of a class bound to a JSON name: it writes the field's value of
 * an object and reads a value into it.
 */
public abstract class FieldBinding {
  /**
   * The JSON name the field is written under and read from.
   */
  public final String name;
  public final boolean writable;
  public final boolean readable;

  protected FieldBinding(String name, boolean writable, boolean readable) {
    this.name = name;
    this.writable = writable;
    this.readable = readable;
  }

  /** True when the field of this object is to be written. */
  public abstract boolean isWritable(Object value) throws IOException, IllegalAccessException;

  /**
   * Writes this field's value of the given object to the writer.
   */
  public abstract void writeFrom(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

  /**
   * Reads the next JSON value into this field of the given object.
   */
  public abstract void readInto(JsonReader reader, Object value) throws IOException, IllegalAccessException;
}
