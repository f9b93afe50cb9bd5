package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

/**
 * A 'FileFilter' implementation for directory listings that accepts files by a fixed name suffix.
 */
public class BitmapFileFilter extends MyImageFileFilter implements FileFilter
{
  public static BitmapFileFilter getInstance()
  {
    if (instance == null)
    {
      instance = new BitmapFileFilter();
    }
    
    return instance;
  }
  
  private static BitmapFileFilter instance = null;
  
  /**
   * Implements the standard "accept" method of the FileFilter class.
   * @param file The 'File' instance to check.
   * @return "true" if file must be accepted for further processing, "false" otherwise.
   */
  @Override
  public boolean accept(final File file)
  {
    final boolean result;
    
    if (file.getName().startsWith(""))
    {
      return false;
    }
    
    if (file.getName().endsWith(com.drew.metadata.bmp.nUl.K("")))
    {
      result = true;
    }
    else
    {
      result = false;
    }
    
    return result;
  }
}
