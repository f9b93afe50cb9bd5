/*
 * Keeps a set of non-null objects and looks them up by type. get returns the first held object
 * whose class is assignable to the requested one, in HashSet iteration order. When several objects
 * match, which one comes back is unspecified. lookupOrDefault turns a failed get into the given
 * default.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import jj2000.j2k.util.NativeServices;

public class ObjectLocator extends ContentHolder {

    private static final String loggerName = ObjectLocator.class.getName();
    private static final Logger logger = Logger.getLogger(loggerName);

    /**
     * Objects that are equal under equals collapse into one entry.
     */
    private final Set<Object> instances = new HashSet<>();

    @Override
    @Nonnull
    @SuppressWarnings("unchecked")
    public <T> T get(@Nonnull final Class<T> clazz) throws UnsupportedClassException {

        for (Object item : instances) {
            if (clazz.isAssignableFrom(item.getClass())) {
                logger.log(Segment2.decodeString(""), clazz, item);
                return (T) item;
            }
        }

        // The miss is logged before the throw, so lookupOrDefault callers still produce this log
        // entry.
        logger.log(NativeServices.K(""), clazz);
        throw new UnsupportedClassException(clazz);
    }

    @Override
    @Nonnull
    public String toString() {
        return String.format(Segment2.decodeString(""), instances);
    }

    @Override
    public String getName() {
        return instances.toString();
    }

    public ObjectLocator(@Nonnull Object... p) {
        // Null arguments are skipped, so the set never holds null.
        for (Object o : p)
            if (o != null)
                instances.add(o);

    }

    @Override
    @Nonnull
    public <T> T lookupOrDefault(@Nonnull Class<T> clazz, @Nonnull T defaultValue) {
        try {
            return get(clazz);
        } catch (UnsupportedClassException e) {
            return defaultValue;
        }
    }
}
