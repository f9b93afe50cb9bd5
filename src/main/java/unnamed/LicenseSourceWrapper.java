/*
 * Adapts a LicenseChecker to the license library's KeyStoreParam by forwarding each request to the
 * checker's callback when it is made, so a replaced callback takes effect on the next call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies the values of a LicenseChecker's callback to the license library.
 */
public class LicenseSourceWrapper implements de.schlichtherle.license.KeyStoreParam {
	
	public final LicenseChecker source;
	
	public LicenseSourceWrapper(LicenseChecker source) {
		this.source = source;
	}

	@Override
	public String getStorePwd() {
		return this.source.callback.getKeyAlgorithm();
	}

	@Override
	public String getKeyPwd() {
		return null;
	}

	@Override
	public String getAlias() {
		return this.source.callback.getApplicationId();
	}

	@Override
	public InputStream getStream() throws IOException {
		return this.source.callback.openKeyStream();
	}
	
}
