/*
 * Keeps a chain of values taken from a source object. Element 0 is read from the source, and each
 * later element is computed from the one before it with the descriptor key at that position. A
 * final value and an evaluated last value come from the last element. Elements are attached to the
 * context, so their events return here. Each event is matched to a chain position, the elements
 * after it are recomputed, and notifyChanged receives the previous values. The suspended flag
 * blocks element events but not state change sets.
 */
package unnamed;

import static unnamed.BindingContext.attach;
import static unnamed.BindingContext.compute;
import static unnamed.BindingContext.descriptorOf;
import static unnamed.BindingContext.detach;
import static unnamed.BindingContext.evaluate;
import static unnamed.BindingContext.lookup;
import static unnamed.BindingContext.notifyChanged;
import static unnamed.BindingContext.observerOf;
import static unnamed.BindingContext.readSource;
import static unnamed.BindingContext.reportError;
import static unnamed.BindingContext.unsetValue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public final class PropertyBinding implements PropertyChangeListener, Observer, EventSink {
    public final BindingContext context;
    private Object source;

    private Object firstValue;   // value read from the source
    private Object lastValue;    // evaluated value of the last element, or null if there is none
    private Object finalValue;   // computed value of the last element, or unsetValue() if there is none
    /**
     * Has one slot per descriptor entry. Slot 0 starts as unsetValue, so unless readSource returns
     * that same marker, the first recompute stores and attaches the source value.
     */
    private Object[] values;
    private boolean suspended;

    public PropertyBinding(BindingContext context, Object source, AccessMarker marker) {
        this(context, source);
    }

    /**
     * Registers the listener, reads the source, builds the chain, then computes the final value
     * and the last value. The order matters because each step reads what the previous one
     * produced.
     */
    private PropertyBinding(BindingContext context, Object source) {
        this.context = context;
        this.source = source;
        this.values = new Object[descriptorOf(context).size()];
        values[0] = unsetValue();
        if (observerOf(context)!= null)
            observerOf(context).addListener(source, this);
        loadCurrentValue();
        recomputeFrom(0);
        computeFinalValue();
        updateLastValue();
    }

    public void onReplaced(Observable2 key, Object oldValue, Object newValue) {
        dispatchEvent(key, oldValue);
    }

    /**
     * Finds which element raised the event; an unknown key is treated as an internal error. Only
     * when the value equals that position's key do the elements after it depend on it, so a change
     * on element 1 recomputes from element 2 onward.
     */
    private void dispatchEvent(Observable2 key, Object newValue) {
        if (suspended)
            return;
        int index = indexOf(key);
        if (index == -1)
            throw new AssertionError();

        if (newValue.equals(descriptorOf(context).getKey(index))) {
            propagateFrom(index + 1);
        }
    }

    /**
     * Saves hasLastValue and finalValue first so notifyChanged can compare old with new. When
     * startIndex equals the chain size, no element is recomputed, the final value is, and
     * lastValue stays as it was.
     */
    private void propagateFrom(int startIndex) {
        invalidateFrom(startIndex);

        boolean oldHasLastValue = hasLastValue();
        Object oldFinalValue = this.finalValue;
        recomputeFrom(startIndex);
        computeFinalValue();
        if (startIndex != descriptorOf(context).size())
            updateLastValue();
        notifyChanged(context, oldHasLastValue, oldFinalValue, this);
    }

    /**
     * Detaches each element with its key, unregisters from the observer, and drops all state.
     * values becomes null, so the binding must not be recomputed or sent events afterwards.
     */
    private void clear() {
        for (int i = 0; i < descriptorOf(context).size(); ++i)
            detach(context, values[i], descriptorOf(context).getKey(i), this);
        if (observerOf(context) != null)
            observerOf(context).removeListener(source, this);
        this.firstValue = null;
        this.values = null;
        this.finalValue = null;
        this.lastValue = null;
    }

    public static void clearBinding(PropertyBinding binding) {
        binding.clear();
    }

    public static void invalidate(PropertyBinding binding, int index) {
        binding.invalidateFrom(index);
    }

    public static boolean setSuspended(PropertyBinding binding, boolean suspended) {
        binding.suspended = suspended;
        return suspended;
    }

    public static Object[] getValues(PropertyBinding binding) {
        return binding.values;
    }

    /**
     * Compares by identity with each element first. Then, unless the object is a Map, it compares
     * with lookup of each non-null element and its key, which finds objects held inside an
     * element. Returns -1 if neither pass matches.
     */
    private int indexOf(Object object) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i] == object)
                return i;
        }
        if (object instanceof Map)
            return -1;
        for (int i = 0; i < values.length; ++i) {
            if (values[i] == null)
                continue;
            Object v = lookup(context, values[i], descriptorOf(context).getKey(i));
            if (v == object)
                return i;
        }
        return -1;
    }

    /**
     * Full refresh: unlike propagateFrom, this reads the source again and rebuilds from element 0,
     * so a replaced source value is detached and the new one attached.
     */
    private void applyChange(ChangeSet changeset) {
        invalidateFrom(0);

        Object oldFinalValue = this.finalValue;
        boolean oldHasLastValue = hasLastValue();
        loadCurrentValue();
        recomputeFrom(0);
        computeFinalValue();
        updateLastValue();
        notifyChanged(context, oldHasLastValue, oldFinalValue, this);
    }

    private void loadCurrentValue() {
        this.firstValue = readSource(context, source);
    }

    /**
     * Slot 0 comes from firstValue, not from compute. Changes are detected by identity, so an
     * equal but distinct object still detaches the old value and attaches the new one. problem
     * limits error reports to one per pass.
     */
    private void recomputeFrom(int startIndex) {
        boolean problem = false;
        int start = startIndex;

        if (start == 0) {
            Object firstVal = firstValue ;
            if (values[0] != firstVal) {
                detach(context, values[0], descriptorOf(context).getKey(0), this);
                this.values[0] = firstVal;
                if (firstVal == null) {
                    problem = true;
                    reportError(com.drew.lang.Aux.K(""), ErrorMessages2.message(""));
                } else {
                    attach(context, firstVal, descriptorOf(context).getKey(0), this);
                }
            }
            ++start;
        }

        for (int i = start; i < descriptorOf(context).size(); i++) {
            Object oldVal = values[i];
            // Element i is computed with the key of i-1, but detach and attach below use key i.
            // With size 3, recomputeFrom(2) recomputes only values[2] from values[1].
            Object val = compute(context, values[i-1], descriptorOf(context).getKey( i-1));
            if (val != oldVal) {
                detach(context, oldVal, descriptorOf(context).getKey( i), this);
                values[i]= val;
                if (val == null) {
                    if (!problem) {
                        problem = true;
                        reportError(com.drew.lang.Aux.K(""), ErrorMessages2.message(""));
                    }
                } else if (val == unsetValue()) {
                    if (!problem) {
                        problem = true;
                        reportError(com.drew.lang.Aux.K(""), ErrorMessages2.message(""));
                    }
                } else {
                    attach(context, val, descriptorOf(context).getKey( i), this);
                }
            }
        }
    }

    private void invalidateFrom(int i) {
        // nothing to invalidate
    }

    private boolean hasLastValue() {
        return lastValue != null;
    }

    public static boolean hasLastValueOf(PropertyBinding binding) {
        return binding.hasLastValue();
    }

    /**
     * lastValue is null when the last element is null or unsetValue, and hasLastValue tests
     * exactly that. Otherwise it is the evaluation of that element with the descriptor default,
     * and a null evaluation is reported.
     */
    private void updateLastValue() {
        Object v = values[descriptorOf(context).size() - 1];
        if (v == null || v == unsetValue()) {
            lastValue = null;
        } else {
            lastValue = evaluate(context, v, descriptorOf(context).getDefault());
            if (lastValue == null) {
                reportError(com.drew.lang.Aux.K(""), ErrorMessages2.message(""));
            }
        }
    }

    public static Object getLastValue(PropertyBinding binding) {
        return binding.lastValue;
    }

    private boolean hasFinalValue() {
        return finalValue != unsetValue();
    }

    public static boolean hasFinalValueOf(PropertyBinding binding) {
        return binding.hasFinalValue();
    }

    /**
     * Works like updateLastValue but uses compute and marks absence with unsetValue instead of
     * null, which hasFinalValue tests.
     */
    private void computeFinalValue() {
        Object v = values[descriptorOf(context).size() - 1];
        if (v == null || v == unsetValue()) {
            finalValue = unsetValue();
        } else {
            finalValue = compute(context, values[descriptorOf(context).size() - 1], descriptorOf(context).getDefault());
            if (finalValue == unsetValue()) {
                reportError(com.drew.lang.Aux.K(""), ErrorMessages2.message(""));
            }
        }
    }

    public static void recomputeFinalValue(PropertyBinding binding) {
        binding.computeFinalValue();
    }

    public static Object getFinalValue(PropertyBinding binding) {
        return binding.finalValue;
    }

    public static Object getSource(PropertyBinding binding) {
        return binding.source;
    }

    /**
     * Change sets that are not relevant are dropped. Relevant ones cause a full refresh even while
     * the binding is suspended.
     */
    public void onStateChanged(ChangeSet changeset) {
        if (!changeset.isRelevant())
            return;
        applyChange(changeset);
    }

    public void onAdded(Observable2 key, Object newValue) {
        dispatchEvent(key, newValue);
    }

    public void onRemoved(Observable2 key, Object valueOne, Object valueTwo) {
        dispatchEvent(key, valueOne);
    }
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        handlePropertyChange(evt);
    }

    /**
     * A null property name means an unspecified set of properties changed, so it always
     * propagates. Otherwise only a change to the property named by the key at the source's
     * position does. Recomputation starts after that position.
     */
    private void handlePropertyChange(PropertyChangeEvent evt) {
        if (suspended)
            return;
        int index = indexOf(evt.getSource());
        if (index == -1)
            throw new AssertionError();

        String name = evt.getPropertyName();
        if (name == null || descriptorOf(context).getKey(index).equals(name)) {
            propagateFrom(index + 1);
        }
    }

}
