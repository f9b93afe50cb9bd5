/*
 * Receives a rectangle setup, element insertions at integer coordinate pairs that may fail, and
 * returns a root element.
 */
package unnamed;

public interface ShapeSink<T extends Arithmetic2<?>> {
	void setRect(int a, int b, int c, int d, int h, int i);
	void insert(int a, int b, T e) throws InsertException;
	T getRoot();
}
