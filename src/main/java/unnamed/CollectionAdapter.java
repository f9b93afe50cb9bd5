/*
 * Writes a collection as a JSON array through an element adapter and reads an array back into a
 * collection made by the supplied provider; JSON null maps to null both ways.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Writes a collection as a JSON array and reads an array into a new
 * collection, each element through the element type's adapter.
 */
@SuppressWarnings("rawtypes")
public final class CollectionAdapter<E> extends TypeAdapter {
  private final Gson context;
  private final Type elementType;
  private final TypeAdapter<E> elementTypeAdapter;
  private final Provider2<? extends Collection<E>> constructor;

  @SuppressWarnings("unchecked")
  public CollectionAdapter(Gson context, Type elementType, TypeAdapter<?> elementTypeAdapter,
      Provider2<? extends Collection<E>> constructor) {
    this.context = context;
    this.elementType = elementType;
    this.elementTypeAdapter = (TypeAdapter<E>) elementTypeAdapter;
    this.constructor = constructor;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // The provider supplies a new collection for each read, and elements are added in array order.
    Collection<E> collection = constructor.get();
    in.beginArray();
    while (in.hasNext()) {
      collection.add(elementTypeAdapter.read(in));
    }
    in.endArray();
    return collection;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter out, Object value) throws IOException {
    Collection<E> collection = (Collection<E>) value;
    if (collection == null) {
      out.nullValue();
      return;
    }
    out.beginArray();
    for (E element : collection) {
      TypeAdapter<E> adapter = elementTypeAdapter;
      // When the declared element type is Object or a type variable, the element's runtime class
      // picks the adapter: an Integer in a List<Object> is written with the Integer adapter, not
      // the Object one. Null elements always use the element adapter.
      if (element != null && elementType != element.getClass()
          && (elementType == Object.class || elementType instanceof java.lang.reflect.TypeVariable)) {
        // the declared element type says nothing: write the element as what it is
        adapter = (TypeAdapter<E>) context.getAdapter(element.getClass());
      }
      adapter.write(out, element);
    }
    out.endArray();
  }
}
