package unnamed;

import java.util.EventObject;

/**
 * Tells an {@link EventSink} that the value or the writability of a
 * {@link ValueBase} changed for one object.
 */
public class ChangeSet extends EventObject {

    /** Stands for the value of a property that can't be read. */
    public static final Object ABSENT = new Object() {
        // Gives the marker a readable name in logs and toString output.
        @Override
        public String toString() {
            return "ABSENT";
        }
    };

    /** The same as {@link #ABSENT}. */
    public static final Object NONE = ABSENT;

    private final Object sourceObject;
    private final boolean valueChanged;
    private final Object oldValue;
    private final Object newValue;
    private final boolean writeableChanged;
    private final boolean writeable;

    public ChangeSet(ValueBase source, Object sourceObject, boolean valueChanged,
                     Object oldValue, Object newValue, boolean writeableChanged, boolean writeable) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        this.sourceObject = sourceObject;
        this.valueChanged = valueChanged;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.writeableChanged = writeableChanged;
        this.writeable = writeable;
    }

    /** The property whose state changed. */
    @Override
    public ValueBase getSource() {
        // The cast always holds, because the constructor takes only a ValueBase.
        return (ValueBase) super.getSource();
    }

    /** The object for which the property changed. */
    public Object getSourceObject() {
        return this.sourceObject;
    }

    /** Whether the value changed. */
    public boolean isRelevant() {
        // Ignores writability changes. hasChanges covers both kinds.
        return this.valueChanged;
    }

    /** Whether the value or the writability changed. */
    public boolean hasChanges() {
        return this.valueChanged || this.writeableChanged;
    }

    public Object getOldValue() {
        return this.oldValue;
    }

    public Object getNewValue() {
        return this.newValue;
    }

    @Override
    public String toString() {
        // Old and new values print only when the value changed, and writability only when it
        // changed.
        return getClass().getName() + "[source=" + getSource() + ", sourceObject=" + this.sourceObject
                + (this.valueChanged ? ", old=" + this.oldValue + ", new=" + this.newValue : "")
                + (this.writeableChanged ? ", writeable=" + this.writeable : "") + "]";
    }
}
