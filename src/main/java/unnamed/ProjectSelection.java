/*
 * Finds the project behind a command's default selection variable. A collection is reduced to its
 * first element, a resource gives its own project, and any other object is passed to the platform
 * adapter manager.
 */
package unnamed;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;

/**
 * The project that a command runs on: the first selected element of the command's context, as a project.
 */
public class ProjectSelection {

	public static IProject getProject(ExecutionEvent event) {
		// Without an evaluation context there is no selection to look at, so the result is null.
		if (!(event.getApplicationContext() instanceof IEvaluationContext)) {
			return null;
		}
		Object selected = ((IEvaluationContext) event.getApplicationContext()).getDefaultVariable();
		if (selected instanceof Collection) {
			Collection<?> elements = (Collection<?>) selected;
			selected = elements.isEmpty() ? null : elements.iterator().next();
		}
		if (selected instanceof IResource) {
			return ((IResource) selected).getProject();
		}
		if (selected == null) {
			return null;
		}
		return Platform.getAdapterManager().getAdapter(selected, IProject.class);
	}
}
