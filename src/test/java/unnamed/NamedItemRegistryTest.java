/*
 * Registers Event bindings in NamedItemRegistry and records the listener calls it passes on. A
 * binding is added, activated, refreshed and deactivated: activateSecondary makes it primary,
 * deactivate returns it to the secondary list, and the recorder logs each step. The second test
 * checks the inputs that addNode and removeNode refuse, and that activating a binding twice fails.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NamedItemRegistryTest {

	/** A binding of an object to itself: it reads, but can't write. */
	static Event binding(String name) {
		// Both ends are NullSentinel objects, and initialize and dispose do nothing, so the
		// binding has no side effects of its own.
		return new Event("source", NullSentinel.create(), "target", NullSentinel.create(), name) {
			public void initialize() {
			}

			public void dispose() {
			}
		};
	}

	/** Writes down what the registry passes on. */
	static final class Recorder implements Listener {
		/**
		 * Calls are kept in arrival order as short strings, so the whole sequence can be compared
		 * at once.
		 */
		final List<String> calls = new ArrayList<String>();

		public void beforeChange(Event event, ChangeSet change) {
			calls.add("before " + event.getName());
		}

		public void eventActivated(Event event) {
			calls.add("bound " + event.getName());
		}

		public void afterChange(Event event, ChangeSet change) {
			calls.add("after " + event.getName());
		}

		public void eventUpdated(Event event) {
			calls.add("synced " + event.getName());
		}

		public void eventDeactivated(Event event) {
			calls.add("unbound " + event.getName());
		}

		public void eventChanged(Event event, EventArgs args) {
			calls.add("failed " + event.getName() + " " + args.getKind());
		}
	}

	@Test
	void bindsItsBindingsAndPassesTheirEventsOn() {
		NamedItemRegistry registry = new NamedItemRegistry();
		Recorder recorder = new Recorder();
		registry.addListener(recorder);
		Event a = binding("a");
		registry.addNode(a);
		assertSame(a, registry.findByName("a"));

		// activateSecondary binds the added binding, which the recorder logs as bound a.
		registry.activateSecondary();
		assertTrue(a.isPrimary());
		assertEquals(List.of(a), NamedItemRegistry.getPrimaryNodes(registry));

		// the target can't be written: the refresh fails
		registry.refreshPrimary();
		// refreshPrimary above reports its failure through eventChanged with kind FAILED, and no
		// before or after calls appear; deactivate then moves the binding back to the secondary
		// list and logs unbound a.
		a.deactivate();
		assertEquals(List.of(a), NamedItemRegistry.getSecondaryNodes(registry));
		assertEquals(List.of("bound a", "failed a FAILED", "unbound a"), recorder.calls);

		// Removing the only binding empties the registry.
		registry.removeNode(a);
		assertEquals(0, registry.getAllNodes().size());
	}

	@Test
	void refusesNoBindingATakenNameAndAnotherRegistrysBinding() {
		NamedItemRegistry registry = new NamedItemRegistry();
		Event a = binding("a");
		registry.addNode(a);
		// A null binding, a second binding named a, a binding already held by another registry,
		// and removing one that was never added each throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> registry.addNode(null));
		assertThrows(IllegalArgumentException.class, () -> registry.addNode(binding("a")));
		assertThrows(IllegalArgumentException.class, () -> new NamedItemRegistry().addNode(a));
		assertThrows(IllegalArgumentException.class, () -> registry.removeNode(binding("b")));
		// Calling activate twice in a row on the same binding throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> {
			a.activate();
			a.activate();
		});
	}
}
