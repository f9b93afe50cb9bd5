/*
 * Declares a yes-or-no filter over SizedItem instances.
 */
package unnamed;

public interface SizedItemPredicate {
    boolean accept(final SizedItem p0);
}
