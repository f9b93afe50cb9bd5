package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * What the licence check needs to know of the program: its names, its public key store and the licence file.
 */
public interface LicenseContext {

    String getApplicationId();

    String getApplicationName();

    Class getResourceClass();

    String getKeyAlgorithm();

    String getSignatureAlgorithm();

    String getVendorName();

    InputStream openKeyStream() throws FileNotFoundException;

    /**
     * LicenseHolder resolves a relative name against the user's home folder and uses an absolute
     * one as it is.
     */
    String getLicenseFileName();

    // called when a licence was installed or removed
    void onLicenseChanged();
}
