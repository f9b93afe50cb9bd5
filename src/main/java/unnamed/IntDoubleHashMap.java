package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A compact open-addressing hash map from {@code int} to {@code double}.
 * The parameter {@link #missingValue} is specified at construction and is
 * returned when {@link #get(int)} is called for keys that are not present
 * in the map.
 */
public class IntDoubleHashMap implements Serializable {

    /** Serial version UID. */
    private static final long serialVersionUID = -3646337053166149105L;

    /** Default capacity (must be a power of 2). */
    private static final int DEFAULT_CAPACITY = 1 << 4;
    
    /** Default load factor. */
    private static final float LOAD_FACTOR = 0.5f;

    /** Growth factor of the table on rehash. */
    private static final int RESIZE_MULTIPLIER = 2;


    /** Table keys. */
    private int[] keys;

    /** Table values. */
    private double[] values;

    /** States. */
    private byte[] states;

    /** Missing value. */
    private final double missingValue;

    /** Mask for computing indices. */
    private int mask;

    /** Number of mappings in the table. */
    private int size;

    /** Number of slots that are no longer free (full or removed). */
    private int used;

    /** Modification counter (for iterators). */
    private transient int modCount;

    /**
     * Create a map with default capacity.
     */
    public IntDoubleHashMap() {
        this(DEFAULT_CAPACITY, Double.NaN);
    }
    
    /**
     * Create a map with capacity enough to hold {@code expectedSize} without resizing.
     *
     * @param expectedSize the expected size of the map.
     */
    public IntDoubleHashMap(final int expectedSize) {
        this(expectedSize, Double.NaN);
    }

    /**
     * Create a map with default capacity and the given {@link #missingValue}.
     * @param missingValue the missing value.
     */
    public IntDoubleHashMap(final double missingValue) {
        this(DEFAULT_CAPACITY, missingValue);
    }
    
    /**
     * Create a map with capacity enough to hold {@code expectedSize} without resizing.
     *
     * @param expectedSize the expected size of the map.
     * @param missingValue the missing value.
     */
    public IntDoubleHashMap(final int expectedSize, final double missingValue) {
        final int capacity = tableSizeFor(expectedSize);
        keys   = new int[capacity];
        values = new double[capacity];
        states = new byte[capacity];
        this.missingValue = missingValue;
        mask = capacity - 1;
    }
    
    /**
     * Compute smallest power of two greater or equal to expected size.
     *
     * @param expectedSize the expected number of entries in the map.
     *
     * @return the table capacity.
     */
    private static int tableSizeFor(final int expectedSize) {
        if (expectedSize == 0) {
            // Special case (smallest sized table).
            return 1;
        }
        // Accommodate required size with respect to load factor.
        final int capacity = (int)MathUtil4.ceil((float)expectedSize / LOAD_FACTOR);
        // Round to smallest power of two larger than expected size.
        final int highest = Integer.highestOneBit(capacity);
        return (highest == capacity) ? capacity : nextPowerOfTwo(capacity);
    }

    /**
     * Compute smallest power of two larger than the given value.
     *
     * @param i value to round up.
     *
     * @return next power of two.
     */
    private static int nextPowerOfTwo(final int i) {
        return Integer.highestOneBit(i) << 1;
    }

    /**
     * Copy constructor.
     *
     * @param map instance to copy
     */
    public IntDoubleHashMap(final IntDoubleHashMap map) {
        final int length = map.keys.length;
        keys = new int[length];
        System.arraycopy(map.keys, 0, keys, 0, length);
        values = new double[length];
        System.arraycopy(map.values, 0, values, 0, length);
        states = new byte[length];
        System.arraycopy(map.states, 0, states, 0, length);
        missingValue = map.missingValue;
        size = map.size;
        used = map.used;
        mask = map.mask;
        modCount = map.modCount;
    }

    /**
     * Relationship between key state and index in the map: index = -(index in map) - 1;
     * Note that change of sign makes it impossible to return 0 for the key at 0
     * if it is present, that's why we introduce an offset of -1.
     *
     * @param i if positive, index in the map.
     *
     * @return the opposite of i, minus 1.
     */
    private static int complementIndex(final int i) {
        return -i - 1;
    }
    
    /**
     * Standard hash function.
     *
     * @param k key to hash.
     *
     * @return hash of key.
     */
    private static int hash(final int k) {
        final int h = k ^ (k >>> 20 ^ k >>> 12);
        return h ^ (h >>> 7 ^ h >>> 4);
    }

    /**
     * Clear the sign bit of a hash.
     *
     * @param h hash
     *
     * @return non-negative hash
     */
    private static int toNonNegativeHash(final int h) {
        return h & (Integer.MAX_VALUE);
    }
    
    /** Number of bits the perturbation is shifted right at each probing step. */
    private static final int PERTURB_SHIFT = 5;

    /**
     * Compute the next probing point from the perturbation and the previous point.
     *
     * <p>
     * See {@link #probe(int[], byte[], int, int)}.
     * </p>
     *
     * @param r perturbation.
     * @param i previous probing point.
     *
     * @return next probing point.
     */
    private static int nextProbe(final int r, final int i) {
        return (i << 2) + i + r + 1;
    }
    
    /**
     * Find the slot for a key.
     *
     * @param k key to look up.
     * @return the complement of the index (negative) if the key is present,
     *         otherwise the index of a free or removed slot to insert into.
     */
    private int findIndex(final int k) {
        return probe(keys, states, k, mask);
    }
    
    /**
     * See {@link #findIndex(int)}.
     *
     * @param table keys table
     * @param control control table
     * @param k key to test
     * @param mask mask parameter.
     *
     * @return the complement of the index if the key is present,
     *         otherwise the index of a free or removed slot.
     */
    private static int probe(final int[] table, final byte[] control, final int k, final int mask) {
        int pos = hash(k);
        int f = pos & mask;

        if (control[f] == STATE_FREE) {
            return f;
        } else if (control[f] == STATE_FULL && table[f] == k) {
            return complementIndex(f);
        }
        
        // Initial index in table was not enough to determine an intersection.
        int p = toNonNegativeHash(pos);
        int r = f;
        if (control[f] == STATE_FULL) {
            do {
                r = nextProbe(p, r);
                f = r & mask;
                p >>= PERTURB_SHIFT;
            } while (control[f] == STATE_FULL && table[f] != k);
        }
        if (control[f] == STATE_FREE) {
            return f;
        } else if (control[f] == STATE_FULL) {
            return complementIndex(f);
        }
        
        final int enfreed = f;
        while (true) {
            r = nextProbe(p, r);
            f = r & mask;
            
            if (control[f] == STATE_FREE) {
                return enfreed;
            } else if (control[f] == STATE_FULL && table[f] == k) {
                return complementIndex(f);
            }
            p >>= PERTURB_SHIFT;
        }
    }

    /**
     * Determine whether the slot at {@code i} holds key {@code k}. A zero key
     * only matches a full slot, since free and removed slots also hold 0.
     *
     * @param k key to be matched.
     * @param i index of the table supposed to match.
     *
     * @return {@code true} if the keys at {@code i} matches {@code k}.
     */
    private boolean isOccupiedBy(final int k, final int i) {
        return (k != 0 || states[i] ==  STATE_FULL) && keys[i] == k;
    }

    /**
     * Put a new mapping in the map. Very similar to {@link #findIndex(int)},
     * except it updates states and values if the looked up key was found,
     * otherwise, a new mapping is created.
     *
     * @param k key.
     * @param value value.
     *
     * @return the previous value if {@code k} was found,
     *         {@link #missingValue} otherwise.
     */
    public double put(final int k, final double value) {
        int index = findIndex(k);
        double previous = missingValue;

        boolean newMapping = true;
        if (index < 0) {
            index = complementIndex(index);
            previous = values[index];
            newMapping = false;
        }

        if (states[index] == STATE_FREE) {
            used++;
        }
        keys[index] = k;
        states[index] = STATE_FULL;
        values[index] = value;
        if (newMapping) {
            size++;
            if (needsRehash()) {
                rehash();
            }
            modCount++;
        }

        return previous;
    }

    /**
     * Double the table size, or keep it when removed slots alone filled it, and reinsert all mappings.
     */
    private void rehash() {
        final int n     = states.length;
        final int[] k   = keys;
        final double[] v = values;
        final byte[] c  = states;
        
        final int newCapacity = size > (int)(n * LOAD_FACTOR) ? n << 1 : n;
        final int[] newK = new int[newCapacity];
        final double[] newV = new double[newCapacity];
        final byte[] newC = new byte[newCapacity];
        
        final int newMask = newCapacity - 1;
        
        for (int i = 0; i < n; ++i) {
            if (c[i] == STATE_FULL) {
                final int key = k[i];
                final int index = probe(newK, newC, key, newMask);
                
                newK[index] = key;
                newV[index] = v[i];
                newC[index] = STATE_FULL;
            }
        }
        
        mask = newMask;
        used = size;
        keys   = newK;
        values   = newV;
        states = newC;
    }


    public static int[] getKeys(final IntDoubleHashMap map) {
        return map.keys;
    }
    
    public static double[] getValues(final IntDoubleHashMap map) {
        return map.values;
    }
    
    public static byte[] getStates(final IntDoubleHashMap map) {
        return map.states;
    }
    
    public static int getModCount(final IntDoubleHashMap map) {
        return map.modCount;
    }

    /**
     * Check whether the table is larger enough to require a rehash.
     *
     * @return {@code true} iff the number of slots in use, removed ones
     *         included, exceeds the capacity times the load factor
     */
    private boolean needsRehash() {
        final int rehashSize = (int)((mask + 1) * LOAD_FACTOR);
        return used > rehashSize;
    }
    
    /**
     * Get value.
     *
     * @param k key.
     *
     * @return the values in the mapping with key {@code k} if this map
     *         contains such a mapping, {@link #missingValue} otherwise.
     */
    public double get(final int k) {
        final int h = hash(k);
        int index = h & mask;
        
        if (isOccupiedBy(k, index)) {
            return values[index];
        } else if (states[index] == STATE_FREE) {
            // Short circuit: if index is free, then no need to probe.
            return missingValue;
        }
        
        int perturb = toNonNegativeHash(h);
        int probe = index;

        while (states[index] != STATE_FREE) {
            probe = nextProbe(perturb, probe);
            index = probe & mask;
            
            if (isOccupiedBy(k, index)) {
                return values[index];
            }
            perturb >>= PERTURB_SHIFT;
        }
        
        return missingValue;
    }

    /**
     * Check whether a key is in the table.
     *
     * @param k key to be checked.
     *
     * @return {@code true} iff the key could be found in the table.
     */
    public boolean containsKey(final int k) {
        final int h = hash(k);
        int index = h & mask;
        
        if (isOccupiedBy(k, index)) {
            return true;
        } else if (states[index] == STATE_FREE) {
            // Short circuit: if index is free, then no need to probe.
            return false;
        }
        
        int perturb = toNonNegativeHash(h);
        int probe = index;
        while (states[index] != STATE_FREE) {
            probe = nextProbe(perturb, probe);
            index = probe & mask;
            
            if (isOccupiedBy(k, index)) {
                return true;
            }
            perturb >>= PERTURB_SHIFT;
        }
        
        return false;
    }

    /**
     * Remove a key association from the table.
     *
     * @param k key.
     *
     * @return the previous value, or {@link #missingValue} if
     *         not found.
     */
    public double remove(final int k) {
        final int h = hash(k);
        final int index = h & mask;
        if (isOccupiedBy(k, index)) {
            return removeAt(index);
        } else if (states[index] == STATE_FREE) {
            // Short circuit: if index is free, then no need to probe.
            return missingValue;
        }
        
        int perturb = toNonNegativeHash(h);
        int probe = index;
        
        int i = index;
        while (states[i] != STATE_FREE) {
            probe = nextProbe(perturb, probe);
            i = probe & mask;
            
            if (isOccupiedBy(k, i)) {
                return removeAt(i);
            }
            perturb >>= PERTURB_SHIFT;
        }
        
        return missingValue;
    }

    public static final byte STATE_FREE = 0;
     
    public static final byte STATE_REMOVED = 2;
    
    public static final byte STATE_FULL = 1;
    
    /**
     * Remove key at given index.
     *
     * @param index index of the key.
     *
     * @return previous value associated with the key
     */
    private double removeAt(final int index) {
        keys[index] = 0;
        states[index] = STATE_REMOVED;
        
        final double previous = values[index];
        values[index] = missingValue;
        size--;
        modCount++;
        
        return previous;
    }
    
    /**
     * @return the number of mappings in this map.
     */
    public int size() {
        return size;
    }

    /**
     * Get an iterator over the entries of this map.
     *
     * @return an iterator over this map's entries.
     */
    public IntDoubleHashMapIterator iterator() {
        return new IntDoubleHashMapIterator(this, null);
    }

    /**
     * Read this instance from a stream (deserialization).
     * @param s the stream.
     * @exception java.io.IOException if an I/O error occurs.
     */
    private void readObject(final ObjectInputStream s)
        throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        modCount = 0;
    }
}
