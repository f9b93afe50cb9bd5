package unnamed;

/**
 * How a sequence is run.
 */
public interface SequenceMode {
}
