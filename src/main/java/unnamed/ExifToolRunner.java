package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.settings.LRTSettings;

/**
 * Connection to a running ExifTool process, used to read embedded images
 * and to run commands on files.
 */
public class ExifToolRunner
{

    /**
     * Last loaded preview image.
     */
    public static BufferedImage currentImage = null;
    
    public static JPanel previewPanel = null;
    
    public static byte[] placeholderBytes;

    static
    {
        if (SolvaZoMain.isLinux())
        {
            placeholderBytes = new byte[]{};
        }
        else
        {
            placeholderBytes = new byte[]{};
        }
    }

    private ExifToolRunner()
    {
        commandCounter = 1;
    }
    
    /**
     * Asks ExifTool for the embedded preview image of a file.
     * 
     * @param file the file to read
     * @return the preview image, or null if there is none
     * @throws CalculationException
     */
    private synchronized BufferedImage loadPreview(File file) throws CalculationException
    {
        int cmdNum = nextId();
        StringBuilder sb = new StringBuilder();

        sb.append("-b\n-charset\nUTF8\n-previewimage\n-m\n");
        sb.append(file.getAbsolutePath()).append("\n");

        sb.append("-execute");
        sb.append(Integer.toString(cmdNum));
        sb.append("\n");

        return sendAndReadImage(sb.toString(), cmdNum);
    }

    private synchronized BufferedImage sendAndReadImage(String command, int cmdNum) throws CalculationException
    {
        if(!readerThread.isAlive())
        {
            restartReader();
        }
    
        // Send the Command to the ExifTool through pipes and check the Status
        try
        {
            commandWriter.write(command);
            commandWriter.flush();
        }
        catch (IOException ex1)
        {
            Logger.warn(com.drew.lang.nUl.K(""));
            throw new CalculationException();
        }           

        // From this point on, we'll access shared resources (the blocking queue)
        
        // Read back the Image                
        BufferedImage newImage = null;
        try
        {
            // Setting a timeout of 10 seconds to be able to catch failing files or ExifTool
            ExifToolResponse ir = responses.poll(TIMEOUT_MS,
                    TimeUnit.MILLISECONDS);
            if (ir == null)
            {
                throw new CalculationException();
            }
            if(ir.getOutput() != null && ir.getOutput().length() > 10)
            {
                Logger.debug("Output from ExifTool: " + ir.getOutput());
            }
            if (ir.getId() == cmdNum)       // we are dealing with the requested image here
            {
                newImage = ir.getImage();
            }
            else {
                // the response belongs to another command, so wait for the next one
                ir = responses.poll(TIMEOUT_MS,
                    TimeUnit.MILLISECONDS);
                if (ir == null)
                {
                    throw new CalculationException();
                }
                if(ir.getOutput() != null && ir.getOutput().length() > 10)
                {
                    Logger.debug("Output from ExifTool: " + ir.getOutput());
                }
                
                if (ir.getId() == cmdNum) {
                    newImage = ir.getImage();
                }
                else
                {
                    Logger.warn(StringCodec.decode((Object) ""));
                    throw new CalculationException();
                }
            }
            if (newImage != null)
            {
                if (newImage.getWidth() == 1)
                {
                    newImage = null;
                }
            }
        }
        catch (InterruptedException ex)
        {
        } 
        
        return newImage;
        
    }
    
    
    /** 
     * Sets the current preview image and shows it, or repaints the preview panel when it is null.
     */
    public static void setPreview(BufferedImage image)
    {
        currentImage = image;
        if (currentImage != null)
        {
            SwingUtilities.invokeLater(new PreviewWindowUpdater());
        }
        else
        {
            if (previewPanel != null)
            {
                previewPanel.repaint();
            }
        }
    }
    
    public static String fixExifDate(String date)
    {

        if (date.length() < 18)
        {
            return date;
        }
        if (date.charAt(5) == ' ')
        {
            date = TimeFormat.replaceCharAt(date, 5, '0');
        }
        if (date.charAt(8) == ' ')
        {
            date = TimeFormat.replaceCharAt(date, 8, '0');
        }
        if (date.charAt(11) == ' ')
        {
            date = TimeFormat.replaceCharAt(date, 11, '0');
        }
        if (date.charAt(14) == ' ')
        {
            date = TimeFormat.replaceCharAt(date, 14, '0');
        }
        if (date.charAt(17) == ' ')
        {
            date = TimeFormat.replaceCharAt(date, 17, '0');
        }
        if (date.charAt(4) == ':' && date.charAt(7) == ':'
                && (date.charAt(10) == ' ' || date.charAt(10) == 'T'))
        {
            date = TimeFormat.replaceCharAt(date, 4, '-');
            date = TimeFormat.replaceCharAt(date, 7, '-');
            date = TimeFormat.replaceCharAt(date, 10, 'T');
        }
        // encountered time zone specification, remove that again
        if (date.length() == 25
                && (date.charAt(19) == '-' || date.charAt(19) == '+'))
        {
            date = date.substring(0, 19);
        }
        // remove milliseconds
        if (date.length() > 22)
        {
            return date.substring(0, 22);
        }

        return date;
    }

    public synchronized String executeWithFiles(File first, File second) throws CalculationException
    {
        int cmdNum = nextId();
        String command = "" + first.getAbsolutePath() + "" + second.getAbsolutePath() + "\n-execute" + cmdNum
                + "\n";
        return executeCommand(command);
    }

    /**
     * Asks ExifTool for the embedded thumbnail image of a file.
     */
    private synchronized BufferedImage loadThumbnail(File file) throws CalculationException
    {
        int cmdNum = nextId();
        StringBuilder sb = new StringBuilder();

        sb.append("-b\n-charset\nUTF8\n-thumbnailimage\n-m\n");
        sb.append(file.getAbsolutePath()).append("\n");

        sb.append("-execute");
        sb.append(Integer.toString(cmdNum));
        sb.append("\n");

        return sendAndReadImage(sb.toString(), cmdNum);
    }
    
    public static Process process = null;
    public OutputStreamWriter stdinWriter = null;
    public static BufferedReader stdoutBuffered = null;
    public InputStreamReader stdoutReader = null;
    public InputStreamReader stderrReader = null;
    private int commandCounter;
    public BlockingQueue<ExifToolResponse> responses = null;
    private static final int TIMEOUT_MS = 10 * 1000;
    public static BufferedReader errorBuffered = null;
    private Thread errorThread = null;
    private Thread readerThread = null;
    public static BufferedWriter commandWriter = null;
    private static ExifToolRunner instance = null;
    
    
    public static JFrame frame = null;

    
    /**
     * Starts ExifTool if it is not running yet and starts the threads
     * reading its error and output streams.
     * 
     * @return false if ExifTool could not be started
     */
    public boolean start2()
    {
    	responses = new SynchronousQueue<ExifToolResponse>();
        if (process == null)
        {
            try
            {
                String pathToExifTool = com.drew.lang.nUl.K("");
                if (SolvaZoMain.isLinux())
                {
                    pathToExifTool = System.getProperty(StringCodec.decode((Object) "")) + File.separator
                            + "exiftool.exe";
                    File f = new File(pathToExifTool);
                    if (!f.exists())
                    {
                        pathToExifTool = System.getProperty(com.drew.lang.nUl.K("")) + File.separator
                                + "exiftool(-k).exe";
                    }
                }
                // settings trump system default
                if (!LRTSettings.getInstance().pathToExifTool.isEmpty()
                        && new File(LRTSettings.getInstance().pathToExifTool).exists())
                {
                    pathToExifTool = LRTSettings.getInstance().pathToExifTool;
                }
                // otherwise store the default path in the settings
                else
                {
                    LRTSettings.getInstance().pathToExifTool = pathToExifTool;
                }
                Logger.info("Launching ExifTool: " + pathToExifTool);
                process = new ProcessBuilder(pathToExifTool,
                        StringCodec.decode((Object) ""), com.drew.lang.nUl.K(""),
                        StringCodec.decode((Object) ""),
                        com.drew.lang.nUl.K(""),
                        "True",
                        StringCodec.decode((Object) ""), "")
                        .start();
                stdoutReader = new InputStreamReader(process.getInputStream(), StandardCharsets.ISO_8859_1 );
                stdoutBuffered = new BufferedReader(stdoutReader);
                stderrReader = new InputStreamReader(process.getErrorStream() , StandardCharsets.UTF_8);
                errorBuffered = new BufferedReader(stderrReader);
                if (SolvaZoMain.isLinux())
                {
                    stdinWriter = new OutputStreamWriter(process
                            .getOutputStream(), StandardCharsets.ISO_8859_1);
                }
                else
                {
                    stdinWriter = new OutputStreamWriter(process
                            .getOutputStream(), StandardCharsets.UTF_8);
                }
                commandWriter = new BufferedWriter(stdinWriter);
            }
            catch (IOException e1)
            {
                Logger.error(com.drew.lang.nUl.K(""), e1);
                return false;
            }

        }

        // Runs a new Error Stream monitoring thread and start it
        errorThread = new Thread(new ExifToolErrorReader(errorBuffered));
        errorThread.start();

        // Start the reader processing and Thread in the background
        readerThread = new Thread(new ImageStreamReader(responses, stdoutBuffered));
        readerThread.start();
        return true;
    }

	public void sendNoop() 
	{
        String noop = com.drew.lang.nUl.K("");
        try
        {
            commandWriter.write(noop);
            commandWriter.flush();
        }
        catch(IOException e1)
        {
            Logger.error(StringCodec.decode((Object) ""), e1);
        }
	}

    public synchronized BufferedImage getMetadata(File f)
	          throws CalculationException
	{
	    return loadImageFile(f);
	}

    /**
     * Sends a command to ExifTool and returns its trimmed text output.
     * @param command command to execute
     * @return the output, or null if the command could not be sent
     */
    public synchronized String executeCommand(String command)
    {
        for(int retry1 = 0; retry1 < 10 && !isReaderAlive(); retry1++)
        {
            try
            {
                String text = StringCodec.decode((Object) "");
                Logger.info(text);
                Thread.sleep(500);
            }
            catch (InterruptedException ex1)
            {
            }
        }
        if(readerThread == null || !readerThread.isAlive())
        {
            restartReader();
        }
    
        // Send the Command to the ExifTool through pipes and check the Status
        try
        {
            commandWriter.write(command);
            commandWriter.flush();
        }
        catch (IOException ex1)
        {
            Logger.error(com.drew.lang.nUl.K(""), ex1);
            return null;
        }           

        // Read back the response                
        String newImage = "";
        try
        {
            // Setting a timeout of 10 seconds to be able to catch failing files or ExifTool
            ExifToolResponse ir = responses.poll(TIMEOUT_MS,
                    TimeUnit.MILLISECONDS);
            if (ir == null || ir.getOutput() == null)
            {
                Logger.warn(StringCodec.decode((Object) ""));
                restart();
            }
            else
            {
                newImage = ir.getOutput();

            }
        }
        catch (InterruptedException ex)
        {
        } 
        // trim trailing characters
        int reset = newImage.indexOf(com.drew.lang.nUl.K(""));
        if (reset >= 0)
        {
            newImage = newImage.substring(0, reset).trim();
        }
        
        return newImage;
        
    }

    public void restart()
    {
        if (process != null) 
        {
            stop();
            start2();
        }
    }

    private void restartReader()
    {
        if(SolvaZoMain.shutdownRequested)
        {
            return;
        }
        String text;
        text = StringCodec.decode((Object) "");
        Logger.log(text);
        readerThread = new Thread(new ImageStreamReader(responses, stdoutBuffered));
        readerThread.start();
    }

    public static ExifToolRunner getInstance()
    {
        if (instance == null)
        {
            instance = new ExifToolRunner();
        }
        return instance;
    }

    public synchronized BufferedImage readImage(File file) throws CalculationException
    {
        String text = "";
        BufferedImage image = null;

        // first try the preview image
        image = loadPreview(file);

        // then fall back to the image itself
        if(image == null)
        {
            if (! Thread.currentThread().isInterrupted() && (SolvaZoMain.mainWindow.backgroundTask == null || !SolvaZoMain.mainWindow.backgroundTask.isCancelled()))
            {
                image = loadImageFile(file);
            }
        }            
        return image;
    }

    /**
     * Asks ExifTool for the image of a file.
     * @param file
     * @return the image, or null if there is none
     * @throws CalculationException
     */
    private synchronized BufferedImage loadImageFile(File file) throws CalculationException
    {
        StringBuilder sb = new StringBuilder();
        
        int cmdNum = nextId();

        sb.append(file.getAbsolutePath()).append("\n");

        sb.append("-execute");
        sb.append(Integer.toString(cmdNum));
        sb.append("\n");

        return sendAndReadImage(sb.toString(), cmdNum);
    }

    public boolean isReaderAlive()
    {
        return readerThread != null && readerThread.isAlive();
    }

    public int nextId()
    {
        return commandCounter++;
    }

    /**
     * Sends the final commands to the current ExifTool process and closes its streams.
     */
    public synchronized void stop()
    {
        try {
            if (commandWriter == null || stdoutBuffered == null || errorBuffered == null)
            {
                process = null;
                return;
            }
            
            commandWriter.write(com.drew.lang.nUl.K(""));
            commandWriter.write(StringCodec.decode((Object) ""));
            commandWriter.flush();
            commandWriter.close();
            stdoutBuffered.close();
            errorBuffered.close();
            stdoutReader.close();
            stderrReader.close();

        } catch (IOException ex) {
            Logger.error(com.drew.lang.nUl.K(""), ex);
        }
        process = null;
    }

}
