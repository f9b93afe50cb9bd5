/*
 * Checks a visitor base that forwards each visit to an optional delegate and validates the api
 * level passed to its constructor. Recorder sits at the end of a chain and logs each call as text,
 * so the order of the log shows the order of forwarding.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ApiVisitorTest {

	// records the calls that reach the end of the chain
	static class Recorder extends ApiVisitor {
		final List<String> calls = new ArrayList<>();

		Recorder() {
			// The level passed up must be one the constructor accepts, or construction throws, as
			// rejectsAnUnknownApiLevel shows.
			super(589824);
		}

		@Override
		public void visit(String name, Object value) {
			calls.add("visit " + name + "=" + value);
		}

		@Override
		public ApiVisitor visitGroup(String name) {
			calls.add("group " + name);
			// Returning itself sends the group's nested visits to the same log.
			return this;
		}

		@Override
		public void visitPair(String a, String b, String c) {
			calls.add("pair " + a + b + c);
		}

		@Override
		public void visitEnd() {
			calls.add("end");
		}
	}

	@Test
	void forwardsEveryVisitToItsDelegate() {
		Recorder end = new Recorder();
		// An empty anonymous subclass, so every call runs the base class's forwarding.
		ApiVisitor visitor = new ApiVisitor(327680, end) { };

		visitor.visit("a", 1);
		// visitGroup hands back what the delegate returned, here the recorder itself.
		assertSame(end, visitor.visitGroup("g"));
		visitor.visitPair("x", "y", "z");
		visitor.visitEnd();

		assertEquals(List.of("visit a=1", "group g", "pair xyz", "end"), end.calls);
		// The outer visitor keeps its own level in api, whatever level the delegate has.
		assertEquals(327680, visitor.api);
	}

	@Test
	void withoutDelegateVisitsGoNowhere() {
		// With no delegate, calls that return a visitor give null, and visitEnd returns without
		// throwing.
		ApiVisitor visitor = new ApiVisitor(17432576) { };

		assertNull(visitor.visitGroup("g"));
		assertNull(visitor.visitChild("a", "b"));
		visitor.visitEnd();
	}

	@Test
	void rejectsAnUnknownApiLevel() {
		assertThrows(IllegalArgumentException.class, () -> new ApiVisitor(12345) { });
		// A level is rejected even with a valid delegate; one past the level Recorder uses also
		// fails.
		assertThrows(IllegalArgumentException.class, () -> new ApiVisitor(589825, new Recorder()) { });
	}
}
