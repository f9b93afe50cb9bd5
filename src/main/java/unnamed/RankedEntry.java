/*
 * Pairs a value with an int rank whose natural order puts higher ranks first.
 */
package unnamed;

public class RankedEntry<T> implements Comparable<RankedEntry<T>>{

	public int	rank	=0;
	public T		value	=null;

	public RankedEntry(final T value,final int ranking){

		this.value=value;
		rank=ranking;
	}

	@Override
	public int compareTo(final RankedEntry<T> obj2){

		// Subtracts this rank from the other's: ranks 2 and 5 give 5-2=3, so rank 2 sorts after 5.
		return((obj2).rank-rank);
	}

	@Override
	public String toString(){
	  
	  return value.toString()+": "+rank;
	}
	  /**
	   * Walks the string backward in pairs, XORing characters alternately with two fixed
	   * constants.
	   */
	  public static String decodeString(final Object obj1)
	  {
	    String sv=(String)obj1;
	    
	    final int len=sv.length();
	    
	    final char[] tmp=new char[len];
	    
	    for(int i=len-1; i>=0; i--)
	    {
	      tmp[i]=(char)(sv.charAt(i)^(1<<3^(3^5)));
	      
	      if(--i<0) break;
	      
	      tmp[i]=(char)(sv.charAt(i)^(4<<4^(2<<2^1)));
	    }
	    
	    return new String(tmp);
	  }

}
