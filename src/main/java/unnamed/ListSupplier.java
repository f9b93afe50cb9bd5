/*
 * InstanceFactory that returns a new empty ArrayList on every get; the FactoryProvider is only
 * stored.
 */
package unnamed;

import java.util.ArrayList;

public class ListSupplier implements InstanceFactory {
	public ListSupplier(FactoryProvider factory) {
		this.factory = factory;
	}

	@Override
	public Object get() {
		return new ArrayList();
	}

	public final FactoryProvider factory;
}
