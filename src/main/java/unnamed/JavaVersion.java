package unnamed;

/**
 * The major version of the running Java.
 */
public final class JavaVersion {
  private JavaVersion() {
  }

  public static int majorVersion() {
    // This is the feature number, so Java 17.0.2 gives 17.
    return Runtime.version().feature();
  }
}
