package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class {@code LicenseSourceAdapter} adapts the callback of a
 * {@link LicenseChecker} to {@link de.schlichtherle.license.KeyStoreParam}.
 */
public class LicenseSourceAdapter
        implements de.schlichtherle.license.KeyStoreParam {

    /**
     * The license checker whose callback is adapted.
     */
    public final LicenseChecker owner;

    /**
     * Constructs a default {@code LicenseSourceAdapter} object.
     *
     * @param licenseChecker the license checker whose callback is adapted.
     */
    public LicenseSourceAdapter(LicenseChecker licenseChecker) {
        this.owner = licenseChecker;
    }

    @Override
    public InputStream getStream() throws IOException {
        return this.owner.callback.openKeyStream();
    }

    @Override
    public String getKeyPwd() {
        return this.owner.callback.getSignatureAlgorithm();
    }

    @Override
    public String getAlias() {
        return this.owner.callback.getApplicationId();
    }

    @Override
    public String getStorePwd() {
        return this.owner.callback.getApplicationName();
    }
}
