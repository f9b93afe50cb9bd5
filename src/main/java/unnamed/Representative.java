package unnamed;

import java.util.Collection;

/**
 * The representative interface provides two operations, namely
 * a distance to an object and an approximation of the center of a collection of objects.
 * 
 * @param <T> The type parameter defining the type of the basic objects to deal with.
 */
public interface Representative<T> {
    public abstract double distanceTo(final T o);
    public abstract T centerOf(final Collection<T> c);
}
