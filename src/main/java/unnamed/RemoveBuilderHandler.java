/*
 * Command handler that takes the project from the execution event and removes from its build spec
 * each command whose builder name equals one decoded name. It then saves the changed description.
 * Without a project it does nothing; a CoreException from reading or saving is printed, and null
 * is returned in every case.
 */
package unnamed;

import com.allatori.IIiIIIIiii;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;

public class RemoveBuilderHandler extends AbstractHandler implements IHandler {

    public Object execute(ExecutionEvent event) throws ExecutionException {

        IProject proj2 = ProjectSelection.getProject(event);
        if (null != proj2) {
            IProjectDescription description;
            try {
                description = proj2.getDescription();
                // The build spec is copied into a separate list so entries can be removed while
                // the loop walks the original array; removing from the list under iteration would
                // throw ConcurrentModificationException.
                List<ICommand> commands = new ArrayList<ICommand>();
                commands.addAll(Arrays.asList(description.getBuildSpec()));
                for (ICommand command : description.getBuildSpec()) {
                    if (IIiIIIIiii.IIiIiiiIIi(Element.decode("")).equals(command.getBuilderName())) {
                        commands.remove(command);
                    }
                }
                // The remaining commands keep their original relative order.
                description.setBuildSpec(commands.toArray(new ICommand[commands.size()]));
                proj2.setDescription(description, null);
            } catch (CoreException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
