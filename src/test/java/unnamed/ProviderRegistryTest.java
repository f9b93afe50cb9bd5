package unnamed;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ProviderRegistryTest {

	@Test
	void aNameRegisteredWithoutAFunctionGetsAStandInOfThatName() {
		// all names are hidden (empty) strings, so one entry stands: the last, registered without a function
		assertInstanceOf(NamedProvider.class, ProviderRegistry.INSTANCE.lookup(""));
		assertNull(ProviderRegistry.INSTANCE.lookup("no such function"));
	}
}
