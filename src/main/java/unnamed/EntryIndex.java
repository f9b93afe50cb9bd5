/*
 * Builds one IndexEntry per key from parallel key and matcher arrays and stores them in a HashMap.
 * Lookups scan a sorted array of those entries that is built lazily and thrown away by
 * removeEntry. resolve first checks the request's codes against its owner's layout point, then
 * tries entries, then fallbacks, then handlers. The handler list can grow through addHandler and
 * shrink through takeMatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Index of entries keyed by {@link SharedFormulaBlock}, plus fallback entries and
 * handler records, all matched by a pair of codes.
 */
public final class EntryIndex {

    /**
     * Entries sorted with {@link #ORDER}; rebuilt lazily after a removal.
     */
    private IndexEntry[] sortedEntries;

    /**
     * When several entries match the same codes, this ordering decides which one findEntry and
     * resolve return, because both take the first match in sorted order.
     */
    private static final Comparator<IndexEntry> ORDER = new SortKeyComparator();

    private final Map<SharedFormulaBlock, IndexEntry> entriesByKey;

    private final List<ContainerRecord> handlers;

    /**
     * Kept as the array passed in and only read by resolve, after all entries have failed to
     * match.
     */
    private final FlagEntry[] fallbacks;

    /**
     * Removes the first handler that accepts the given codes and returns its
     * record.
     *
     * @throws IllegalArgumentException if no handler accepts the codes
     */
    public SixByteRecord takeMatch(int f0_4CC, int f1_4CC) {
        // Removing from the list inside the for-each loop is safe here only because the method
        // returns right after the removal, so the iterator never advances again.
        for (ContainerRecord com : handlers) {
            if (com.containsPoint(f0_4CC, f1_4CC)) {
                handlers.remove(com);
                return com.getBounds();
            }
        }
        // The failure message includes the codes, described through a KeyPart built from them.
        String fourCharPattern =
                new KeyPart(f0_4CC, f1_4CC, false, false)
                        .describe();
        throw new IllegalArgumentException(StringCipher.decryptString("") +
                fourCharPattern +
                TextCipher.decrypt(""));
    }

    public void removeEntry(SharedFormulaBlock key) {
        IndexEntry entry = entriesByKey.remove(key);
        // Removing a key that is absent, or already removed, throws.
        if (entry == null) {
            throw new IllegalStateException(
                    TextCipher.decrypt(""));
        }
        // Drops the cached sorted array so the next sortValues call rebuilds it without the
        // removed entry.
        sortedEntries = null;
        entry.detach();
    }

    public static EntryIndex empty() {
        return new EntryIndex(
                new SharedFormulaBlock[] {},
                new KeyPart[] {},
                new ContainerRecord[] {},
                new FlagEntry[] {}
        );
    }

    /**
     * Linear scan in sorted order, so the first matching entry under ORDER wins; when nothing
     * matches it throws instead of returning null, so attach fails on an unknown matcher.
     */
    private static IndexEntry findEntry(IndexEntry[] entries, KeyPart matcher) {
        int firstCode = matcher.getRow();
        int secondCode = matcher.getColumn();

        for (int i = 0; i < entries.length; i++) {
            IndexEntry entry = entries[i];
            if (entry.matches(firstCode, secondCode)) return entry;
        }

        throw new RuntimeException(StringCipher.decryptString(""));
    }

    /**
     * All four arrays empty (total length below 1) gives empty(); otherwise the constructor still
     * requires keys and matchers to have equal lengths.
     */
    public static EntryIndex create(
            SharedFormulaBlock[] keys,
            KeyPart[] matchers,
            ContainerRecord[] handlerArray,
            FlagEntry[] fallbackArray) {

        // Support constructing an empty container.
        if (keys.length + matchers.length + handlerArray.length +
                fallbackArray.length < 1)
            return empty();
        return new EntryIndex(keys, matchers, handlerArray, fallbackArray);
    }

    public void addHandler(ContainerRecord xc) {
        handlers.add(xc);
    }

    /**
     * The value is attached to the entry found for the matcher, and that entry's key is returned
     * to the caller.
     */
    public SharedFormulaBlock attach(KeyPart matcher, EntryRequest value) {
        IndexEntry internalEntry =
                findEntry(sortValues(), matcher);

        internalEntry.attach(value);
        return internalEntry.getKey();
    }

    /**
     * Unlike takeMatch, this tests hasTopLeftAt rather than containsPoint, returns null when
     * nothing matches, and leaves the list unchanged.
     */
    public ContainerRecord findHandler(int f0_4CC, int f1_4CC) {
        for (ContainerRecord com : handlers) {
            if (com.hasTopLeftAt(f0_4CC, f1_4CC)) return com;
        }
        return null;
    }

    /**
     * Copies into a growable ArrayList so addHandler and takeMatch can change the handler list.
     */
    private static <Z> List<Z> toList(Z[] array) {
        List<Z> list = new ArrayList<>(array.length);
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    private EntryIndex(
            SharedFormulaBlock[] keys,
            KeyPart[] matchers,
            ContainerRecord[] handlerArray,
            FlagEntry[] fallbackArray) {

        int numKS = keys.length;
        // keys[i] is paired with matchers[i], so a length mismatch is rejected before any entry is
        // built.
        if (numKS != matchers.length) {
            throw new IllegalArgumentException(
                    StringCipher.decryptString("") +
                            numKS +
                            TextCipher.decrypt("") +
                            matchers.length +
                            "");
        }

        this.handlers = toList(handlerArray);
        this.fallbacks = fallbackArray;

        // Initial capacity is half again the key count, e.g. 10 keys give 15. A duplicate key
        // replaces the earlier entry for it.
        Map<SharedFormulaBlock, IndexEntry> map = new HashMap<>((numKS * 3) / 2);
        for (int i = 0; i < numKS; i++) {
            SharedFormulaBlock key = keys[i];
            map.put(key, new IndexEntry(key, matchers[i]));
        }
        this.entriesByKey = map;
    }

    /**
     * Returns the entry, fallback or handler matching the request's codes,
     * or null if the request has no matcher or none matches.
     */
    public BoundedBlock resolve(EntryRequest request) {
        // A null point means the request's owner has no matcher, and no lookup is made.
        KeyPart matcher = request.getOwner().getLayout().toPoint();
        if (matcher == null) {
            return null;
        }

        int firstCode = matcher.getRow();
        int secondCode = matcher.getColumn();

        // The request's own codes must equal the layout point's row and column; otherwise nothing
        // is resolved.
        if (!(request.getFirstCode() == firstCode && request.getSecondCode() == secondCode)) {
            return null;
        }

        // Precedence is sorted entries first, then fallbacks, then handlers, each returning its
        // first hit.
        IndexEntry[] entries = sortValues();
        for (int i = 0; i < entries.length; i++) {
            IndexEntry entry = entries[i];
            if (entry.matches(firstCode, secondCode)) return entry.getKey();
        }

        for (FlagEntry fallback : fallbacks) {
            if (fallback.hasTopLeftAt(firstCode, secondCode)) return fallback;
        }
        for (ContainerRecord com : handlers) {
            if (com.hasTopLeftAt(firstCode, secondCode)) return com;
        }

        // No match.
        return null;
    }

    /**
     * The cache starts null from the constructor, is filled on first use, and is cleared only by
     * removeEntry; attach does not change the map, so the cache stays valid.
     */
    private IndexEntry[] sortValues() {
        if (sortedEntries == null) {
            final IndexEntry[] array = new IndexEntry[entriesByKey.size()];
            entriesByKey.values().toArray(array);
            Arrays.sort(array, ORDER);
            this.sortedEntries = array;
        }
        return sortedEntries;
    }

}
