package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtils;

/**
 * This class filters file by specific prefix.
 * Used when we need to include/exclude files with specific prefix from processing or listing.
 */
public class PrefixImageFilter extends MyImageFileFilter implements FilenameFilter
{
  /** The prefix to test for in filenames */
  private static String prefix = null;
  /** The reference to the instance of the object */
  private static PrefixImageFilter instance = null;
  
  /**
   * Creates a new instance of filtering object, set with the proper prefix.
   * @param pfx The prefix to set for filtering files.
   */
  public PrefixImageFilter(String pfx)
  {
    prefix = pfx;
  }
  
  /**
   * Returns the instance of the PrefixImageFilter class that is created without prefix.
   * @return Pointer to the object instance
   */
  public static PrefixImageFilter getInstance()
  {
    if (instance == null)
    {
      instance = new PrefixImageFilter(null);
    }
    
    return instance;
  }
  
  /**
   * Tests if the specified file should be listed.
   * @param dir The parent directory of the file or folder.
   * @param name Pathname of a file or folder to test.
   * @return "true" if tested file should be accepted, "false" otherwise.
   */
  @Override
  public boolean accept(final File dir, final String name)
  {
    final String extension;
    
    if (name.startsWith("."))
    {
      return false;
    }
    
    if ((prefix != null) && (!name.startsWith(prefix)))
    {
      return false;
    }
    extension = FileUtils.getExtension(name);
    
    return extensions.contains(extension);
  }
}
