package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtils;

public class ImageFilenameFilter extends MyImageFileFilter implements FilenameFilter
{
  private static ImageFilenameFilter instance = null;
  
  /**
   Returns the instance of the ImageFilenameFilter class.
   @return Pointer to the object instance
   */
  public static ImageFilenameFilter getInstance()
  {
    if (instance == null)
    {
      instance = new ImageFilenameFilter();
    }
    
    return instance;
  }
  
  /**
   * Tests if the specified file should be listed.
   * @param dir The parent directory of the file.
   * @param name Name of the file.
   * @return "true" if file has a common or a supported extension, "false" otherwise.
   */
  @Override
  public boolean accept(final File dir, final String name)
  {
    final boolean result;
    
    if (name.startsWith("."))
    {
      return false;
    }
    
    String extension = FileUtils.getExtension(name);
    
    if (commonExtensions.contains(extension))
    {
      return true;
    }
    
    result = extensions.contains(extension);
    
    return result;
  }
  
  /**
   * Checks if a file with the same base name and the first supported extension exists.
   * @param pathname The pathname of the file to check (with extension).
   * @return "true" if such a file exists, "false" otherwise.
   */
  private boolean hasSidecar(final String pathname)
  {
    final String basename = FileUtils.stripExtension(pathname);
    
    if (extensionArray.length > 0)
    {
      return new File(basename + "." + extensionArray[0]).exists();
    }
    
    return false;
  }
}
