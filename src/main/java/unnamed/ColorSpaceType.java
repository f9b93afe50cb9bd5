/*
 * Enumeration of three known codes, 0 to 2, each backed by a shared instance. fromCode returns
 * those shared instances.
 */
package unnamed;

public class ColorSpaceType
  extends EnumBase
{
  public static final ColorSpaceType TYPE_FIRST = new ColorSpaceType(0, com.drew.imaging.psd.nUl.K(""));
  public static final ColorSpaceType TYPE_SECOND = new ColorSpaceType(1, TypeLabels.decode(""));
  public static final ColorSpaceType TYPE_LAST = new ColorSpaceType(2, com.drew.imaging.psd.nUl.K(""));
  
  public static ColorSpaceType fromCode(int paramInt)
  {
    if (paramInt == 0) {
      return TYPE_FIRST;
    }
    if (paramInt == 1) {
      return TYPE_SECOND;
    }
    if (paramInt == 2) {
      return TYPE_LAST;
    }
    // Any other code gets a fresh instance on every call, so identity comparison works only for
    // codes 0, 1 and 2.
    return new ColorSpaceType(paramInt, TypeLabels.decode(""));
  }
  
  private ColorSpaceType(int paramInt, String paramString)
  {
    super(paramInt, paramString);
  }
}
