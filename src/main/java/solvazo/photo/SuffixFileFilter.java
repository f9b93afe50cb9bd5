package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.Record4;

/**
 * A file filter for suffix-based detection of files.
 */
public class SuffixFileFilter implements FileFilter
{
  /** The reference to the instance of the class */
  private static SuffixFileFilter instance = null;

  /**
   * The reference to the instance of the object
   * @return The instance of the SuffixFileFilter
   */
  public static SuffixFileFilter getInstance()
  {
    if (instance == null)
    {
      instance = new SuffixFileFilter();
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
    if (file.getName().startsWith(""))
    {
      return false;
    }

    return file.getName().toLowerCase().endsWith(Record4.unscramble(""));
  }
}
