package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies the values of a LicenseChecker's callback to the license library.
 */
public class LicenseSourceWrapper implements de.schlichtherle.license.cOn {
	
	public final LicenseChecker source;
	
	public LicenseSourceWrapper(LicenseChecker source) {
		this.source = source;
	}

	@Override
	public String h() {
		return this.source.callback.getStorePassword();
	}

	@Override
	public String K_2() {
		return null;
	}

	@Override
	public String c() {
		return this.source.callback.getAlias();
	}

	@Override
	public InputStream K() throws IOException {
		return this.source.callback.openStream();
	}
	
}
