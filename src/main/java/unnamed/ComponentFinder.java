package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the components of a type inside a container, at any depth, in the
 * order they are laid out.
 */
public final class ComponentFinder {
	private ComponentFinder() {
	}

	public static List<Component> findComponents(Class<?> type, Container container) {
		List<Component> found = new ArrayList<>();
		collect(type, container, found);
		return found;
	}

	/**
	 * Depth first: a component comes before the components inside it.
	 */
	private static void collect(Class<?> type, Container container, List<Component> found) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(c);
			}
			// A matching container is still searched inside.
			if (c instanceof Container) {
				collect(type, (Container) c, found);
			}
		}
	}
}
