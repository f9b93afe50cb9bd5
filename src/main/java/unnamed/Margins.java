/*
 * Immutable holder of four int margins that exposes only getters, alongside the plain constants
 * VALUE_0 to VALUE_6.
 */
package unnamed;

public class Margins {
  public static final int VALUE_0 = 0;
  
  public static final int VALUE_1 = 1;
  
  public static final int VALUE_2 = 2;
  
  public static final int VALUE_3 = 3;
  
  public static final int VALUE_4 = 4;
  
  public static final int VALUE_5 = 5;
  
  public static final int VALUE_6 = 6;
  
  private int bottom;
  
  private int left;
  
  private int right;
  
  private int top;
  
  public int getRight() {
    return this.right;
  }
  
  public int getBottom() {
    return this.bottom;
  }
  
  public int getLeft() {
    return this.left;
  }
  
  public int getTop() {
    return this.top;
  }
  
  /**
   * The arguments run left, top, right, bottom, unlike java.awt.Insets, which takes top, left,
   * bottom, right.
   */
  public Margins(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
