/*
 * Mutable holder of two untyped references, both null until assigned.
 */
package unnamed;

public class Pair {

	public Object first;

	public Object second;

}
