/*
 * Holds exactly three distinct DoubleVector items, and each set is tagged with a sequential id
 * from a static counter. Equality is by identity, so two sets with the same members are still
 * different. add is blocked after construction, iteration goes through TriadIterator, and a normal
 * vector computed from the three items is cached on first request.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class TriadSet extends ArrayBackedSet<DoubleVector> {
    private int id;
    private static int nextId;
    private DoubleVector cachedItem;
    public static boolean verbose;
    
    public TriadSet(final DoubleVector... items) {
        this(Arrays.asList(items));
    }
    
    /**
     * True when exactly one of this set's items is missing from other, as with {a, b, c} against
     * {a, b, d}.
     */
    public boolean hasSingleDifference(final TriadSet other) {
        int count = 0;
        for (final DoubleVector item : this) {
            if (!other.contains(item)) {
                ++count;
            }
        }
        return count == 1;
    }
    
    /**
     * Exposes the ArrayList iterator underneath, bypassing TriadIterator.
     */
    public static Iterator plainIterator(final TriadSet triad) {
        return triad.superIterator();
    }
    
    /**
     * Deduplicates in the parent constructor first, so three items with a repeat fail the size
     * check. The id counter advances even when that check throws.
     */
    public TriadSet(final Collection<? extends DoubleVector> items) {
        super(items);
        this.cachedItem = null;
        this.id = TriadSet.nextId++;
        if (this.size() != 3) {
            throw new IllegalArgumentException(Localizer.decode(""));
        }
    }
    
    /**
     * Returns the first item, in iteration order, that is not in except, and throws when all three
     * items are excluded.
     */
    public DoubleVector firstExcluding(final DoubleVector... except) {
        final Collection<DoubleVector> collection = Arrays.asList(except);
        for (final DoubleVector element : this) {
            if (!collection.contains(element)) {
                return element;
            }
        }
        throw new NoSuchElementException(Localizer.decode(""));
    }
    
    /**
     * Copies into a plain ArrayBackedSet so the removal works on that copy rather than on this
     * set. Throws if except is not a member.
     */
    public ArrayBackedSet<DoubleVector> without(final DoubleVector except) {
        final ArrayBackedSet<DoubleVector> remaining = new ArrayBackedSet<DoubleVector>(this);
        if (!remaining.remove(except)) {
            throw new IllegalArgumentException(SetMessages.decode(""));
        }
        return remaining;
    }
    
    /**
     * Computed on the first call and returned unchanged afterwards.
     */
    public DoubleVector combined() {
        if (this.cachedItem == null) {
            this.cachedItem = DoubleVector.normalVector(this.toArray(new DoubleVector[0]));
        }
        return this.cachedItem;
    }
    
    @Override
    public boolean equals(final Object obj) {
        return this == obj;
    }
    
    @Override
    public String toString() {
        if (!TriadSet.verbose) {
            return SetMessages.decode("") + this.id;
        }
        return Localizer.decode("") + this.id + super.toString();
    }
    
    @Override
    public int hashCode() {
        return this.id ^ this.id >>> 32;
    }
    
    @Override
    public Iterator<DoubleVector> iterator() {
        return new TriadIterator(this);
    }
    
    @Override
    public boolean add(final DoubleVector p) {
        throw new UnsupportedOperationException();
    }
    
    private Iterator superIterator() {
        return super.iterator();
    }
    
    static {
        TriadSet.nextId = 0;
        TriadSet.verbose = false;
    }
}
