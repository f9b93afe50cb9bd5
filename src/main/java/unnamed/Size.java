/*
 * Holds an integer width and height, set only by the constructor and readable through getters or
 * as a java.awt.Dimension.
 */
package unnamed;

import java.awt.Dimension;

public final class Size extends UnsupportedConstant {
  private int height;
  private int width;

  public int getHeight() {
    return this.height;
  }

  public int getWidth() {
    return this.width;
  }

  public Dimension toDimension() {
    return new Dimension(this.width, this.height);
  }

  public Size(int width, int height){
    this.width = width;
    this.height = height;
  }
}
