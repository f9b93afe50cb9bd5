package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class {@code LicenseSourceAdapter} adapts the callback of a
 * {@link LicenseChecker} to {@link de.schlichtherle.license.cOn}.
 */
public class LicenseSourceAdapter
        implements de.schlichtherle.license.cOn {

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
    public InputStream K() throws IOException {
        return this.owner.callback.openStream();
    }

    @Override
    public String K_2() {
        return this.owner.callback.getKeyStorePassword();
    }

    @Override
    public String c() {
        return this.owner.callback.getCertificateAlias();
    }

    @Override
    public String h() {
        return this.owner.callback.getSubject();
    }
}
