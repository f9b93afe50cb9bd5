/*
 * Supplies license-manager parameters by delegating to a LicenseChecker. The subject and
 * preferences come from its callback, and the key store and cipher parameters come from its
 * fields.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.prefs.Preferences;

public class LicenseParams implements Ua {
       public LicenseParams ( LicenseChecker lc) {
           context = lc;
        }

        public String getSubject () {
            // The subject is the application name reported by the checker's callback.
            return context.callback.getApplicationName();
        }

        public Preferences getPreferences () {
            // License preferences live in the user node for the callback resource class's package.
            return Preferences.userNodeForPackage(context.callback.getResourceClass());
        }

        public de.schlichtherle.license.KeyStoreParam getKeyStoreParam () {
            return context.licenseHandler;
        }

        public de.schlichtherle.license.CipherParam getCipherParam () {
            return context.licenseParams;
        }

        public de.schlichtherle.license.KeyStoreParam getSubjectParam () {
            // The subject key store parameter comes from a different checker field than
            // getKeyStoreParam.
            return context.licenseManager;
        }

        public LicenseContent createLicenseContent () {
            // The info text comes from a PackedStringCodec built over an empty long array.
            String info = (new PackedStringCodec(new long[0])).toString();
            LicenseContent lc = new LicenseContent();
            lc.setInfo(info);
            return lc;
        }

        public boolean requiresLicenseFile () {
            // Always reports that no license file is required.
            return false;
        }
        public void onLicenseExpired(){}

        @Override
        public void onLicenseInstalled(LicenseContent licenseContent) {
            
        }

    public final LicenseChecker context;

        public int getKeyLength () {
            // Returns the constant 21.
            return 21;
        }
    }
