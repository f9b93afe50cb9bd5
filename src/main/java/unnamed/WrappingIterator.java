/*
 * Adapts an Iterator of T into one of BinaryWritable by wrapping each element in a new
 * WritableWrapper; hasNext and remove pass straight through.
 */
package unnamed;

import java.util.Iterator;

public class WrappingIterator<T> implements Iterator<BinaryWritable>
{
    private Iterator<T> source;

    public WrappingIterator(Iterator<T> source)
    {

		this.source = source;
	}
    
	public void remove()
	{
		source.remove();
	}

	public BinaryWritable next()
	{
        return new WritableWrapper<T>(source.next());
	}

	public boolean hasNext()
	{
		return source.hasNext();
	}
}
