/*
 * Delays looking up the real JSON adapter until it is first needed and can disable either
 * direction: a skipped write emits a JSON null, and a skipped read skips the value and returns
 * null.
 */
package unnamed;

import java.io.IOException;

public class LazyTypeAdapter extends TypeAdapter
{
    public final FieldFilter key;
    public final boolean skipRead;
    public final boolean skipWrite;
    public final Gson resolver;
    public final TypeKey typeFactory;
    private TypeAdapter cached;
    
    private TypeAdapter resolveDelegate() {
        final TypeAdapter value = this.cached;
        // Asks resolver for the delegate once and caches it, with no lock, so concurrent first
        // calls may each resolve it. Calls cut short by skipRead or skipWrite never resolve it.
        return (value != null) ? value : (this.cached = this.resolver.getDelegateAdapter(this.key, this.typeFactory));
    }
    
    public LazyTypeAdapter(final FieldFilter key, final boolean skipRead, final boolean skipWrite, final Gson resolver, final TypeKey typeFactory) {
        super();
        this.key = key;
        this.skipRead = skipRead;
        this.skipWrite = skipWrite;
        this.resolver = resolver;
        this.typeFactory = typeFactory;
    }
    
    @Override
    public void write(final JsonWriter writer, final Object source) throws IOException {
        if (this.skipWrite) {
            writer.nullValue();
            return;
        }
        this.resolveDelegate().write(writer, source);
    }
    
    @Override
    public Object read(final JsonReader reader) throws IOException {
        if (this.skipRead) {
            reader.skipValue();
            return null;
        }
        return this.resolveDelegate().read(reader);
    }
}
