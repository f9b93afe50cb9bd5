/*
 * Stateless FileEntry; the private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class EmptyMarker6
    implements FileEntry {
  private EmptyMarker6() {
  };

  public static final EmptyMarker6 INSTANCE = new EmptyMarker6();
}
