/*
 * Walks a list of BaseChunk in index order without allowing removal, checking the list's current
 * size on each hasNext call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ElementIterator2 implements Iterator<BaseChunk> {
	private final List<BaseChunk> items;
	private int position;
	
	public ElementIterator2(List<BaseChunk> thisList) {
		items = thisList;
		position  = 0;
	}
	
	public boolean hasNext() {
		return position < items.size();
	}

	public BaseChunk next() {
		if ( !hasNext() ) {
			throw new NoSuchElementException();
		}
		// Returns the item at the current position, then advances.
		return items.get(position++);
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}
