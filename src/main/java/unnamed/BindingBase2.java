package unnamed;

/**
 * A binding that keeps its target in step with its source by itself, as its
 * {@link BindingMode} says: it copies the source value to the target when bound
 * and, unless {@link BindingMode#READ_ONCE}, on each change.
 */
public abstract class BindingBase2<SS, SV, TS, TV> extends Event {
    private final BindingMode mode;

    public BindingBase2(BindingMode mode, SS source, ValueBase<SS, SV> sourceProperty,
                        TS target, ValueBase<TS, TV> targetProperty, String name) {
        super(source, sourceProperty, target, targetProperty, name);
        // Every change handler branches on the mode, so a null mode is refused here.
        if (mode == null) {
            throw new IllegalArgumentException();
        }
        this.mode = mode;
    }

    @Override
    public TS getTargetObject() {
        return (TS) super.getTargetObject();
    }

    /** Throws unless the binding is unbound. */
    public final void checkUnbound() {
        if (isPrimary()) {
            throw new IllegalStateException();
        }
    }

    @Override
    public final void initialize() {
        // Binding copies the source value to the target once, in every mode.
        attach();
    }

    @Override
    public final void dispose() {
        detach();
    }

    /** Called when bound: copies the source value to the target. */
    public void attach() {
        refresh();
    }

    /** Called when unbound. */
    public void detach() {
    }

    @Override
    protected void sourceChanged(ChangeSet change) {
        // READ_ONCE copies only when bound and ignores later source changes. Changes that aren't
        // relevant never cause a copy.
        if (this.mode != BindingMode.READ_ONCE && change.isRelevant()) {
            refresh();
        }
    }

    @Override
    protected void targetChanged(ChangeSet change) {
        if (!change.isRelevant()) {
            return;
        }
        // READ copies the source back over a target change, and READ_WRITE saves the change to the
        // source. Any other mode leaves it.
        if (this.mode == BindingMode.READ) {
            refresh();
        } else if (this.mode == BindingMode.READ_WRITE) {
            save();
        }
    }
}
