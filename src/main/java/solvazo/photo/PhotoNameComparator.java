package solvazo.photo;

import java.util.Comparator;

/**
 * This class defines specific rules for comparing two photo names
 */
class PhotoNameComparator implements Comparator<PhotoAdjustments>
{
  /**
   * Required implementation of the comparison interface.
   * @param p1 The first photo to compare
   * @param p2 The second photo to compare
   * @return Numeric value depending on the comparison results
   */
  @Override
  public int compare(PhotoAdjustments p1, PhotoAdjustments p2)
  {
    return p1.getName().compareToIgnoreCase(p2.getName());
  }
}
