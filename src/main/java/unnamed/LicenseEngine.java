package unnamed;

import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseManager;
import de.schlichtherle.license.LicenseParam;

import java.io.File;

/**
 * The licence manager of a {@link LicenseChecker}: installs, verifies and removes the licence
 * with the parameters of the checker.
 */
public class LicenseEngine extends LicenseManager {

    public LicenseEngine(LicenseParam param) {
        super(param);
    }

    /** Installs the licence key of the given file and returns its content. */
    public LicenseContent load(File licenseFile) throws Exception {
        // Any failure of the licence manager, such as a key that fails verification, reaches the
        // caller unchanged.
        return install(licenseFile);
    }

    /** Removes the installed licence. */
    public void reset() throws Exception {
        // Failures of the licence manager reach the caller here too.
        uninstall();
    }
}
