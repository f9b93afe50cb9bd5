/*
 * A generic supplier interface with one no-argument get method.
 */
package unnamed;

public interface Provider2<T> {
	T get();
}
