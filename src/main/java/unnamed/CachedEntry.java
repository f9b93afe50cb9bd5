package unnamed;

import java.lang.ref.WeakReference;

/**
 * A value that an {@link ExtensionProvider} gave for a name, kept in the
 * {@link ExtensionRegistry} cache. The value is held weakly: once it is
 * collected, {@link #getValue()} returns {@code null} and the entry is dropped.
 */
final class CachedEntry {
    private final String name;
    private final ExtensionProvider provider;
    private final WeakReference<Object> value;

    CachedEntry(String name, ExtensionProvider provider, Object value) {
        this.name = name;
        this.provider = provider;
        // Only the value is weak; name and provider stay strongly held for as long as the entry
        // lives.
        this.value = new WeakReference<Object>(value);
    }

    String getName() {
        return name;
    }

    ExtensionProvider getProvider() {
        return provider;
    }

    Object getValue() {
        // May be null on any call once the value has been collected.
        return value.get();
    }
}
