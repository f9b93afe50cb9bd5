package unnamed;

import java.util.Iterator;

/**
 * An {@link Inspectable} that names its parts as children: an array of them, whether the array
 * is to be used, the parts one by one, and its name.
 */
public interface Dumpable extends Inspectable {

    Object[] getChildren();

    boolean hasChildren();

    Iterator iterator();

    String getName();

    /**
     * Each default forwards to its child-named method, so an implementation supplies only the four
     * abstract ones.
     */
    default Object[] getMetadata() {
        return getChildren();
    }

    default boolean isFinished() {
        return hasChildren();
    }

    default String getFormatName() {
        return getName();
    }
}
