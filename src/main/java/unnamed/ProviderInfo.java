package unnamed;

/**
 * What the image reader providers tell of themselves.
 */
public final class ProviderInfo {

    /** The version of the readers: that of the package they came in, "" where it names none. */
    public static final String VERSION = versionOf(ProviderInfo.class.getPackage());

    private ProviderInfo() {
    }

    private static String versionOf(final Package pkg) {
        // A missing package and a manifest with no version both give "".
        final String version = pkg == null ? null : pkg.getImplementationVersion();
        return version == null ? "" : version;
    }
}
