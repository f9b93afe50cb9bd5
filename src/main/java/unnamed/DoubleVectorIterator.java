/*
 * Wraps the iterator from TriadSet.plainIterator for the given set, passing hasNext and next
 * through, while remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public class DoubleVectorIterator implements Iterator<DoubleVector>{
	
	private Iterator<DoubleVector> iterator=null;
	public final TriadSet set;
	
	public DoubleVectorIterator(final TriadSet triads){
		
		set=triads;
		iterator=TriadSet.plainIterator(set);
	}

	@Override
	public boolean hasNext(){
		
		return iterator.hasNext();
	}

	@Override
	public DoubleVector next(){
		
		return iterator.next();
	}
	
	@Override
	public void remove(){
		
		throw new UnsupportedOperationException();
	}
}
