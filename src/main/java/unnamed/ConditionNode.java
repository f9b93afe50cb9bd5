package unnamed;

/**
 * Node that resolves its label through the evaluation context,
 * using a precompiled binding when the context's store has one.
 */
public final class ConditionNode extends NamedNode {

    public ConditionNode(int p) {
        super(p);
    }

    @Override
    public Object evaluate(final EvalContext depth) throws ProgramException {

        // use a precompiled binding if there is one
        final AbstractStore store = depth.getRenderer();
        if (store != null) {
            final Binding2 record = store.lookup(label);
            if (record != null) {
                return record.getValueFor(depth.getDelegate());
            }
        }

        // no precompiled binding
        depth.setEnabled(false);

        // resolve value
        final Object sums = resolveValue(depth);
        // eval regarding value
        final Object length = depth.getPrimaryView().getValue(depth, sums, label);

        if (length != ContextBase.LOCK) {
            depth.addChange(sums, label);
        }
        return length;
    }

    @Override
    public Class getType(final EvalContext store) throws ProgramException {

        // is there precompiled code?
        final AbstractStore store1 = store.getRenderer();
        if (store1 != null) {
            final Binding2 h = store1.lookup(label);
            if (h != null) {
                // there is precompiled code
                return h.getTypeOf(store.getDelegate());
            }
        }

        // no precompiled code
        store.setEnabled(false);
        return store.getPrimaryView().getType(store, resolveValue(store), label);
    }

    private Object resolveValue(final EvalContext store) {
        Object sums = null;
        final Record4 h = store.getRecord();
        if (h instanceof Binding2) {
            sums = ((Binding2) h).getContent();
        }
        return sums;
    }

    @Override
    public Object invoke(final EvalContext store, final Class[] store1, final Object[] store2) throws ProgramException {
        // start invoking
        return resolveMethod(store).invoke(store.getDelegate(), store2);
    }

    private final Object invokeOn(final EvalContext store, final Object store1, final Object[] store2) throws ProgramException {

        // is it an functional interface already?
        if (store1 instanceof Invocable) {
            // invoke it
            return ((Invocable) store1).invoke(store.getDelegate(), store2);
        }
        if (store1 == null) {
            throw new ResourceException(MethodSignature.unscrambleString("") + label
                    + TileDecoder.decodeLiteral(""));
        }
        // invoking not possible
        throw new ProgramException(MethodSignature.unscrambleString("") + label
                + TileDecoder.decodeLiteral("")
                + store1.getClass().getName());

    }

    @Override
    public boolean isApplicable(final EvalContext ctx) throws ProgramException {
        // precompiled code?
        AbstractStore ns = ctx.getRenderer();
        if (ns != null) {
            final Binding2 record = ns.lookup(label);
            if (record != null) {
                // precompiled data found
                return record.isPersistent(ctx.getDelegate());
            }
        }

        // no optimization possible
        ctx.setEnabled(false);
        return ctx.getPrimaryView().isReadOnly(ctx, resolveValue(ctx), label);
    }

    /**
     * This resolves the value and checks if it is a method
     * that can be used.
     */
    private final Invocable resolveMethod(final EvalContext store) throws ProgramException {
        // try to resolve method
        Invocable method = null;

        // first try to use a compiled recipe
        final AbstractStore store1 = store.getRenderer();
        Object sums;
        final Binding2 length;
        if (store1 != null) {
            length = store1.lookup(label);
            sums = (length != null) ? length.getValueFor(store.getDelegate()) : null;
        } else {
            length = null;
            sums = null;
        }

        // no precompiled data
        if (length == null) {
            store.setEnabled(false);
            // resolve the function or other object
            // using the BaseAccessor
            final BaseAccessor fct = store.getPrimaryView();
            sums = fct.getValue(store, null, label);
        }

        if (sums instanceof Invocable) {
            // resolved to functional object
            method = (Invocable) sums;
            return method;
        }

        // nothing found under the name
        if (sums == null) {
            throw new ResourceException(MethodSignature.unscrambleString("") + label
                    + TileDecoder.decodeLiteral(""));
        }
        // value pointed to by name is of unsuitable type
        throw new ProgramException(MethodSignature.unscrambleString("") + label
                + TileDecoder.decodeLiteral("")
                + sums.getClass().getName());
    }

    @Override
    public MethodSignature resolveCall(final EvalContext store, final Class[] store1) throws ProgramException {
        // first we compute the method and the target
        final Invocable method = resolveMethod(store);
        // finalize method calling
        return method.create(store.getDelegate());
    }

    @Override
    public void assign(final EvalContext store, final Object store1) throws ProgramException {

        // use a precompiled binding if there is one
        final AbstractStore store2 = store.getRenderer();

        final Binding2 store3;
        if (store2 != null) {
            store3 = store2.lookup(label);
            if (store3 != null) {
                // assign through the precompiled binding
                store3.setValueFor(store.getDelegate(), store1);
                return;
            }
        }
        store.setEnabled(false);

        // resolve object
        final Object length = resolveValue(store);

        // we assign the computed value
        final BaseAccessor length1 = store.getPrimaryView();
        length1.setValue(store, length, label, store1);
    }
}
