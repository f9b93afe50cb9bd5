/*
 * Each get call returns a new, empty ConcurrentHashMap; the GsonContext from the constructor is
 * only stored in a public field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapFactory implements Provider2 {
	public final GsonContext factory;

	@Override
	public Object get() {
		return new ConcurrentHashMap();
	}

	public ConcurrentMapFactory(GsonContext factory) {
		this.factory = factory;
	}
}
