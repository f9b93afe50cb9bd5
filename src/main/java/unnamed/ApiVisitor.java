/*
 * Base visitor that forwards the visit, visitGroup, visitChild, visitPair and visitEnd calls to an
 * optional delegate, so a subclass can override only the calls it cares about and let the rest
 * pass down a chain. The constructor accepts only a fixed set of api values before it stores the
 * level and the delegate. Two static helpers rebuild strings by XOR over each character.
 */
package unnamed;

import com.allatori.IIiiiIIIii;
import com.allatori.iIIiiiiiII;

public abstract class ApiVisitor
{
  /**
   * Holds one of the values the constructor accepts.
   */
  public final int api;
  /**
   * When null, void calls do nothing and the nested-visitor calls return null.
   */
  public ApiVisitor delegate;
  
  // XORs the characters from the end backwards, alternating between two keys.
  public static String decodeObject(Object paramObject)
  {
    int i = 3 << 3 ^ 4;
    String str = (String)paramObject;
    int length = str.length();
    char[] arrayOfChar = new char[length];
    int j = 4 << 4 ^ 5 << 1;
    int k = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
    int m = length - 1;
    // Each pass handles two characters, the later one first. The break stops an odd-length string
    // after its first character.
    while (m >= 0)
    {
      arrayOfChar[m] = ((char)(str.charAt(m) ^ k));
      m--;
      if (m < 0) {
        break;
      }
      arrayOfChar[m] = ((char)(str.charAt(m) ^ j));
      m--;
    }
    return new String(arrayOfChar);
  }
  
  // XORs the characters from the end backwards, alternating between two keys.
  public static String decode(String paramString)
  {
    int i = (3 ^ 5) << 4;
    String str = paramString;
    int length = str.length();
    char[] arrayOfChar = new char[length];
    int j = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
    int m = length - 1;
    int k = 3 << 3 ^ 3;
    while (m >= 0)
    {
      arrayOfChar[m] = ((char)(str.charAt(m) ^ k));
      m--;
      if (m < 0) {
        break;
      }
      arrayOfChar[m] = ((char)(str.charAt(m) ^ j));
      m--;
    }
    return new String(arrayOfChar);
  }
  
  /**
   * Passes the name and value through unchanged. With no delegate it does nothing.
   */
  public void visit(String paramString, Object paramObject)
  {
    if (delegate != null) {
      delegate.visit(paramString, paramObject);
    }
  }
  
  /**
   * Returns the delegate's nested visitor, or null when no delegate is set.
   */
  public ApiVisitor visitGroup(String paramString)
  {
    if (delegate != null) {
      return delegate.visitGroup(paramString);
    }
    return null;
  }
  
  /**
   * Same forwarding as visitGroup, with both strings passed on in order.
   */
  public ApiVisitor visitChild(String paramString1, String paramString2)
  {
    if (delegate != null) {
      return delegate.visitChild(paramString1, paramString2);
    }
    return null;
  }
  
  public void visitPair(String paramString1, String paramString2, String paramString3)
  {
    if (delegate != null) {
      delegate.visitPair(paramString1, paramString2, paramString3);
    }
  }
  
  /**
   * Signals the end of this visitor's calls to the delegate, if one is set.
   */
  public void visitEnd()
  {
    if (delegate != null) {
      delegate.visitEnd();
    }
  }
  
  public ApiVisitor(int paramInt)
  {
    this(paramInt, null);
  }
  
  public ApiVisitor(int paramInt, ApiVisitor paramApiVisitor)
  {
    // Any value outside the accepted set throws IllegalArgumentException, with the rejected value
    // appended to the message.
    if ((paramInt != 589824) && (paramInt != 524288) && (paramInt != 458752) && (paramInt != 393216) && (paramInt != 327680) && (paramInt != 262144) && (paramInt != 17432576)) {
      throw new IllegalArgumentException(IIiiiIIIii.IIiIiiiIIi(ApiMessages.decode("")) + paramInt);
    }
    // For this one accepted value, this object is passed to iIIiiiiiII.IIiIiiiIIi before the
    // fields are assigned.
    if (paramInt == 17432576) {
      iIIiiiiiII.IIiIiiiIIi(this);
    }
    api = paramInt;
    delegate = paramApiVisitor;
  }
}
