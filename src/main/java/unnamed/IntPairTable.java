/*
 * Holds parallel keys and values arrays with a total and renders them as text: a total header,
 * then one line per index.
 */
package unnamed;

public class IntPairTable {
    private final Frame owner;
    public int[] keys;
    public int[] values;
    public int total;

    public IntPairTable(Frame frame) {
    	this.owner = frame;
    }
    
    public String toString()
    {
      String s = Suffixes.decode("") + this.total + de.schlichtherle.xml.Con.K("");
      
      // Assumes keys is non-null and values is at least as long as keys.
      for (int p = 0; p < this.keys.length; p++) {
        s = s + Suffixes.decode("") + p + de.schlichtherle.xml.Con.K("") + this.keys[p] + "" + this.values[p] + "\n";
      }
      s = s + "\n";
      
      return s;
    }
  }
