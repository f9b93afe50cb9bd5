package unnamed;

/**
 * A class that represents a disabled entry instance.
 */
public class DisabledEntry extends LabeledEntry {

  /**
   * Constructs a new instance.
   *
   * @param systemId     The level.
   * @param resourceName The name.
   */
  public DisabledEntry(final int systemId, final String resourceName) {
    super(systemId, resourceName);
  }

  public boolean isValid() {
    return false;
  }

}
