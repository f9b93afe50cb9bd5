package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// the TrueLicense check of the program, as it runs here: no key store, no licence installed
class LicenseCheckerTest {

    // the key store and cipher passwords must pass the library's password policy; the program's own are
    // hidden strings, which the library refuses (LicenseChecker.java:333)
    static class Unlicensed extends LicenseHolderTest.Unlicensed {
        /**
         * The parent's "store" fails that policy and "store1" passes it.
         */
        public String getKeyAlgorithm() { return "store1"; }
    }

    @Test
    void withoutAnInstalledLicenceTheProgramRunsUnlicensedAndRestricted() {
        Unlicensed ctx = new Unlicensed();
        LicenseChecker checker = new LicenseChecker(ctx);
        assertFalse(checker.verify());
        // A failed check tells the context of one licence change.
        assertEquals(1, ctx.changes);
        assertNotNull(checker.getErrorMessage());
        assertNull(checker.getLicenseContent());
        assertFalse(checker.isValidLicense());
        assertFalse(checker.isProLicense());
        assertTrue(checker.isRestricted());
        assertFalse(checker.isAllowed());
        // With no licence content the build number is 0 and the customer name an empty string, not
        // null.
        assertEquals(0, checker.getBuildNumber());
        assertEquals("", checker.getCustomerName());
    }

    // a licence file that can't be read is refused with the reason, and nothing is installed
    @Test
    void aMissingLicenceFileIsRefused() {
        LicenseChecker checker = new LicenseChecker(new Unlicensed());
        // The same path the context gives as its licence file.
        assertFalse(checker.loadLicense("/nonexistent/solvazo-test.lic"));
        assertFalse(checker.getErrorMessage().isEmpty());
        assertNull(checker.getLicenseContent());
    }
}
