/*
 * Eclipse property tester that returns true only for its one known property name, and only when
 * the receiver adapts to an IProject that ProjectFilter accepts.
 */
package unnamed;

import com.allatori.IIiiiIIIii;
import com.allatori.IiIiIIIiII;
import com.twelvemonkeys.lang.Validate;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;

public class ProjectPropertyTester extends PropertyTester
{
	public ProjectPropertyTester()
	{
	}
	
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
	{
		if (IiIiIIIiII.IIiIiiiIIi(Validate.K((Object) "")).equals(property))
		{
			// The adapter lookup lets receivers that are not themselves an IProject still be
			// tested; when no adapter exists, the result is false.
			IProject project = (IProject) Platform.getAdapterManager().getAdapter(receiver, IProject.class);
			if (project != null)
			{
				return ProjectFilter.matches(project);
			}
		}
		return false;
	}
	
	private static final String PROPERTY_NAME = IIiiiIIIii.IIiIiiiIIi(HittingSetGraph.decode(""));
}
