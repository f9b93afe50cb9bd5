/*
 * Iterates the strings a StringProvider returns for indices from a start position up to, but not
 * including, end, fetching each one through getString only when next is called. Removal is
 * unsupported.
 */
package unnamed;

import java.util.Iterator;

public class IndexedStringIterator implements Iterator<String>
{
    private int position;
    private int end;
    public final StringProvider source;
    
    public IndexedStringIterator(final StringProvider source, final int position, final int end) {
        this.source = source;
        this.position = position;
        this.end = end;
    }
    
    @Override
    public boolean hasNext() {
        return this.position < this.end;
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException(com.drew.metadata.bmp.nUl.K(""));
    }
    
    @Override
    public String next() {
        final String value = this.source.getString(this.position);
        ++this.position;
        return value;
    }
}
