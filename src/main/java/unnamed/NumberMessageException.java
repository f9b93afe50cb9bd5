/*
 * NumberBase exception for a wrong number, always passing zero and true as its other two
 * arguments, with or without a Context pattern.
 */
package unnamed;

public class NumberMessageException extends NumberBase
{
  private static final long serialVersionUID = -2250556892093726375L;
  
  public NumberMessageException(Context pattern, Number wrong) {
    super(pattern, wrong, Integer.valueOf(0), true);
  }
  
  public NumberMessageException(Number wrong) {
    super(wrong, Integer.valueOf(0), true);
  }
}
