/*
 * Reports three int figures of a byte stream: available, position and capacity.
 */
package unnamed;

public interface ByteStream {

	int available();

	int position();

	int capacity();
}
