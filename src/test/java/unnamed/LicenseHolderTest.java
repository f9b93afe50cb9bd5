/*
 * Gives a LicenseContext stub that has no key store and no licence file, together with a check
 * that a LicenseHolder built on it reports an unlicensed program. LicenseCheckerTest extends the
 * same stub. The holder reports trial mode with no activation, lifetime or subscription, empty
 * names and no expiry date, and it does not call back about a licence change.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class LicenseHolderTest {

    // the program's context with no key store and no licence file, as the program runs here
    static class Unlicensed implements LicenseContext {
        /**
         * Counts calls to onLicenseChanged, so a test can see whether the code under test sent a
         * notice.
         */
        int changes = 0;

        public String getApplicationId() { return "solvazo-test"; }
        public String getApplicationName() { return "SolvaZo"; }
        public Class getResourceClass() { return LicenseHolderTest.class; }
        public String getKeyAlgorithm() { return "store"; }
        public String getSignatureAlgorithm() { return "cipher1"; }
        public String getVendorName() { return "vendor"; }
        /**
         * Opening the key store always fails, so no key store can be loaded.
         */
        public InputStream openKeyStream() throws FileNotFoundException { throw new FileNotFoundException("keystore"); }
        /**
         * A path that does not exist, so no licence file can be read.
         */
        public String getLicenseFileName() { return "/nonexistent/solvazo-test.lic"; }
        public void onLicenseChanged() { changes++; }
    }

    @Test
    void withoutALicenceTheProgramRunsUnlicensed() {
        Unlicensed ctx = new Unlicensed();
        LicenseHolder holder = new LicenseHolder(ctx);
        assertFalse(holder.isActivated());
        assertTrue(holder.isTrial());
        assertFalse(holder.isLifetime());
        assertFalse(holder.isSubscription());
        assertFalse(holder.hasCompanyName());
        assertEquals("", holder.getLicenseeName());
        assertEquals("", holder.getEdition());
        // With no licence there is no expiry date at all.
        assertNull(holder.getExpiryDate());
        // Building the holder without a licence sends no change notice.
        assertEquals(0, ctx.changes);
    }
}
