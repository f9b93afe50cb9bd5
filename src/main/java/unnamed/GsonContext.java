/*
 * Finds a way to create new empty instances of a type. It first tries the class's own no-argument
 * constructor. If that fails, collection and map types get a standard implementation. Any other
 * type gets a provider that throws only when it is called, not when it is looked up. For example,
 * a concrete TreeSet uses its own constructor, while the List interface gets an ArrayList.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;

/**
 * Gives, for a type, a provider of new empty instances: through the type's
 * no-argument constructor, or a standard implementation for collection and
 * map interfaces.
 */
public final class GsonContext {

  @SuppressWarnings("unchecked")
  public <T> Provider2<T> getConstructor(TypeKey<T> typeToken) {
    final Type type = typeToken.getType();
    final Class<? super T> rawType = typeToken.getRawType();

    // The declared constructor comes first, so any concrete class with a no-argument constructor
    // keeps its own type even when it is a collection.
    Provider2<T> defaultConstructor = newDefaultConstructor(rawType);
    if (defaultConstructor != null) {
      return defaultConstructor;
    }
    Provider2<T> implementation = newDefaultImplementation(type, rawType);
    if (implementation != null) {
      return implementation;
    }
    // Throwing inside the provider lets the lookup succeed; the failure only surfaces when an
    // instance is requested.
    return () -> {
      throw new UnsupportedTypeException(String.valueOf(type));
    };
  }

  @SuppressWarnings("unchecked")
  private <T> Provider2<T> newDefaultConstructor(Class<? super T> rawType) {
    // Abstract classes and interfaces cannot be instantiated, so they fall through to the standard
    // implementations.
    if (Modifier.isAbstract(rawType.getModifiers()) || rawType.isInterface()) {
      return null;
    }
    final Constructor<? super T> constructor;
    try {
      constructor = rawType.getDeclaredConstructor();
    } catch (NoSuchMethodException e) {
      return null;
    }
    AccessibilityOverride.getInstance().makeAccessible(constructor);
    return () -> {
      try {
        return (T) constructor.newInstance();
      } catch (InstantiationException | IllegalAccessException e) {
        throw new ProcessingException(String.valueOf(constructor), e);
      } catch (InvocationTargetException e) {
        // A failure inside the constructor is rethrown with its underlying cause rather than the
        // reflective wrapper.
        throw new ProcessingException(String.valueOf(constructor), e.getTargetException());
      }
    };
  }

  @SuppressWarnings("unchecked")
  private <T> Provider2<T> newDefaultImplementation(final Type type, Class<? super T> rawType) {
    if (Collection.class.isAssignableFrom(rawType)) {
      // Narrower types are tested first. SortedSet and EnumSet are both Sets, so checking Set
      // first would wrongly give them a LinkedHashSet.
      if (SortedSet.class.isAssignableFrom(rawType)) {
        return new SortedSetSupplier(this);
      } else if (EnumSet.class.isAssignableFrom(rawType)) {
        return new EnumSetFactory(this, type);
      } else if (Set.class.isAssignableFrom(rawType)) {
        return () -> (T) new LinkedHashSet<Object>();
      } else if (Queue.class.isAssignableFrom(rawType)) {
        return () -> (T) new ArrayDeque<Object>();
      } else {
        return () -> (T) new ArrayList<Object>();
      }
    }
    if (Map.class.isAssignableFrom(rawType)) {
      // ConcurrentMap is tested before SortedMap. For example, ConcurrentNavigableMap is both, and
      // it gets the concurrent factory.
      if (ConcurrentMap.class.isAssignableFrom(rawType)) {
        return new ConcurrentMapFactory(this);
      } else if (SortedMap.class.isAssignableFrom(rawType)) {
        return new TreeMapFactory(this);
      } else {
        return new LinkedMapFactory(this);
      }
    }
    return null;
  }

  /**
   * Returns its argument unchanged.
   */
  public static String get(String s) {
    return s;
  }
}
