/*
 * Iterates the non-null cells of a RowSheet's cell array. nextIndex holds the next non-null
 * position or the array length; it is advanced once in the constructor and again after each next.
 * remove sets the last returned cell to null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SparseArrayIterator
    implements Iterator<TimelapseSettings>
{
    public final RowSheet table;
    public int lastIndex;
    public int nextIndex;

    public SparseArrayIterator( RowSheet table )
    {
        this.table = table;
        this.lastIndex = -1;
        this.nextIndex = -1;
        this.advance();
    }

    public boolean hasNext()
    {
        // The length is read from cellsOf on every call, so whatever array it returns at that
        // moment decides.
        return nextIndex < RowSheet.cellsOf(this.table).length;
    }

    public TimelapseSettings next()
    {
        if( !this.hasNext() )
        {
            throw new NoSuchElementException(Descriptor.decodeString(""));
        }
        else
        {
            final SettingsEntry nextItem = RowSheet.cellsOf(this.table)[this.nextIndex];
            this.lastIndex = this.nextIndex;
            this.advance();
            return nextItem;
        }
    }

    private void advance()
    {
        int nextI;
        // For cells [a, null, null, b], advancing from index 0 lands on 3, and advancing from 3
        // lands on 4, the length, which ends iteration.
        for( nextI = this.nextIndex + 1; nextI < RowSheet.cellsOf(this.table).length
            && RowSheet.cellsOf(this.table)[nextI] == null; nextI++ )
        {
        }
        this.nextIndex = nextI;
    }

    public void remove()
    {
        // remove throws only before the first next. lastIndex is never reset, so a second remove
        // clears the same cell again without error.
        if( lastIndex == -1 )
        {
            throw new IllegalStateException(com.drew.imaging.riff.Con.K(""));
        }
        else
        {
            RowSheet.cellsOf(this.table)[lastIndex] = null;
        }
    }
}
