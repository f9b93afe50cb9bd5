package unnamed;

import java.lang.reflect.Method;

/**
 * Invoker used for performing method invocations. 
 */
public class MethodInvoker extends Invoker {

    /** The Method to invoke. */
    public final Method method;

    /**
     * The object upon which the method will be invoked
     * (null indicates a static call). 
     */
    public final Object target;

    /**
     * Constructs a new MethodInvoker for the specified method
     * and target. A target of null indicates a static invocation.
     *
     * @param method the method to invoke
     * @param target the object upon which the method will be invoked
     */
    public MethodInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;

    } // MethodInvoker(Method, Object)

    /**
     * Invokes the method on the target, passing the given class as its argument.
     */
    @Override
    public <T> T invoke(Class<T> returnType) throws Exception {
        checkType(returnType);

        @SuppressWarnings("unchecked")
        T result = (T)method.invoke(target, returnType);

        return result;

    } // invoke(Class<T>)

} // class MethodInvoker
