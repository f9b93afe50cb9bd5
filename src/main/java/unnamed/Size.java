package unnamed;

public final class Size extends UnsupportedConstant {
  private int height;
  private int width;

  public int getHeight() {
    return this.height;
  }

  public int getWidth() {
    return this.width;
  }

  public Size(int width, int height){
    this.width = width;
    this.height = height;
  }
}
