/*
 * An IOException with the usual no-argument, message and cause constructors. It also has a static
 * helper that unscrambles a String by XOR-ing each character with one of two keys.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException
{
    public StreamException()
    {
        
    }
    
    public StreamException(String message)
    {
        super(message);
    }

    public StreamException(Throwable cause)
    {
        super(cause);
    }
    
      public static String unscramble(Object b)
      {
          int extraKey = 4 << 4 ^ (3 << 2 ^ 1);
          // Non-String arguments fail with ClassCastException. The output always has the input's
          // length, and because XOR undoes itself, applying the same keys again restores the
          // input.
          String text = (String)b;
          int length = text.length();
          char[] chars = new char[length];
          int secondKey = 3 ^ 5;
          int i = length - 1;
          int firstKey = (2 ^ 5) << 4 ^ 5 << 1;
          
          // decoded from the last character backwards, alternating between the two keys
          while(i >= 0)
          {
              chars[i] = (char)(text.charAt(i) ^ firstKey);
              i--;
              if(i<0)
                  break;
              chars[i] = (char)(text.charAt(i) ^ secondKey);
              i--;
          }
          
          return new String(chars);
      }
    
}
