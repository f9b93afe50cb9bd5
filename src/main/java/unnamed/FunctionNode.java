/*
 * Expression node that calls a static method found through the context's MethodLookup by method
 * name and qualifier. getType reports the method's return type without calling it. evaluate
 * evaluates the children in order as arguments, converts each one and invokes the method. Both
 * throw ProgramException when the context has no lookup or no method matches.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FunctionNode extends NamedNode {

   public String methodName = "";
   public String qualifier = "";

   public FunctionNode(int id) {
      super(id);
   }

   public void setMethodName(String name) {
      this.methodName = name;
   }

   public String getMethodName() {
      return this.methodName;
   }

   public String getQualifier() {
      return this.qualifier;
   }

   public void setQualifier(String qualifier) {
      this.qualifier = qualifier;
   }

   public String getFullName() {
      String fullName = null;
      // Both fields start as "", so this branch is taken only after a setter stores null.
      // Otherwise the two strings are concatenated.
      if (this.methodName == null) {
         fullName = this.qualifier;
      } else {
         fullName = this.methodName + "" + this.qualifier;
      }
      return fullName;
   }

   @Override
   public Class getType(final EvalContext ctx) throws ProgramException {
      Class retType = null;
      final MethodLookup methodHandler = ctx.getSecondaryView();
      if (methodHandler == null) {
         throw new ProgramException(ErrorMessages3.format(com.drew.lang.Aux.K("")));
      }
      final Method m = methodHandler.findMethod(methodName, qualifier);
      if (m == null) {
         throw new ProgramException(ErrorMessages3.format(DescriptionStrings.decode(""), getFullName()));
      } else {
         retType = m.getReturnType();
      }

      return retType;
   }

   @Override
   public Object evaluate(final EvalContext ctx) throws ProgramException {
      final MethodLookup methodHandler = ctx.getSecondaryView();
      if (methodHandler == null) {
         throw new ProgramException(ErrorMessages3.format(com.drew.lang.Aux.K("")));
      }
      final Method m = methodHandler.findMethod(methodName, qualifier);
      if (m == null) {
         throw new ProgramException(ErrorMessages3.format(DescriptionStrings.decode(""), getFullName()));
      }

      final Class[] parameterTypes = m.getParameterTypes();
      Object invoke = null;
      final int childCount = getChildCount();
      Object[] args = null;
      try {
         if (childCount > 0) {
            args = new Object[childCount];
            for (int i = 0; i < childCount; i++) {
               args[i] = children[i].evaluate(ctx);
               // LOCK from any argument ends evaluation at once: later children are not evaluated,
               // the method is not called, and LOCK is returned to the caller.
               if (args[i] == ContextBase.LOCK) {
                  return ContextBase.LOCK;
               }
               // Arguments match parameters by position, so child i is converted to parameter i's
               // type.
               args[i] = convertTo(args[i], parameterTypes[i]);
            }
         }
      } catch (final ProgramException e) {
         // A failure in evaluating or converting an argument is rewrapped with this node's full
         // name, keeping the original as the cause.
         throw new ProgramException(ErrorMessages3.format(com.drew.lang.Aux.K(""), getFullName()), e);
      }

      // Try to invoke the method.
      try {
         // The null receiver means only static methods can be called. With no children, args stays
         // null, which Method.invoke treats as an empty argument list.
         invoke = m.invoke(null, args);
      } catch (IllegalAccessException e) {
         throw new ProgramException(ErrorMessages3.format(DescriptionStrings.decode(""), getFullName()), e);
      } catch (InvocationTargetException e) {
         // Passes the exception thrown by the called method itself as the cause, not the
         // reflection wrapper.
         throw new ProgramException(ErrorMessages3.format(com.drew.lang.Aux.K(""), getFullName()), e.getCause());
      }

      return invoke;
   }

   @Override
   public String toString() {
      return MenuPainterA.labels[kind] + DescriptionStrings.decode("") + getFullName() + com.drew.lang.Aux.K("");
   }
}
