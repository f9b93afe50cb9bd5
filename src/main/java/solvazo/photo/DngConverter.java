/*
 * Builds a command line for an external DNG converter, starts it, and decides it has finished by
 * polling the size of the expected output file. runConverter holds that launch-and-poll logic.
 * convert and convertFile are fixed-argument wrappers around it. convertWithMap builds a similar
 * argument list through CommandLine and hands execution and timing to CommandRunner instead. The
 * class holds no state, so the static methods can be called in any order.
 */
package solvazo.photo;

import com.twelvemonkeys.image.CopyDither;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import solvazo.Logger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

import unnamed.ColorConverter;
import unnamed.CommandLine;
import unnamed.CommandRunner;
import unnamed.FileUtils;
import unnamed.StreamLogger;
import unnamed.Timeout;

/**
 * Runs the external DNG converter on image files.
 */
public class DngConverter 
{
  /**
   * Rebuilds a string by walking it from the last character to the first, XOR-ing characters with
   * two fixed masks in turn. The last character uses one mask, the one before it the other, and so
   * on; an empty input gives an empty string.
   */
  public static String decodeString(Object encoded) {
      int output0 = (3 ^ 5) << 4 ^ 3;
      String input0=(String)encoded;
      encoded=input0; 
      int len0 = input0.length();
      char[] decoded = new char[len0];
      int def0 = 5 << 4 ^ 1;
      int i0 = len0 - 1;
      int def1 = (3 ^ 5) << 4 ^ 1 << 1;
      while(i0 >= 0) {
          int gi0 = i0;
          char c0 = ((String)encoded).charAt(gi0);
          i0--;
          decoded[gi0] = (char)(c0 ^ def1);
          if (i0 < 0) break; 
          int gi1 = i0;
          i0--;
          decoded[gi1] = (char)(((String)encoded).charAt(gi1) ^ def0); }
      return new String(decoded); 
  }
  
  /**
   * Runs the converter process and waits until the output file stops growing.
   * 
   * @return 0 on success, 1 otherwise.
   * @throws IOException 
   */
  public static int runConverter(File f, File file, boolean allowSharp, boolean allowResize, int targetSize, boolean slow) throws IOException
  {
    // Starts as failure and becomes 0 only when the polling loop sees a finished output file, so
    // every other path returns 1.
    int ret = 1;
    ProcessBuilder pb = null;
    
    try 
    {
      ArrayList params = new ArrayList<>();
      
      // The prefix arguments differ by platform, and the converter path goes in a different slot
      // in each, so the common arguments that follow always come after the executable.
      if (SolvaZoMain.isLinux())
      {
        params.add(CopyDither.K(""));
        params.add(ColorConverter.xorString(""));
        
        params.add(CopyDither.K(""));
        params.add(ColorConverter.xorString(""));
        
        params.add(CopyDither.K(""));
        
        params.add(SolvaZoMain.resolveDngConverterPath());
      }
      else
      {
        params.add(ColorConverter.xorString(""));
        params.add(CopyDither.K(""));
        
        params.add(ColorConverter.xorString(""));
        params.add(CopyDither.K(""));

        params.add(ColorConverter.xorString(""));
        params.add(SolvaZoMain.resolveDngConverterPath()); 

        params.add(CopyDither.K(""));
      }
          
      params.add(ColorConverter.xorString(""));
      params.add(CopyDither.K(""));

      if (allowSharp)
      {
        params.add(ColorConverter.xorString(""));
      }

      // The size argument is passed only when resizing is allowed and the size is at least 640;
      // convert passes 1024, so it always gets one.
      if (allowResize && (targetSize >= 640))
      {
        params.add(CopyDither.K(""));
        params.add("" + targetSize); 
      }

      if (slow)
      {
        params.add(ColorConverter.xorString(""));

      } else
      {
        params.add(CopyDither.K(""));
      }
      
      params.add(ColorConverter.xorString(""));
      params.add(CopyDither.K(""));
      params.add(f.getParentFile().getPath());

      params.add(ColorConverter.xorString(""));
      params.add(f.getName());
      params.add(file.getPath());

      pb = new ProcessBuilder(params);
      // Merging stderr into stdout lets the single StreamLogger drain all process output, so the
      // process is not blocked by a full, unread error pipe.
      pb = pb.redirectErrorStream(true);

      Process p = pb.start();
      StreamLogger sl = new StreamLogger(p.getInputStream(), "" + file.getPath());
      sl.start();

      // The setting is in seconds. For example, 30 gives 30000 ms and 120 polls of 250 ms, while
      // slow mode gives 120000 ms and 120 polls of 1000 ms.
      int timeout = LRTSettings.getInstance().dngConverterTimeout * 1000;
      if (slow)
      {
        timeout *= 4;
      }
      
      int sleepTime = (slow) ? 1000 : 250;
      long l1 = -1;
      
      try
      {
        // The conversion is done once the output file exists and its size no longer changes
        for (int i = 0; i < timeout / sleepTime && !Thread.currentThread().isInterrupted(); i++)
        {  
          Thread.sleep(sleepTime);
          // Success needs two polls in a row with the same non-zero size, because l1 holds the
          // previous poll's size and starts at -1. The first poll can therefore never succeed.
          if (f.exists() && f.length() > 0 && f.length() == l1)
          {
            ret = 0;
            break;
          }
          l1 = (f.exists()) ? f.length() : -1;
        }

        if (ret == 1)
        {
          Logger.log(CopyDither.K(""));
        }
      } 
      catch (InterruptedException ie) 
      {
        ret = 1;
      }
    } catch (Throwable t) {
      // Catching Throwable also covers failures from starting the process, so those are logged and
      // the method returns 1 instead of propagating.
      Logger.logError(ColorConverter.xorString(""), t);
    }
        
    return ret;
  }
  
  /**
   * Converts the given file using the DNG converter through a command runner with a fixed timeout.
   * 
   * @return The process error code.
   * @throws java.io.IOException
   */
  public static int convertWithMap(final File f, final File file, boolean allowSharp, boolean allowResize, int targetSize, boolean slow) throws IOException 
  {
    int ret = 1;
        
    // Maps the input and the output folder under two keys that are passed to the command line as
    // its environment.
    final Map env = new HashMap<>();
    env.put(CopyDither.K(""), file);
    env.put(ColorConverter.xorString(""), f.getParentFile());

    CommandLine cl = null;

    if (SolvaZoMain.isLinux())
    {
      cl = new CommandLine(SolvaZoMain.resolveDngConverterPath());  
    }
    else
    {
      cl = new CommandLine(CopyDither.K(""));

      cl.addArg(ColorConverter.xorString(""));
      cl.addArg(CopyDither.K(""));

      cl.addArg(ColorConverter.xorString(""));
      cl.addArg(CopyDither.K(""));

      cl.addArg(SolvaZoMain.resolveDngConverterPath());

      cl.addArg(ColorConverter.xorString(""));
    }

    cl.setEnvironment(env);
    cl.addArg(CopyDither.K(""));

    cl.addArg(ColorConverter.xorString(""));

    if (allowSharp)
    {
      cl.addArg(CopyDither.K(""));
    }

    if (allowResize && (targetSize > 640))
    {
      cl.addArg(ColorConverter.xorString(""));
      cl.addArg("" + targetSize); 
    }

    if (slow)
    {
      cl.addArg(CopyDither.K(""));

    } else
    {
      cl.addArg(ColorConverter.xorString(""));
    }
    
    cl.addArg(CopyDither.K(""));
    cl.addArg(ColorConverter.xorString(""));
    cl.addArg(CopyDither.K(""));
    cl.addArg(ColorConverter.xorString(""));
   
    cl.addArg(f.getName());
    cl.addArg(CopyDither.K(""));
    
    // Set the DNG converter timeout
    CommandRunner cr = new CommandRunner();
    // This timeout is fixed and ignores both the timeout setting and the slow flag that
    // runConverter uses.
    Timeout t = new Timeout(30000L);
    cr.setTimeout(t);
    ret = cr.run(cl);
       
    // Log whether the output file was created
    if (f.exists())
    {
      Logger.log("" + f.getPath());
    }    
    else
    {
      Logger.warn(ColorConverter.xorString(""));
    }

    return ret;
  }

  /**
   * Converts the given file with sharpening off, resizing on to 1024 and normal speed.
   * 
   * @return The process error code.
   * @throws java.io.IOException
   */
  public static int convert(File f, File file) throws IOException 
  {
    return runConverter(f, file, false, true, 1024, false);
  }
  
  /**
   * Converts the given file into a file with the same base name in the same directory.
   * 
   * @return The process error code.
   * @throws java.io.IOException
   */
  public static int convertFile(File f, boolean allowSharp, boolean allowResize, int targetSize) throws IOException 
  {
    // The output file is put in the source's folder under its base name. It is passed as
    // runConverter's first argument, which is the file that gets polled, while the source goes
    // second.
    File file = new File(f.getParentFile().getPath() + File.separator + FileUtils.getBaseName(f) + "");

    return runConverter(file, f, allowSharp, allowResize, targetSize, false);
  } 

  /**
   * Returns its argument unchanged.
   */
  public static String decode(String s) {
    return s;
  }
}
