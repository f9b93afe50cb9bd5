/*
 * Exception type with no behavior of its own: its four constructors pass the message and/or cause
 * straight to ChainedException2, the no-argument one through the implicit super().
 */
package unnamed;

public class DataException extends ChainedException2
{
  public DataException() {}
  
  public DataException(String message, Throwable cause)
  {
    super(message, cause);
  }
  
  public DataException(Throwable cause)
  {
    super(cause);
  }
  
  public DataException(String message)
  {
    super(message);
  }
}
