package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

/**
 * Command-line tool that prints a tree dump of each file named in the arguments. It opens each
 * file as a CodestreamReader, hands it to TreeDumper.dump and prints the strings it yields. When
 * more than one file is given, each dump is preceded by a banner showing the file name.
 */
public class DumpTool
{
  public static void main(String[] paramArrayOfString)
  {
    // With no arguments it writes a message to standard error and exits with status 1.
    if (paramArrayOfString.length < 1)
    {
      System.err.println(Element.decode(""));
      System.exit(1);
    }
    // Banners are printed only when there are two or more files.
    boolean bool = paramArrayOfString.length > 1;
    for (int i = 0; i < paramArrayOfString.length; i++) {
      dumpFile(paramArrayOfString[i], bool);
    }
  }
  
  private static void dumpFile(String paramString, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("");
      // One append per character of the path, so the rule line above and below the name grows with
      // the name's length.
      for (int i = 0; i < paramString.length(); i++) {
        localStringBuffer.append("");
      }
      localStringBuffer.append("");
      System.out.println(localStringBuffer);
      System.out.println(DumpHeader.decode("") + paramString + Element.decode(""));
      System.out.println(localStringBuffer);
    }
    try
    {
      Inspectable localDumpable = new CodestreamReader(new FileInputStream(paramString));
      Iterator localIterator = TreeDumper.dump(localDumpable, true, 0, "  ").iterator();
      while (localIterator.hasNext()) {
        // print, not println, so any line breaks come from the dumped strings themselves.
        System.out.print(localIterator.next());
      }
    }
    catch (IOException localIOException)
    {
      // A file that cannot be read prints its error message and processing moves on to the next
      // argument.
      System.out.println(localIOException.getMessage());
    }
  }
}
