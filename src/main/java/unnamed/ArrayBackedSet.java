/*
 * Implements a Set on top of an ArrayList, so elements keep insertion order and can be read by
 * position through get. Uniqueness comes from linear contains checks in the copy constructor and
 * in add, so each insertion costs time proportional to the current size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ArrayBackedSet<E> extends AbstractSet<E> {
    private ArrayList<E> items;
    
    public ArrayBackedSet(final int arg_initialCapacity) {
        this.items = new ArrayList<E>(arg_initialCapacity);
    }
    
    /**
     * Keeps only the first occurrence of each element, so the input [a, b, a] yields [a, b] in
     * that order. The list is still sized for the full input even when duplicates make it smaller.
     */
    public ArrayBackedSet(final Collection<? extends E> arg_initialItems) {
        this.items = new ArrayList<E>(arg_initialItems.size());
        for (final E item : arg_initialItems) {
            if (!this.items.contains(item)) {
                this.items.add(item);
            }
        }
    }
    
    public ArrayBackedSet() {
        this(3);
    }
    
    public E get(final int arg_index) throws IndexOutOfBoundsException {
        return this.items.get(arg_index);
    }
    
    public boolean containsAny(final Collection<?> arg_items) {
        for (final Object item : arg_items) {
            if (this.contains(item)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean add(final E item) {
        return (!this.items.contains(item)) ? this.items.add(item) : false;
    }
    
    @Override
    public Iterator<E> iterator() {
        return this.items.iterator();
    }
    
    @Override
    public int size() {
        return this.items.size();
    }
}
