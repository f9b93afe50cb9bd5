/*
 * Tests which listeners the registry returns for a data type and a path: the subscribers of that
 * type and path, plus registered listeners, which are returned for every type and path queried
 * here.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SubscriptionRegistryTest {

	/**
	 * Drains the iterator into a set, so order and repeats do not affect the comparison.
	 */
	private static Set<Object> listeners(SubscriptionRegistry registry, DataType2 type, String path) {
		Set<Object> result = new HashSet<>();
		for (Iterator<?> it = registry.listenersFor(type, path); it.hasNext();) {
			result.add(it.next());
		}
		return result;
	}

	@Test
	void subscribersHearTheirPathAndRegisteredOnesHearAll() {
		SubscriptionRegistry registry = new SubscriptionRegistry();
		DataType2 frames = new DataType2("render", "frame");
		Subscriber one = new ResultPrinter();
		Subscriber two = new ResultPrinter();
		Subscriber all = new ResultPrinter();
		registry.subscribe(one, frames, "done");
		registry.subscribe(two, frames, "started");
		// all subscribes to done and is also registered, so it is expected in every query below.
		registry.subscribe(all, frames, "done");
		registry.register(all);

		assertEquals(Set.of(one, all), listeners(registry, frames, "done"));
		// A separate but equal DataType2 finds the same subscribers, so types are matched by
		// value, not by identity.
		assertEquals(Set.of(two, all), listeners(registry, new DataType2("render", "frame"), "started"));
		// A type with only its first name matches no subscription, leaving just the registered
		// listener.
		assertEquals(Set.of(all), listeners(registry, new DataType2("render"), "done"));
	}

	@Test
	void pathNamesMustNotBeEmpty() {
		SubscriptionRegistry registry = new SubscriptionRegistry();
		// An empty path is refused with IllegalArgumentException, and a null type with
		// NullPointerException.
		assertThrows(IllegalArgumentException.class, () -> registry.subscribe(new ResultPrinter(), new DataType2("a"), ""));
		assertThrows(NullPointerException.class, () -> registry.subscribe(new ResultPrinter(), null, "x"));
	}
}
