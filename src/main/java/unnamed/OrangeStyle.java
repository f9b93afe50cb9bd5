package unnamed;

/**
 * One of the font styles.
 */
public final class OrangeStyle extends CodeSpec {

  /**
   * An RGB color which defines orange.
   */
  public static final short[] RGB = {
      255, 153, 0
  };

  /**
   * The font size.
   */
  public static final short FONT_SIZE = (short) 52;

  /**
   * The label of this style.
   */
  public static final String LABEL = "";
  
  @Override
  public final short[] getValues() {
    return RGB;
  }

  @Override
  public final short getCode() {
    return FONT_SIZE;
  }

  @Override
  public String getLabel() {
    return LABEL;
  }
  
  
}
