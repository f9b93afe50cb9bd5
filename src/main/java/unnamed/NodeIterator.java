/*
 * Fail-fast iterator over a NodeMap's linked nodes, where the header node marks both start and
 * end. nextNode advances and records the node so remove can delete it. A modCount mismatch signals
 * changes made outside the iterator.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class NodeIterator<T>  implements Iterator<T> {
	public int expectedModCount;
	public NodeMap.Node next;
	public NodeMap.Node lastReturned;
	public final void remove() {
		if (lastReturned == null)
			throw new IllegalStateException();
		map.removeNode( lastReturned,true);
		lastReturned = null;
		// Resynchronised after this iterator's own removal so the next call does not throw.
		expectedModCount = map.modCount;
	}
	public NodeIterator(final NodeMap map){
	this.map=map;
	next = map.header.next;
	lastReturned= null;
	expectedModCount = map.modCount;
	 }
	public	final boolean hasNext() {
		return next != map.header;
	}
	public final NodeMap.Node nextNode() {
		final NodeMap.Node e = next;
		if (e == map.header)
			throw new NoSuchElementException();
		if (map.modCount != expectedModCount)
			throw new ConcurrentModificationException();
		next = e.next;
		return lastReturned = e;
	}
	public final NodeMap map;}
