/*
 * Keeps local values, keyed by a hash and ordinal pair, on top of a delegate of the same
 * interface. Lookups prefer a local value and fall back to the delegate. getOrCreate copies a
 * delegate value into a new local one on first access, and applyAll later writes every local value
 * into a target store.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jj2000.j2k.util.NativeServices;

public final class ResolverCache implements ValueType3
{
    private final ValueType3 delegate;
    private final Map<CellKey, TypedValue2> entries;
    
    public int lengthIn(final ValueView view) {
        return view.measure(this.delegate);
    }
    
    public void applyAll(final TargetStore source) {
        final CellKey[] keys = new CellKey[this.entries.size()];
        this.entries.keySet().toArray(keys);
        // Sorting requires CellKey to be comparable and makes the write order independent of
        // HashMap iteration order.
        Arrays.sort(keys);
        for (int i = 0; i < keys.length; ++i) {
            final CellKey key = keys[i];
            // Missing groups and entries are created on demand, so the target ends up with a slot
            // for every local key.
            TargetGroup group = source.find(key.getHash());
            if (group == null) {
                group = source.create(key.getHash());
            }
            SharedEntry shared = group.find(key.getOrdinal());
            if (shared == null) {
                shared = group.create(key.getOrdinal());
            }
            final TypedValue2 entry = this.entries.get(key);
            entry.writeTo(shared);
        }
    }
    
    public ResolverCache(final ValueType3 delegate) {
        this.delegate = delegate;
        this.entries = new HashMap<CellKey, TypedValue2>();
    }
    
    public ValueHolder findOrDelegate(final int hash, final int ordinal) {
        final CellKey key = new CellKey(hash, ordinal);
        final TypedValue2 val = this.entries.get(key);
        return (val == null) ? this.delegate.findOrDelegate(hash, ordinal) : val;
    }
    
    public TypedValue2 getOrCreate(final int hash, final int ordinal) {
        final CellKey key = new CellKey(hash, ordinal);
        TypedValue2 val = this.entries.get(key);
        if (val == null) {
            final ValueHolder source = this.delegate.findOrDelegate(hash, ordinal);
            // A key that the delegate cannot supply cannot be created locally either, so it raises
            // UnsupportedOperationException.
            if (source == null) {
                final KeyDescriptor bid = new KeyDescriptor(hash, ordinal);
                throw new UnsupportedOperationException(ByteReader.xorText("") + bid.describe() + NativeServices.K(""));
            }
            val = new TypedValue2(this, source);
            this.entries.put(key, val);
        }
        return val;
    }
}
