package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * What a {@link LicenseChecker} needs from the program: the product it checks (subject and
 * preferences node), the key stores of the licence library and the notice of a failed check.
 */
public interface LicenseCallback {

    /** The product name the licences are issued for. */
    String getSubject();

    /** The class whose preferences node holds the installed licence. */
    Class<?> getPreferencesClass();

    /** Opens the key store with the public certificate. */
    InputStream openStream() throws IOException;

    String getAlias();

    String getStorePassword();

    String getCertificateAlias();

    String getKeyStorePassword();

    /** The password that encrypts the licence key. */
    String getCipherPassword();

    void onVerifyFailed();
}
