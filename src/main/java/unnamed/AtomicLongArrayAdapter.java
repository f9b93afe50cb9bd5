/*
 * Converts between a JSON array and an AtomicLongArray, passing each element through the wrapped
 * element adapter. Reading buffers the elements in a list first, because the AtomicLongArray must
 * be created with its final length. Writing walks the array in index order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

/** Adapt an atomic long array to respect an element type adapter. */
public class AtomicLongArrayAdapter extends TypeAdapter<AtomicLongArray> {
  public final TypeAdapter elementAdapter;
  public AtomicLongArrayAdapter(TypeAdapter elementAdapter) {
    this.elementAdapter = elementAdapter;
  }

  @Override public AtomicLongArray read(JsonReader in) throws IOException {
    List<Long> list = new ArrayList<Long>();
    in.beginArray();
    while (in.hasNext()) {
      // Each element read must be a Number, or the cast throws ClassCastException. A fractional
      // value is truncated by longValue.
      long element = ((Number) elementAdapter.read(in)).longValue();
      list.add(element);
    }
    in.endArray();
    int length = list.size();
    AtomicLongArray array = new AtomicLongArray(length);
    for (int i = 0; i < length; ++i) {
      array.set(i, list.get(i));
    }
    return array;
  }

  @Override public void write(JsonWriter out, AtomicLongArray value) throws IOException {
    out.beginArray();
    for (int i = 0, length = value.length(); i < length; i++) {
      elementAdapter.write(out, value.get(i));
    }
    out.endArray();
  }
}
