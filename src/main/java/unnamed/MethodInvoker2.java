/*
 * Calls the stored Method reflectively with a null receiver, so only a static method works. The
 * method gets the requested class and the fixed int argument, but only after checkType accepts
 * that class, and the result is cast unchecked to the requested type.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodInvoker2 extends Invoker {
    public final int argument;
    public final Method method;

    public MethodInvoker2(Method method, int argument) {
        this.method = method;
        this.argument = argument;
    }

    @Override
    public <T> T invoke(Class<T> virtualTagClass) throws Exception {
        checkType(virtualTagClass);
        return (T) method.invoke(null, virtualTagClass, argument);
    }
}
