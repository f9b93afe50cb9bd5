/*
 * Evaluates a chained property path: the first child yields a root object, and each later child
 * yields a key that is looked up through the context's primary accessor. evaluate walks the whole
 * chain and reports an unreachable link with the ContextBase.LOCK sentinel. resolveTarget stops
 * one key short and returns the owning object and the final key. isApplicable, getType, assign,
 * resolveCall and invoke use that pair for their accessor or reflection call, each after calling
 * setEnabled(false) on the context.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SequenceNode extends NamedNode
{
    @Override
    public boolean isApplicable(final EvalContext evalContext) throws ProgramException {
        final Pair resolveTarget = this.resolveTarget(evalContext);
        evalContext.setEnabled(false);
        return evalContext.getPrimaryView().isReadOnly(evalContext, resolveTarget.second, resolveTarget.first);
    }
    
    public SequenceNode(final int n) {
        super(n);
    }
    
    @Override
    public MethodSignature resolveCall(final EvalContext evalContext, final Class[] array) throws ProgramException {
        final Pair resolveTarget = this.resolveTarget(evalContext);
        final Method method = MethodLocator.findMethod(resolveTarget.second, resolveTarget.first, array);
        return new MethodSignature(method.getName(), method.getReturnType(), method.getParameterTypes());
    }
    
    /**
     * Returns the owner in second and the last key in first. For a.b.c it evaluates a, fetches
     * a.b, then evaluates c, giving second = a.b and first = c. Failures throw
     * PropertyNotFoundException instead of returning LOCK.
     */
    private final Pair resolveTarget(final EvalContext evalContext) throws ProgramException {
        Object o = this.children[0].evaluate(evalContext);
        if (o == null || o == ContextBase.LOCK) {
            throw new PropertyNotFoundException(ErrorMessages3.format(com.drew.lang.nUl.K(""), this.children[0].getName5()));
        }
        Object key = null;
        int i = this.getChildCount() - 1;
        int n = 1;
        final BaseAccessor baseAccessor = evalContext.getPrimaryView();
        // Intermediate lookups run only when there are three or more children; with two children
        // the root itself is the owner.
        if (i > 1) {
            while (o != null && o != ContextBase.LOCK && n < i) {
                key = this.children[n].evaluate(evalContext);
                evalContext.setEnabled(false);
                o = baseAccessor.getValue(evalContext, o, key);
                ++n;
            }
            // The loop stops early on a null or LOCK link, so reaching here with one means the
            // chain broke before the owner was reached.
            if (o == ContextBase.LOCK || o == null || key == null) {
                throw new PropertyNotFoundException(ErrorMessages3.format(Wave.decode(""), key));
            }
        }
        key = this.children[n].evaluate(evalContext);
        if (key == null) {
            throw new PropertyNotFoundException(ErrorMessages3.format(com.drew.lang.nUl.K(""), this.children[n]));
        }
        final Pair pair = new Pair();
        pair.second = o;
        pair.first = key;
        return pair;
    }
    
    @Override
    public Class getType(final EvalContext evalContext) throws ProgramException {
        final Pair resolveTarget = this.resolveTarget(evalContext);
        evalContext.setEnabled(false);
        return evalContext.getPrimaryView().getType(evalContext, resolveTarget.second, resolveTarget.first);
    }
    
    @Override
    public Object invoke(final EvalContext evalContext, final Class[] array, final Object[] array2) throws ProgramException {
        final Pair resolveTarget = this.resolveTarget(evalContext);
        final Method method = MethodLocator.findMethod(resolveTarget.second, resolveTarget.first, array);
        Object invoke = null;
        try {
            invoke = method.invoke(resolveTarget.second, array2);
            return invoke;
        }
        catch (IllegalAccessException ex) {
            throw new ProgramException(ex);
        }
        catch (InvocationTargetException ex2) {
            throw new ProgramException(ex2.getCause());
        }
    }
    
    @Override
    public void assign(final EvalContext evalContext, final Object o) throws ProgramException {
        final Pair resolveTarget = this.resolveTarget(evalContext);
        evalContext.setEnabled(false);
        evalContext.getPrimaryView().setValue(evalContext, resolveTarget.second, resolveTarget.first, o);
    }
    
    @Override
    public Object evaluate(final EvalContext evalContext) throws ProgramException {
        Object evaluate = this.children[0].evaluate(evalContext);
        final int childCount = this.getChildCount();
        // A null root with keys still to apply is treated as unreachable, but a lone null child
        // simply evaluates to null.
        if (evaluate == ContextBase.LOCK || (evaluate == null && childCount > 1)) {
            evalContext.clearRemoved();
            return ContextBase.LOCK;
        }
        Object key = null;
        int n = 1;
        final BaseAccessor baseAccessor = evalContext.getPrimaryView();
        while (evaluate != null && n < childCount) {
            key = this.children[n].evaluate(evalContext);
            // A null key ends evaluation with null, without the clearRemoved call that the LOCK
            // paths make.
            if (key == null) {
                return null;
            }
            evalContext.setEnabled(false);
            final Object value = baseAccessor.getValue(evalContext, evaluate, key);
            if (value == ContextBase.LOCK) {
                evalContext.clearRemoved();
                return value;
            }
            // Each successful step records its owner and key in the context before moving further
            // down the chain.
            evalContext.addChange(evaluate, key);
            evaluate = value;
            ++n;
        }
        // A null before the last key gives LOCK, while a null from the last key itself is returned
        // as null. For a.b.c, a null a.b gives LOCK and a null a.b.c gives null.
        if (evaluate == null && n < childCount) {
            evalContext.clearRemoved();
            return ContextBase.LOCK;
        }
        return evaluate;
    }
}
