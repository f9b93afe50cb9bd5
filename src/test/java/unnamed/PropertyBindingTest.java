/*
 * Tests BindingContext, which follows a dot-separated property path from a root object through
 * bean getters and setters or observable map keys, reads and writes the value at its end, and
 * reports changes anywhere along the path to listeners registered per root. Bean fires named
 * property changes so the binding can hook into each step, and the tests trace which events arrive
 * as values along the path change, vanish or return.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class PropertyBindingTest {

	/** A bean that tells of its changes. */
	public static final class Bean {
		/**
		 * Listeners are kept per property name, which the last test counts for "name".
		 */
		private final PropertyChangeSupport support = new PropertyChangeSupport(this);
		private String name;
		private Bean inner;
		private Object extra;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			String old = this.name;
			this.name = name;
			// PropertyChangeSupport fires nothing when the old and new values are equal and not
			// null.
			support.firePropertyChange("name", old, name);
		}

		public Bean getInner() {
			return inner;
		}

		public void setInner(Bean inner) {
			Bean old = this.inner;
			this.inner = inner;
			support.firePropertyChange("inner", old, inner);
		}

		/**
		 * Extra has a getter but no setter, so a binding sees it as present but not editable.
		 */
		public Object getExtra() {
			return extra;
		}

		public void addPropertyChangeListener(String property, PropertyChangeListener l) {
			support.addPropertyChangeListener(property, l);
		}

		public void removePropertyChangeListener(String property, PropertyChangeListener l) {
			support.removePropertyChangeListener(property, l);
		}
	}

	static Bean bean(String name) {
		Bean b = new Bean();
		b.setName(name);
		return b;
	}

	@Test
	void followsAPathOfBeanPropertiesAndReportsItsChanges() {
		Bean root = new Bean();
		root.setInner(bean("a"));
		BindingContext<Bean, String> property = new BindingContext<Bean, String>(null, "inner.name");
		List<ChangeSet> changes = new ArrayList<ChangeSet>();
		property.addListener(root, changes::add);

		assertEquals("a", property.read(root));
		// Each step's change reaches the listener: the inner name going from a to b, the new inner
		// bean giving c, then the write giving d.
		root.getInner().setName("b");
		root.setInner(bean("c"));
		property.write(root, "d");

		assertEquals(3, changes.size());
		assertEquals("a", changes.get(0).getOldValue());
		assertEquals("b", changes.get(0).getNewValue());
		assertEquals("c", changes.get(1).getNewValue());
		assertEquals("d", changes.get(2).getNewValue());
		assertEquals("d", root.getInner().getName());
		assertEquals(String.class, property.getValueType(root));
	}

	@Test
	void aBrokenPathCanNeitherBeReadNorWritten() {
		Bean root = new Bean();
		BindingContext<Bean, String> property = new BindingContext<Bean, String>(null, "inner.name");
		List<ChangeSet> changes = new ArrayList<ChangeSet>();
		property.addListener(root, changes::add);

		assertFalse(property.contains(root));
		assertFalse(property.isEditable(root));
		// With inner null the path breaks at its first step, so the value is absent rather than
		// null.
		assertThrows(UnsupportedOperationException.class, () -> property.read(root));
		assertThrows(UnsupportedOperationException.class, () -> property.write(root, "x"));

		root.setInner(bean("a"));
		assertEquals(1, changes.size());
		assertEquals(ChangeSet.ABSENT, changes.get(0).getOldValue());
		assertTrue(property.isEditable(root));

		// a read-only property
		BindingContext<Bean, Object> extra = new BindingContext<Bean, Object>(null, "extra");
		assertTrue(extra.contains(root));
		assertFalse(extra.isEditable(root));
		// An empty segment between the dots is refused at construction.
		assertThrows(IllegalArgumentException.class, () -> new BindingContext<Bean, Object>(null, "inner..name"));
	}

	@Test
	void readsAndFollowsTheKeysOfObservableMaps() {
		// On a map the path segment names a key rather than a getter.
		Observable2<String, Object> map = UnmodifiableViews.asReadOnlyMap(new HashMap<String, Object>());
		BindingContext<Object, Object> property = new BindingContext<Object, Object>(null, "size");
		List<ChangeSet> changes = new ArrayList<ChangeSet>();
		property.addListener(map, changes::add);

		assertFalse(property.contains(map));
		map.put("size", 3);
		// A change to another key is not reported.
		map.put("other", 1);
		map.put("size", 4);
		// Removing the key reports ABSENT as the new value.
		map.remove("size");

		assertEquals(3, changes.size());
		assertEquals(3, changes.get(0).getNewValue());
		assertEquals(4, changes.get(1).getNewValue());
		assertEquals(ChangeSet.ABSENT, changes.get(2).getNewValue());
	}

	@Test
	void theLastListenerStopsTheListening() {
		Bean root = bean("a");
		BindingContext<Bean, String> property = new BindingContext<Bean, String>(null, "name");
		List<ChangeSet> changes = new ArrayList<ChangeSet>();
		EventSink sink = changes::add;
		property.addListener(root, sink);
		assertEquals(1, root.support.getPropertyChangeListeners("name").length);
		// Removing the only sink unregisters the binding's listener from the bean, so later
		// changes go unreported.
		property.removeListener(root, sink);
		assertEquals(0, root.support.getPropertyChangeListeners("name").length);
		root.setName("b");
		assertEquals(0, changes.size());
		assertEquals(0, property.getListeners(root).length);
	}
}
