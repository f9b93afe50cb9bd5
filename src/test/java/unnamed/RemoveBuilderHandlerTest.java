/*
 * Runs a command handler against dynamic proxies of the workspace interfaces. The tests check that
 * it removes one builder from a selected project's build spec and hands the description back to
 * the project, and that it does nothing without a selection.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.junit.jupiter.api.Test;

// Eclipse is the host of the handler: the test stands in for it with a selected project whose
// description holds the build commands.
class RemoveBuilderHandlerTest {

	/**
	 * Wraps a handler in a proxy of one interface; equals and hashCode answer by identity, so list
	 * lookups such as stored.contains find the same proxy, and every other method goes to the
	 * given handler.
	 */
	static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
			if (m.getName().equals("equals")) return p == a[0];
			if (m.getName().equals("hashCode")) return System.identityHashCode(p);
			return handler.invoke(p, m, a);
		}));
	}

	static ICommand command(String builder) {
		// Only getBuilderName answers; any other method returns null.
		return proxy(ICommand.class, (p, m, a) -> m.getName().equals("getBuilderName") ? builder : null);
	}

	@Test
	void removesThePluginBuilderFromTheSelectedProject() throws Exception {
		ICommand java = command("org.eclipse.jdt.core.javabuilder");
		// the plug-in builder's id is a hidden string, empty at run time
		ICommand plugin = command("");
		// A one-slot holder, so the description proxy can replace the spec when setBuildSpec is
		// called.
		ICommand[][] spec = {{java, plugin}};
		// Collects each description passed to setDescription.
		List<IProjectDescription> stored = new ArrayList<>();
		IProjectDescription description = proxy(IProjectDescription.class, (p, m, a) -> {
			if (m.getName().equals("getBuildSpec")) return spec[0];
			if (m.getName().equals("setBuildSpec")) spec[0] = (ICommand[]) a[0];
			return null;
		});
		IProject project = proxy(IProject.class, (p, m, a) -> {
			switch (m.getName()) {
				case "getDescription": return description;
				case "setDescription": stored.add((IProjectDescription) a[0]); return null;
				// getProject returns the proxy itself, so asking the selected element for its
				// project gives back the same project.
				case "getProject": return p;
				default: return null;
			}
		});
		// The default variable of the context is the selection list, which holds just the project.
		EvaluationContext context = new EvaluationContext(null, Collections.singletonList(project));

		// execute is expected to return null.
		assertNull(new RemoveBuilderHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, context)));

		// Only the other builder's command remains in the spec.
		assertArrayEquals(new ICommand[]{java}, spec[0]);
		// The changed description was handed back to the project; contains matches it by identity
		// through the proxy's equals.
		assertTrue(stored.contains(description));
	}

	@Test
	void withoutASelectedProjectNothingHappens() throws Exception {
		EvaluationContext context = new EvaluationContext(null, Collections.emptyList());

		// An empty selection leaves nothing to change, and execute still returns null.
		assertNull(new RemoveBuilderHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, context)));
	}
}
