package unnamed;

import de.schlichtherle.license.CipherParam;

/**
 * The cipher parameter of a {@link LicenseChecker}: the password of its callback.
 */
public class ParamsConfig implements CipherParam {

    public final LicenseChecker owner;

    public ParamsConfig(LicenseChecker owner) {
        this.owner = owner;
    }

    @Override
    public String getKeyPwd() {
        // The password is read from the callback's getKeyAlgorithm on each call.
        return this.owner.callback.getKeyAlgorithm();
    }
}
