/*
 * Parseable option with an index that stays UNSET (-1) until set. Subclasses supply type, label
 * and reading from a ByteSink.
 */
package unnamed;

import java.io.IOException;

public abstract class Option implements Parseable {
	public final static int UNSET = -1;
	
	private int index = UNSET;
	
	public void setIndex(final int index){
		this.index = index; 
	}

	public int getIndex(){
		return index; 
	}
	
	public abstract int getType();
	
	public abstract String getLabel();
	
	public abstract void readFrom(final ByteSink bf) throws IOException, FormatException;

}
