/*
 * Holds a field and, when run as a privileged action, makes it accessible through reflection.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

/**
 * Helper class for calling {@link Field#setAccessible(boolean)} in a {@link java.security.PrivilegedAction}
 */
public class FieldAccessibleAction implements PrivilegedAction<Void> {

    public final ReflectionHelper owner;
    public final Field field;

    public FieldAccessibleAction(ReflectionHelper owner, Field field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public Void run() {
        this.field.setAccessible(true);
        // The action is typed Void, so null is the only possible result.
        return null;
    }
}
