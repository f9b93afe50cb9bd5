/*
 * Converts between Java arrays and JSON arrays, with JSON null and a null array standing for each
 * other in both directions. Read collects each element through the component adapter into a list,
 * then copies it into a new array of the component type. Write sends each element to an adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes an array as a JSON array and reads a JSON array into a new array of
 * the component type.
 */
public final class ArrayAdapter<E> extends TypeAdapter<Object> {
  private final Gson context;
  private final TypeAdapter<E> componentTypeAdapter;
  private final Class<E> componentType;

  @SuppressWarnings("unchecked")
  public ArrayAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<?> componentType) {
    this.context = context;
    this.componentTypeAdapter = componentTypeAdapter;
    this.componentType = (Class<E>) componentType;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // The element count is known only at the closing bracket, so elements are gathered in a list
    // before the array is sized.
    List<E> list = new ArrayList<E>();
    in.beginArray();
    while (in.hasNext()) {
      list.add(componentTypeAdapter.read(in));
    }
    in.endArray();
    int size = list.size();
    Object array = Array.newInstance(componentType, size);
    for (int i = 0; i < size; i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter out, Object array) throws IOException {
    if (array == null) {
      out.nullValue();
      return;
    }
    out.beginArray();
    for (int i = 0, length = Array.getLength(array); i < length; i++) {
      E value = (E) Array.get(array, i);
      TypeAdapter<E> adapter = componentTypeAdapter;
      // With component type Object, a non-null element such as a String is written by the
      // context's adapter for its runtime class; null elements and other component types use the
      // given adapter.
      if (value != null && componentType == Object.class && value.getClass() != Object.class) {
        // the declared component type says nothing: write the value as what it is
        adapter = (TypeAdapter<E>) context.getAdapter(value.getClass());
      }
      adapter.write(out, value);
    }
    out.endArray();
  }
}
