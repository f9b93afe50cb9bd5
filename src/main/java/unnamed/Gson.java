/*
 * Looks up the adapter for a type by asking a fixed, ordered list of factories and keeping the
 * first non-null answer in a shared cache. When building one type's adapter requests that same
 * type again on the same thread, the inner request gets a placeholder DelegatingAdapter, which is
 * pointed at the real adapter once the outer request finishes. convert and read bridge between
 * values and parse trees by writing JSON text with one adapter and reading it back with another.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the adapter for a type: asks its factories in order and keeps the
 * first adapter one gives. A type that refers to itself gets a delegating
 * adapter while its own adapter is being made.
 */
public final class Gson {
  /**
   * Per-thread map of the types whose adapters are being built right now, each with its
   * placeholder. It exists only while an outermost getAdapter call is running on that thread.
   */
  private final ThreadLocal<Map<TypeKey<?>, DelegatingAdapter<?>>> calls = new ThreadLocal<>();
  /**
   * Shared between threads. Two threads may each build an adapter for the same type, and the later
   * put replaces the earlier entry.
   */
  private final Map<TypeKey<?>, TypeAdapter<?>> cache = new ConcurrentHashMap<>();
  private final List<ConverterFactory> factories;

  public Gson() {
    GsonContext constructors = new GsonContext();
    FieldFilter excluder = new FieldFilter();
    NamingStrategy naming = Field::getName;
    // Order decides precedence because the first factory that answers wins. AnnotatedFieldScanner
    // is last, so it is asked only after every other factory has declined.
    List<ConverterFactory> list = new ArrayList<>();
    list.add(DynamicValueAdapter.FACTORY);
    list.add(excluder);
    list.add(BuiltinTypeAdapters.stringFactory);
    list.add(BuiltinTypeAdapters.integerFactory);
    list.add(BuiltinTypeAdapters.primitiveBooleanFactory);
    list.add(BuiltinTypeAdapters.byteFactory);
    list.add(BuiltinTypeAdapters.shortFactory);
    list.add(BuiltinTypeAdapters.newPrimitiveFactory(long.class, Long.class, BuiltinTypeAdapters.numberTypeAdapter));
    list.add(BuiltinTypeAdapters.newPrimitiveFactory(double.class, Double.class, BuiltinTypeAdapters.doubleAdapter));
    list.add(BuiltinTypeAdapters.newPrimitiveFactory(float.class, Float.class, BuiltinTypeAdapters.floatAdapter));
    list.add(BuiltinTypeAdapters.numberFactory);
    list.add(BuiltinTypeAdapters.atomicIntegerFactory);
    list.add(BuiltinTypeAdapters.atomicBooleanFactory);
    list.add(BuiltinTypeAdapters.newExactClassFactory(java.util.concurrent.atomic.AtomicLongArray.class, new AtomicLongArrayAdapter(BuiltinTypeAdapters.numberTypeAdapter).wrapped()));
    list.add(BuiltinTypeAdapters.atomicIntegerArrayFactory);
    list.add(BuiltinTypeAdapters.characterFactory);
    list.add(BuiltinTypeAdapters.stringBuilderFactory);
    list.add(BuiltinTypeAdapters.stringBufferFactory);
    list.add(BuiltinTypeAdapters.newExactClassFactory(java.math.BigDecimal.class, BuiltinTypeAdapters.bigDecimalAdapter));
    list.add(BuiltinTypeAdapters.newExactClassFactory(java.math.BigInteger.class, BuiltinTypeAdapters.bigIntegerAdapter));
    list.add(BuiltinTypeAdapters.urlFactory);
    list.add(BuiltinTypeAdapters.uriFactory);
    list.add(BuiltinTypeAdapters.uuidFactory);
    list.add(BuiltinTypeAdapters.currencyFactory);
    list.add(BuiltinTypeAdapters.localeFactory);
    list.add(BuiltinTypeAdapters.inetAddressFactory);
    list.add(BuiltinTypeAdapters.bitSetFactory);
    list.add(DateTypeAdapter.FACTORY);
    list.add(BuiltinTypeAdapters.calendarFactory);
    list.add(TimeAdapter.FACTORY);
    list.add(BuiltinTypeAdapters.timeZoneFactory);
    list.add(BuiltinTypeAdapters.typeElementFactory);
    list.add(BuiltinTypeAdapters.classFactory);
    list.add(new CollectionAdapterFactory(constructors));
    list.add(BuiltinTypeAdapters.objectFactory);
    list.add(new ArrayTypeAdapterFactory());
    list.add(new AnnotatedFieldScanner(constructors, naming, excluder, new AdapterFactory()));
    this.factories = Collections.unmodifiableList(list);
  }

  /** The adapter for the type. */
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> getAdapter(TypeKey<T> type) {
    TypeAdapter<?> cached = cache.get(type);
    if (cached != null) {
      return (TypeAdapter<T>) cached;
    }
    // Only the call that creates the thread's map removes it in the finally block, so nested calls
    // reuse the map and the outermost call cleans it up.
    Map<TypeKey<?>, DelegatingAdapter<?>> threadCalls = calls.get();
    boolean requiresThreadLocalCleanup = false;
    if (threadCalls == null) {
      threadCalls = new HashMap<>();
      calls.set(threadCalls);
      requiresThreadLocalCleanup = true;
    }
    // A nested request for a type that is still being built gets the placeholder instead of
    // starting again, which stops endless recursion on self-referencing types.
    DelegatingAdapter<T> ongoingCall = (DelegatingAdapter<T>) threadCalls.get(type);
    if (ongoingCall != null) {
      return ongoingCall;
    }
    try {
      DelegatingAdapter<T> call = new DelegatingAdapter<>();
      threadCalls.put(type, call);
      // The adapter found here is both cached and set as the placeholder's delegate, so any nested
      // users of the placeholder now reach it.
      for (ConverterFactory factory : factories) {
        TypeAdapter<T> candidate = factory.create(this, type);
        if (candidate != null) {
          call.setDelegate(candidate);
          cache.put(type, candidate);
          return candidate;
        }
      }
      // Reached when every factory returns null. The finally block still clears this type's entry
      // and, for the outermost call, the thread-local map.
      throw new IllegalArgumentException(String.valueOf(type));
    } finally {
      threadCalls.remove(type);
      if (requiresThreadLocalCleanup) {
        calls.remove();
      }
    }
  }

  public <T> TypeAdapter<T> getAdapter(Class<T> type) {
    return getAdapter(TypeKey.get(type));
  }

  /**
   * The adapter for the type from the factories after the given one, for a
   * factory that hands the work on.
   */
  public <T> TypeAdapter<T> getDelegateAdapter(ConverterFactory skipPast, TypeKey<T> type) {
    // If skipPast is not in the list, the search starts at the first factory. Otherwise it starts
    // just after skipPast. The result is neither cached nor guarded against recursion.
    boolean skipPastFound = !factories.contains(skipPast);
    for (ConverterFactory factory : factories) {
      if (!skipPastFound) {
        if (factory == skipPast) {
          skipPastFound = true;
        }
        continue;
      }
      TypeAdapter<T> candidate = factory.create(this, type);
      if (candidate != null) {
        return candidate;
      }
    }
    throw new IllegalArgumentException(String.valueOf(type));
  }

  /** The value as a parse tree, written as its own class. */
  public DeserializedValue convert(Object value) {
    // A null value is not written through an adapter but gives the shared SingletonMarker
    // instance.
    if (value == null) {
      return SingletonMarker.INSTANCE;
    }
    return convert(value, value.getClass());
  }

  /** The value as a parse tree, written as the given type. */
  @SuppressWarnings("unchecked")
  public DeserializedValue convert(Object value, Type type) {
    // Round-trips through text: the type's adapter writes the value as JSON, then the
    // DeserializedValue adapter parses that text into a tree. An IOException is rethrown as
    // ProcessingException.
    StringWriter text = new StringWriter();
    try {
      TypeAdapter<Object> adapter = (TypeAdapter<Object>) getAdapter(TypeKey.get(type));
      adapter.write(new JsonWriter(text), value);
      return getAdapter(DeserializedValue.class).read(new JsonReader(new StringReader(text.toString())));
    } catch (IOException e) {
      throw new ProcessingException(e);
    }
  }

  /** Reads the parse tree as a value of the type; no tree gives null. */
  @SuppressWarnings("unchecked")
  public <T> T read(DeserializedValue tree, Type type) {
    if (tree == null) {
      return null;
    }
    StringWriter text = new StringWriter();
    try {
      // The reverse of convert: the tree is written back to JSON text, and the target type's
      // adapter reads the value from that text.
      getAdapter(DeserializedValue.class).write(new JsonWriter(text), tree);
      return (T) getAdapter(TypeKey.get(type)).read(new JsonReader(new StringReader(text.toString())));
    } catch (IOException e) {
      throw new ProcessingException(e);
    }
  }
}
