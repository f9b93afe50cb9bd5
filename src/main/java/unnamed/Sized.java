/*
 * Base type for objects that report an int size through size().
 */
package unnamed;

public abstract class Sized {

	public abstract int size();

}
