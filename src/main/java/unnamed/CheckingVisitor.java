/*
 * A serializer whose writeEntry only runs the check and drops its boolean; matches runs the same
 * check with Description.DEFAULT.
 */
package unnamed;

public abstract class CheckingVisitor<T>
extends AbstractSerializer<T> {
    public final boolean matches(Object object) {
        return this.checkWith(object, Description.DEFAULT);
    }

    @Override
    public final void writeEntry(Object object, Description description) {
        this.checkWith(object, description);
    }

    public abstract boolean checkWith(Object object, Description description);
}
