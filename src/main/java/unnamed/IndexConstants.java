/*
 * Holds a single shared constant naming index zero.
 */
package unnamed;

public interface IndexConstants {

    public static final int ZERO_INDEX = 0;
}
