/*
 * Abstract contract for resolving values, member handles, methods and fields against a class
 * supplied at run time, with every lookup left to subclasses.
 */
package unnamed;

public abstract class ReflectionFactory
{
        public abstract Object resolveValue(Object instance, Class<?> handle);

        public abstract MemberHandle resolveHandle(Object instance, Class<?> handle);

        public abstract MethodBinding findMethod(ContextBase context, String methodName, Class<?> handle, Class<?>[] parameter);

        public abstract MemberHandle findField(ContextBase context, String fieldName, Class<?> handle);
}
