/*
 * Wraps a backing list as an AbstractList and tells registered SliderPainterA listeners about
 * changes made through it. Each mutator first changes the backing list, bumps modCount for
 * structural changes, and then calls each listener with the index and the affected count or
 * elements. set reports the replaced element instead. notifyStructureChangedOf lets outside code
 * raise an element-changed event without mutating the list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableList<E>
		extends AbstractList<E>
		implements CheckPainter<E> {

    /**
     * Held by reference, not copied, so changes made directly to the backing list reach no
     * listener.
     */
    private List<E> items;
    /**
     * A copy-on-write list, so a listener may add or remove listeners while being notified; the
     * running loop keeps iterating the snapshot it started with.
     */
    private List<SliderPainterA> listeners;
    private final boolean mutable;

    @Override
    public void clear() {
        // The old items are copied before clearing so listeners receive what was removed; clearing
        // an empty list bumps modCount but notifies no one.
        List<E> oldItems = new ArrayList<E>(items);

        items.clear();
        modCount++;

        if (oldItems.size() != 0) {
            for (Iterator<SliderPainterA> i = listeners.iterator(); i.hasNext();) {
                SliderPainterA l = i.next();
                l.elementsRemoved(this, 0, oldItems);
            }
        }
    }

    public ObservableList(List<E> items, boolean mutable) {
        this.items = items;
        this.listeners = new CopyOnWriteArrayList<SliderPainterA>();
        this.mutable = mutable;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public void add(int index, E element) {
        items.add(index, element);
        modCount++;

        for (Iterator<SliderPainterA> i = listeners.iterator(); i.hasNext();) {
            SliderPainterA l = i.next();
            l.elementsAdded(this, index, 1);
        }
    }

    @Override
    public E set(int index, E element) {
        // modCount is left alone here because replacing an element doesn't change the size.
        E oldItem = items.set(index, element);

        for (Iterator<SliderPainterA> i = listeners.iterator(); i.hasNext();) {
            SliderPainterA l = i.next();
            l.elementReplaced(this, index, oldItem);
        }

        return oldItem;
    }

    @Override
    public E remove(int index) {
        E oldItem = items.remove(index);
        modCount++;

        for (Iterator<SliderPainterA> i = listeners.iterator(); i.hasNext();) {
            SliderPainterA l = i.next();
            // The removed element is passed as a one-item list, the same list form clear uses.
            l.elementsRemoved(this, index, Collections.singletonList(oldItem));
        }

        return oldItem;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        // Listeners hear nothing when the backing addAll reports no change; otherwise they are
        // told c.size() elements were added starting at index.
        if (items.addAll(index, c)) {
            modCount++;

            for (Iterator<SliderPainterA> i = listeners.iterator(); i.hasNext();) {
                SliderPainterA l = (SliderPainterA) i.next();
                l.elementsAdded(this, index, c.size());
            }
            return true;
        }

        return false ;
    }


    public void removeListener(SliderPainterA listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        // Appends at the current end; for a three-item list, the insert index is 3.
        return addAll(size(), c);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return items.containsAll(c);
    }

    public boolean isMutable() {
        return mutable;
    }

    public void addListener(SliderPainterA l) {
        listeners.add(l);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return items.toArray(a);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    public static <E> void notifyStructureChangedOf(ObservableList<E> iList, int index) {
        // Notifies listeners that the element at index changed, without touching the list or
        // modCount.
        iList.notifyStructureChanged(index);
    }

    private void notifyStructureChanged(int index) {
        for (Iterator<SliderPainterA> i = listeners.iterator(); i.hasNext();) {
            SliderPainterA l = i.next();
            l.elementChanged(this, index);
        }
    }
}
