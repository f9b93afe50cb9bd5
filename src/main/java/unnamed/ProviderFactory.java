/*
 * Returns a NativeProvider when NativeSupport reports it is available, and a JavaProvider
 * otherwise.
 */
package unnamed;

public final class ProviderFactory {

    public static Provider create() {
        return NativeSupport.isAvailable() ? new NativeProvider(): new JavaProvider();
    }

    private ProviderFactory() {

    }
}
