package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtils;

public class RawSidecarFilter extends MyImageFileFilter implements FileFilter
{
  private static RawSidecarFilter instance = null;
  private boolean rawOnly = false;
  private boolean accepted = false;
  
  /**
   * Tests if the specified file should be listed.
   * @param file The file to test.
   * @return "true" if file should be accepted (common extension not accompanied by RAW), "false" otherwise.
   */
  @Override
  public boolean accept(final File file)
  {
    if (rawOnly && accepted) return false;
    
    final boolean result;
    
    if (file.getName().startsWith("."))
    {
      return false;
    }
    
    String ext = FileUtils.getExtension(file);
    
    if (commonExtensions.contains(ext))
    {
      if (hasSidecarFile(file))
      {
        return false;
      }
      
      accepted = true;
      return true;
    }
    
    result = extensions.contains(ext);
    
    if (result)
    {
      accepted = true;
    }
    
    return result;
  }
  
  /**
   Returns the instance of the RawSidecarFilter class.
   @return Pointer to the object instance
   */
  public static RawSidecarFilter getInstance()
  {
    if (instance == null)
    {
      instance = new RawSidecarFilter();
    }
    
    return instance;
  }
  
  /**
   * Sets whether only the first accepted file is let through.
   * @param raw if true only the first accepted file is accepted
   */
  public void setRawOnly(boolean raw)
  {
    rawOnly = raw;
  }
  
  /**
   * This function check if the RAW file with the same name exists in the same directory as the specified file.
   * @param file The file to check (with extension).
   * @return "true" if there is a RAW file with the same name in the same directory, "false" otherwise.
   */
  private boolean hasSidecarFile(File file)
  {
    String name = FileUtils.getBaseName(file);
    boolean found = false;
    
    for (int i = 0; i < extensionArray.length; i++)
    {
      found = new File(file.getParent() + File.separator + name + "." + extensionArray[i]).exists();
      if (found) return true;
    }
    
    return false;
  }
}
