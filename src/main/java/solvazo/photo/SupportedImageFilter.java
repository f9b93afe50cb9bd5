package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ExtensionCodes;
import unnamed.ValueBeanInfo;

/**
 * A file filter that accepts files ending with one of three fixed suffixes.
 */
public class SupportedImageFilter implements FileFilter
{
  /** The instance of the class */
  private static SupportedImageFilter instance = null;
  
  /**
   * The reference to the instance of the object
   * @return The instance of the SupportedImageFilter
   */
  public static SupportedImageFilter getInstance()
  {
    if (instance == null)
    {
      instance = new SupportedImageFilter();
    }
    
    return instance;
  }
  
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
    
    if (file.getName().toLowerCase().endsWith(ExtensionCodes.decode("")) ||
            file.getName().toLowerCase().endsWith(ValueBeanInfo.decodeString("")) ||
            file.getName().toLowerCase().endsWith(ExtensionCodes.decode("")))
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
