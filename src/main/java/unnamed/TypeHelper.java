/*
 * Normalizes, compares and resolves reflected Java types. canonicalize replaces JDK type objects
 * with the private ParameterizedImpl, GenericArrayImpl and WildcardImpl classes, whose
 * constructors canonicalize their parts in turn, so equality and hashing of any nesting go through
 * equals here. elementType asks getSupertype for the Collection view of a type:
 * getGenericSupertype walks interfaces and then superclasses to find how the context names that
 * supertype, and resolve then replaces its type variables, using resolveVariable to read each
 * variable's argument from the declaring class's parameterized supertype.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * Operations on reflected types: raw classes, element and component types,
 * and the resolution of type variables against a subtype.
 */
public final class TypeHelper {
  private TypeHelper() {
  }

  /** A copy of the type made of this class's own serializable type objects. */
  public static Type canonicalize(Type type) {
    // An array class such as String[] becomes a GenericArrayImpl of String, so that a class array
    // and a generic array of the same component take the same form once both are canonicalized.
    if (type instanceof Class) {
      Class<?> c = (Class<?>) type;
      return c.isArray() ? new GenericArrayImpl(canonicalize(c.getComponentType())) : c;
    } else if (type instanceof ParameterizedType) {
      // Instances of the own classes are returned as they are, since their constructors already
      // canonicalized their parts.
      if (type instanceof ParameterizedImpl) {
        return type;
      }
      ParameterizedType p = (ParameterizedType) type;
      return new ParameterizedImpl(p.getOwnerType(), p.getRawType(), p.getActualTypeArguments());
    } else if (type instanceof GenericArrayType) {
      if (type instanceof GenericArrayImpl) {
        return type;
      }
      return new GenericArrayImpl(((GenericArrayType) type).getGenericComponentType());
    } else if (type instanceof WildcardType) {
      if (type instanceof WildcardImpl) {
        return type;
      }
      WildcardType w = (WildcardType) type;
      return new WildcardImpl(w.getUpperBounds(), w.getLowerBounds());
    }
    // Type variables, plain classes and other Type kinds pass through unchanged.
    return type;
  }

  public static Class<?> getRawType(Type type) {
    if (type instanceof Class<?>) {
      return (Class<?>) type;
    } else if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    } else if (type instanceof GenericArrayType) {
      Type componentType = ((GenericArrayType) type).getGenericComponentType();
      // Builds a zero-length array only to read its class, e.g. List<String>[] gives raw List and
      // then List[].class.
      return Array.newInstance(getRawType(componentType), 0).getClass();
    } else if (type instanceof TypeVariable) {
      return Object.class;
    } else if (type instanceof WildcardType) {
      // Only the first upper bound counts; "? super X" has upper bound Object, so its raw type is
      // Object.
      return getRawType(((WildcardType) type).getUpperBounds()[0]);
    }
    // Null and unknown Type implementations end here, with the type's text as message.
    throw new IllegalArgumentException(String.valueOf(type));
  }

  public static boolean equals(Type a, Type b) {
    // The identity check also makes two nulls equal.
    if (a == b) {
      return true;
    } else if (a instanceof Class) {
      // Class equality is plain Class.equals, so a Class never equals a GenericArrayImpl even for
      // the same array; canonicalize both sides first.
      return a.equals(b);
    } else if (a instanceof ParameterizedType) {
      if (!(b instanceof ParameterizedType)) {
        return false;
      }
      ParameterizedType pa = (ParameterizedType) a;
      ParameterizedType pb = (ParameterizedType) b;
      // Owners compare with Objects.equals so two null owners match; arguments compare element by
      // element with their own equals.
      return Objects.equals(pa.getOwnerType(), pb.getOwnerType())
          && pa.getRawType().equals(pb.getRawType())
          && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
    } else if (a instanceof GenericArrayType) {
      if (!(b instanceof GenericArrayType)) {
        return false;
      }
      return equals(((GenericArrayType) a).getGenericComponentType(), ((GenericArrayType) b).getGenericComponentType());
    } else if (a instanceof WildcardType) {
      if (!(b instanceof WildcardType)) {
        return false;
      }
      WildcardType wa = (WildcardType) a;
      WildcardType wb = (WildcardType) b;
      return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
          && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
    } else if (a instanceof TypeVariable) {
      if (!(b instanceof TypeVariable)) {
        return false;
      }
      TypeVariable<?> va = (TypeVariable<?>) a;
      TypeVariable<?> vb = (TypeVariable<?>) b;
      // Two variables are equal when they share the declaring element, by identity, and the name.
      return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
    }
    // Remaining Type kinds, and a null first argument facing a non-null second, are unequal.
    return false;
  }

  public static String typeToString(Type type) {
    // Classes use getName, so an array class prints in JVM form such as "[Ljava.lang.String;".
    return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
  }

  /** The component type of an array type. */
  public static Type getArrayComponentType(Type array) {
    // Anything that is not a GenericArrayType is cast to Class; a non-array class gives null and
    // any other Type throws ClassCastException.
    return array instanceof GenericArrayType
        ? ((GenericArrayType) array).getGenericComponentType()
        : ((Class<?>) array).getComponentType();
  }

  /** The element type of a collection type; Object when it is not known. */
  public static Type elementType(Type context, Class<?> contextRawType) {
    // Example: context ArrayList<String> with raw ArrayList yields Collection<E> resolved to
    // Collection<String>, so the result is String.
    Type collectionType = getSupertype(context, contextRawType, Collection.class);
    // A wildcard is reduced to its first upper bound before its type arguments are read.
    if (collectionType instanceof WildcardType) {
      collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
    }
    if (collectionType instanceof ParameterizedType) {
      return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
    }
    // Raw collections, such as a plain ArrayList, yield Object.
    return Object.class;
  }

  /** The generic form of the supertype, as seen from the context type. */
  private static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
    Type generic = getGenericSupertype(context, contextRawType, supertype);
    return resolve(context, contextRawType, generic);
  }

  private static Type getGenericSupertype(Type context, Class<?> rawType, Class<?> toResolve) {
    // When the wanted type is the context's own raw class the context itself is the answer.
    if (toResolve == rawType) {
      return context;
    }
    // Only direct interfaces are searched at this level; the first one that is or extends the
    // wanted interface wins, recursing with that interface's generic form as the new context.
    if (toResolve.isInterface()) {
      Class<?>[] interfaces = rawType.getInterfaces();
      for (int i = 0; i < interfaces.length; i++) {
        if (interfaces[i] == toResolve) {
          return rawType.getGenericInterfaces()[i];
        } else if (toResolve.isAssignableFrom(interfaces[i])) {
          return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
        }
      }
    }
    // Interfaces skip the superclass walk; for classes it climbs one superclass at a time until
    // Object.
    if (!rawType.isInterface()) {
      while (rawType != Object.class) {
        Class<?> rawSupertype = rawType.getSuperclass();
        if (rawSupertype == toResolve) {
          return rawType.getGenericSuperclass();
        } else if (toResolve.isAssignableFrom(rawSupertype)) {
          return getGenericSupertype(rawType.getGenericSuperclass(), rawSupertype, toResolve);
        }
        rawType = rawSupertype;
      }
    }
    // Not found: the raw class is returned, which resolve leaves unchanged.
    return toResolve;
  }

  /**
   * The type toResolve with the type variables it uses replaced by what the
   * context type gives them.
   */
  public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
    // Resolution repeats because a variable can map to another variable. Example: class B<T>
    // extends A<T>; resolving A's variable against B<String> first gives B's T, and a second round
    // gives String.
    if (toResolve instanceof TypeVariable) {
      TypeVariable<?> typeVariable = (TypeVariable<?>) toResolve;
      Type resolved = resolveVariable(context, contextRawType, typeVariable);
      // Stops when resolveVariable hands back the same variable, meaning it cannot be resolved
      // further.
      return resolved == typeVariable ? resolved : resolve(context, contextRawType, resolved);
    } else if (toResolve instanceof Class && ((Class<?>) toResolve).isArray()) {
      Class<?> original = (Class<?>) toResolve;
      Type componentType = original.getComponentType();
      Type newComponentType = resolve(context, contextRawType, componentType);
      // Identity comparison keeps the original object when nothing changed, avoiding a new
      // instance.
      return componentType == newComponentType ? original : new GenericArrayImpl(newComponentType);
    } else if (toResolve instanceof GenericArrayType) {
      GenericArrayType original = (GenericArrayType) toResolve;
      Type componentType = original.getGenericComponentType();
      Type newComponentType = resolve(context, contextRawType, componentType);
      return componentType == newComponentType ? original : new GenericArrayImpl(newComponentType);
    } else if (toResolve instanceof ParameterizedType) {
      ParameterizedType original = (ParameterizedType) toResolve;
      Type ownerType = original.getOwnerType();
      Type newOwnerType = ownerType == null ? null : resolve(context, contextRawType, ownerType);
      // changed tracks whether a new instance is needed; the arguments array is cloned just before
      // its first write, so the array returned by the original is not altered.
      boolean changed = newOwnerType != ownerType;
      Type[] args = original.getActualTypeArguments();
      for (int t = 0; t < args.length; t++) {
        Type resolvedTypeArgument = resolve(context, contextRawType, args[t]);
        if (resolvedTypeArgument != args[t]) {
          if (!changed) {
            args = args.clone();
            changed = true;
          }
          args[t] = resolvedTypeArgument;
        }
      }
      return changed ? new ParameterizedImpl(newOwnerType, original.getRawType(), args) : original;
    } else if (toResolve instanceof WildcardType) {
      WildcardType original = (WildcardType) toResolve;
      Type[] upper = original.getUpperBounds();
      Type[] lower = original.getLowerBounds();
      // Only one bound of each kind is handled; a rebuilt lower-bound wildcard gets Object as its
      // upper bound.
      if (lower.length == 1) {
        Type lowerBound = resolve(context, contextRawType, lower[0]);
        if (lowerBound != lower[0]) {
          return new WildcardImpl(new Type[] {Object.class}, new Type[] {lowerBound});
        }
      } else if (upper.length == 1) {
        Type upperBound = resolve(context, contextRawType, upper[0]);
        if (upperBound != upper[0]) {
          return new WildcardImpl(new Type[] {upperBound}, new Type[0]);
        }
      }
      return original;
    }
    return toResolve;
  }

  private static Type resolveVariable(Type context, Class<?> contextRawType, TypeVariable<?> unknown) {
    GenericDeclaration declaredBy = unknown.getGenericDeclaration();
    // Variables declared by methods or constructors cannot be resolved from a class context and
    // stay as they are.
    if (!(declaredBy instanceof Class)) {
      return unknown;
    }
    Class<?> declaredByRaw = (Class<?>) declaredBy;
    // Only a parameterized supertype carries arguments; if the context reaches the declaring class
    // raw, the variable stays unresolved.
    Type declaredBySupertype = getGenericSupertype(context, contextRawType, declaredByRaw);
    if (declaredBySupertype instanceof ParameterizedType) {
      TypeVariable<?>[] variables = declaredByRaw.getTypeParameters();
      for (int i = 0; i < variables.length; i++) {
        if (variables[i].equals(unknown)) {
          return ((ParameterizedType) declaredBySupertype).getActualTypeArguments()[i];
        }
      }
    }
    return unknown;
  }

  private static final class ParameterizedImpl implements ParameterizedType {
    private final Type ownerType;
    private final Type rawType;
    private final Type[] typeArguments;

    ParameterizedImpl(Type ownerType, Type rawType, Type[] typeArguments) {
      // Owner, raw type and each argument are canonicalized, and the arguments array is cloned
      // first, so later changes to the caller's array do not reach this object.
      this.ownerType = ownerType == null ? null : canonicalize(ownerType);
      this.rawType = canonicalize(rawType);
      this.typeArguments = typeArguments.clone();
      for (int t = 0; t < this.typeArguments.length; t++) {
        this.typeArguments[t] = canonicalize(this.typeArguments[t]);
      }
    }

    public Type[] getActualTypeArguments() {
      // A clone is returned so callers cannot change the stored arguments.
      return typeArguments.clone();
    }

    public Type getRawType() {
      return rawType;
    }

    public Type getOwnerType() {
      return ownerType;
    }

    @Override
    public boolean equals(Object other) {
      // Equality works against any ParameterizedType, JDK or own, through TypeHelper.equals.
      return other instanceof ParameterizedType && TypeHelper.equals(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
      // Objects.hashCode makes a null owner contribute 0.
      return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ Objects.hashCode(ownerType);
    }

    @Override
    public String toString() {
      // The text leaves out the owner type and prints arguments comma-separated inside angle
      // brackets.
      StringBuilder sb = new StringBuilder(typeToString(rawType));
      if (typeArguments.length > 0) {
        sb.append('<');
        for (int i = 0; i < typeArguments.length; i++) {
          if (i > 0) {
            sb.append(", ");
          }
          sb.append(typeToString(typeArguments[i]));
        }
        sb.append('>');
      }
      return sb.toString();
    }
  }

  private static final class GenericArrayImpl implements GenericArrayType {
    private final Type componentType;

    GenericArrayImpl(Type componentType) {
      this.componentType = canonicalize(componentType);
    }

    public Type getGenericComponentType() {
      return componentType;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof GenericArrayType && TypeHelper.equals(this, (GenericArrayType) o);
    }

    @Override
    public int hashCode() {
      return componentType.hashCode();
    }

    @Override
    public String toString() {
      return typeToString(componentType) + "[]";
    }
  }

  private static final class WildcardImpl implements WildcardType {
    private final Type[] upperBounds;
    private final Type[] lowerBounds;

    WildcardImpl(Type[] upperBounds, Type[] lowerBounds) {
      // Bounds are cloned on the way in and out, so the stored arrays stay fixed.
      this.upperBounds = upperBounds.clone();
      this.lowerBounds = lowerBounds.clone();
    }

    public Type[] getUpperBounds() {
      return upperBounds.clone();
    }

    public Type[] getLowerBounds() {
      return lowerBounds.clone();
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof WildcardType && TypeHelper.equals(this, (WildcardType) other);
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(lowerBounds) ^ Arrays.hashCode(upperBounds);
    }

    @Override
    public String toString() {
      // A lower bound gives "? super X"; otherwise an Object upper bound gives "?" and any other
      // gives "? extends X".
      return lowerBounds.length == 1 ? "? super " + typeToString(lowerBounds[0])
          : upperBounds[0] == Object.class ? "?" : "? extends " + typeToString(upperBounds[0]);
    }
  }
}
