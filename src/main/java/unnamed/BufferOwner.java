package unnamed;

/**
 * The owner of a character buffer.
 */
public interface BufferOwner {
}
