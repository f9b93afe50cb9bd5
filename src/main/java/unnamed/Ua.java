package unnamed;

import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseParam;

/**
 * The licence parameters of the program: the library's {@link LicenseParam} and the
 * notice that a licence has been installed.
 */
public interface Ua extends LicenseParam {

    /**
     * Called with the content of a licence after it has been installed.
     */
    void onLicenseInstalled(LicenseContent licenseContent);
}
