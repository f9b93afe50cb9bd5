/*
 * Converts between an AtomicIntegerArray and a JSON array of integers. Writing reads each
 * element's current value in index order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Writes an {@link AtomicIntegerArray} as a JSON array of numbers.
 */
public class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {
  @Override
  public AtomicIntegerArray read(JsonReader in) throws IOException {
    // The elements are gathered in a list first because the count is only known once endArray is
    // reached.
    List<Integer> list = new ArrayList<Integer>();
    in.beginArray();
    while (in.hasNext()) {
      try {
        list.add(in.nextInt());
      } catch (NumberFormatException e) {
        // A NumberFormatException from nextInt surfaces wrapped in DateParseException.
        throw new DateParseException(e);
      }
    }
    in.endArray();
    int length = list.size();
    AtomicIntegerArray array = new AtomicIntegerArray(length);
    for (int i = 0; i < length; ++i) {
      array.set(i, list.get(i));
    }
    return array;
  }

  @Override
  public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
    out.beginArray();
    for (int i = 0, length = value.length(); i < length; i++) {
      out.value(value.get(i));
    }
    out.endArray();
  }
}
