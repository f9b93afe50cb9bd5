/*
 * Holds a named double value with a boolean flag. The name is fixed at construction while value
 * and flag can change; getEstimate and setEstimate simply forward to getValue and setValue.
 */
package unnamed;

import java.io.Serializable;

/**
 * Named value with a flag.
 *
 */
@Deprecated
public class NamedValue2
implements Serializable
{
	private final static long serialVersionUID=-555440800213416949L;
	
	public double value;
	private final String name;
	private boolean flag=false;

	public NamedValue2(final String name1,final double val)
	{
	    this.name=name1;
	    this.value=val;
	    this.flag=false;
	}

	public NamedValue2(final String name1,final double val,final boolean enabled)
	{
		this.name=name1;
		this.value=val;
		this.flag=enabled;
	}

	/**
	 * Copies name, value and flag, giving an independent instance with the same fields.
	 */
	public NamedValue2(final NamedValue2 obj2)
	{
		super();
		
		this.name=obj2.name;
		this.value=obj2.value;
		this.flag=obj2.flag;
	}

	public double getValue(){
		
		return value;
	}
	public void setValue(double value) {
	  this.value=value;
	}
	/** Same as getValue(): the current estimate of the parameter. */
	public double getEstimate(){
		return getValue();
	}
	/** Same as setValue(double). */
	public void setEstimate(double value) {
	  setValue(value);
	}
	public String getName(){
		
		return name;
	}
	public boolean isFlag() {
	  return flag;
	}
	public void setFlag(boolean flag) {
	  this.flag=flag;
	}
	  /**
	   * Casts the argument to String and walks it from the end in pairs, XORing the last character
	   * of each pair with one constant and the one before it with another; for an odd length,
	   * index 0 gets the first constant.
	   */
	  public static String decodeString(final Object obj1)
	  {
	    String sv=(String)obj1;
	    
	    final int len=sv.length();
	    
	    final char[] tmp=new char[len];
	    
	    for(int i=len-1; i>=0; i--)
	    {
	      tmp[i]=(char)(sv.charAt(i)^((2^5)<<4^4<<1));
	      
	      if(--i<0) break;
	      
	      tmp[i]=(char)(sv.charAt(i)^(3<<3^1));
	    }
	    
	    return new String(tmp);
	  }

}
