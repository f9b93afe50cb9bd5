/*
 * Factory that creates a new object on every get call by invoking a stored constructor with no
 * arguments.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveInstantiator implements InstanceFactory {

    public final Owner owner;
    public final Constructor constructor;

    public ReflectiveInstantiator(Owner p0, Constructor p1) {
        super();
        this.owner = p0;
        this.constructor = p1;
    }

    @Override
    public Object get() {
        try {
            // Constructor.newInstance treats a null argument array as zero arguments.
            return this.constructor.newInstance((Object[]) null);
        } catch (InstantiationException v) {
            throw new RuntimeException(DebugMessages.decode("") + this.constructor + PlainStrings.decode(""), v);
        } catch (InvocationTargetException v2) {
            // The exception thrown inside the constructor becomes the cause, rather than the
            // reflective wrapper.
            throw new RuntimeException(DebugMessages.decode("") + this.constructor + PlainStrings.decode(""), v2.getTargetException());
        } catch (IllegalAccessException v3) {
            // Access failures are treated as impossible and surface as an AssertionError.
            throw new AssertionError(v3);
        }
    }
}
