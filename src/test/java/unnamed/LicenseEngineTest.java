/*
 * Builds a LicenseEngine on licence parameters whose key store resource does not exist and where
 * no licence is installed. Checks that verify and load both fail, by throwing rather than
 * returning.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.prefs.Preferences;

import de.schlichtherle.license.DefaultCipherParam;
import de.schlichtherle.license.DefaultKeyStoreParam;
import de.schlichtherle.license.DefaultLicenseParam;

import org.junit.jupiter.api.Test;

class LicenseEngineTest {

    // no licence key is installed: the check fails and the program stays unlicensed
    @Test
    void withoutAnInstalledLicenceTheCheckFails() {
        // A user preference node with a name of its own, given to the licence parameters and kept
        // apart from the nodes of other tests.
        Preferences node = Preferences.userRoot().node("unnamed-license-engine-test");
        DefaultLicenseParam param = new DefaultLicenseParam("test", node,
                new DefaultKeyStoreParam(LicenseEngineTest.class, "missing.keystore", "alias", "store1", null),
                new DefaultCipherParam("cipher1"));
        LicenseEngine engine = new LicenseEngine(param);
        // Any exception counts, since only the failure matters here.
        assertThrows(Exception.class, engine::verify);
        // A licence file that does not exist can't be loaded either.
        assertThrows(Exception.class, () -> engine.load(new File("no-such-licence.lic")));
    }
}
