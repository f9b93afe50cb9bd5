/*
 * Orders objects by the Comparable keys that its BinaryEncoder produces for them, and treats any
 * pair whose encoding fails as equal.
 */
package unnamed;

import java.util.Comparator;

public class KeyComparator implements Comparator
{
    private final BinaryEncoder keyExtractor;
        
    public KeyComparator()
    {
        keyExtractor = null;
    }

    public KeyComparator(BinaryEncoder keyExtractor)
    {
    	this.keyExtractor = keyExtractor;
    }
    
	public int compare(Object o1, Object o2)
	{
		int result = 0;
		
		try
		{
			Comparable k1 = (Comparable)keyExtractor.encode(o1);
			Comparable k2 = (Comparable)keyExtractor.encode(o2);
			
			// The cast fails with ClassCastException if the encoder returns a key that is not
			// Comparable.
			result = k1.compareTo(k2);
		}
		catch(EncoderException e)
		{
			result = 0;
		}
		
		return result;
	}
}
