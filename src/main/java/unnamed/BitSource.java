package unnamed;

/**
 * A source of bits.
 */
public interface BitSource {
}
