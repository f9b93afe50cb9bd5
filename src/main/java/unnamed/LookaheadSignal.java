package unnamed;

/**
 * Error used as a signal; it carries no message.
 */
public final class LookaheadSignal extends Error {

  private LookaheadSignal() {
  }

  /**
   * Constructs this instance with a marker argument - the actual value doesn't matter.
   * 
   * @param m the marker argument
   */
  public LookaheadSignal(PlaceholderMarker m) {
    this();
  }
}
