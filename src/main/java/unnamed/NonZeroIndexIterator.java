/*
 * Iterates over the indices of a SparseArray that hold nonzero values. The cursor is a look-ahead
 * that already sits on the next nonzero index, or on -1 once none remain. next copies that index
 * into result, the single reused object it returns, so an element it returned changes on the
 * following call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NonZeroIndexIterator implements Iterator<CountedFunction>
{
	public final SparseArray source;
	private final int limit;
	
	private IndexCursor cursor, result;
	
	public NonZeroIndexIterator(SparseArray source) {
		this.source = source;
		limit = source.size();
		result = new IndexCursor(source);
		cursor = new IndexCursor(source);
		
		if(cursor.getValue() == 0.0)
			advance(cursor);
	}
	
	public boolean hasNext()
	{
		return cursor.getIndex() >= 0;
	}

	public void advance(IndexCursor c)
	{
		if(c == null)
			return;
	
		do {
			c.setIndex(c.getIndex() + 1);
		} while(c.getIndex() < limit && c.getValue() == 0);
		
		if(c.getIndex() >= limit)
			c.setIndex(-1);
	}
	
  public CountedFunction next()
  {
	  int idx = cursor.getIndex();
		if(idx < 0)
			throw new NoSuchElementException();

		// Example: with values [0, 3, 0, 5] and a cursor starting at 0, the constructor moves it
		// to 1. next then returns 1 and then 3, and advance runs past the limit 4 and sets -1.
		result.setIndex(idx);
		advance(cursor);
		return result;
	}

	
	public void remove()
	{
		throw new UnsupportedRemovalException();
	}

}
