package unnamed;

import java.util.Comparator;

/**
 * <p>Comparator ordering two {@link Option} objects by their type.</p>
 *
 */
public final class HeightComparator implements Comparator {
    /**
     * Performs comparison between two {@link Option} objects.
     *
     * @param a first object
     * @param a1 second object
     * @return comparison result:<br>
     *         {@code 0} if elements have the same type,
     *         <br>negative number if first element type is less than second,
     *         <br>positive number if first element type is greater than second.
     * @see Comparator
     */
    public int compare(final Object a, final Object a1) {
        // convert arguments to correct classes
        final Option a2 = (Option) a;
        final Option a3 = (Option) a1;
        // integer subtraction is enough
        return a2.getType() - a3.getType();
    }
}
