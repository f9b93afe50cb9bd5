package unnamed;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.JavaCore;

/**
 * The projects that the plug-in's builder works on: open Java projects.
 */
public class ProjectFilter {

	public static boolean matches(IProject project) {
		try {
			return project.isOpen() && project.hasNature(JavaCore.NATURE_ID);
		} catch (CoreException e) {
			// A project whose nature cannot be read does not match.
			return false;
		}
	}
}
