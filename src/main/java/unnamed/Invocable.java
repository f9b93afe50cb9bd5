/*
 * Abstract Record4 subtype whose implementations create a MethodSignature and invoke with
 * arguments, both from a ContextBase.
 */
package unnamed;

public abstract class Invocable extends Record4 {
  public abstract MethodSignature create(ContextBase context);
  
  public abstract Object invoke(ContextBase context, Object[] args);
}
