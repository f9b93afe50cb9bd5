/*
 * Writes an image, held since construction, to a file through ImageIO as a Runnable. Because run()
 * cannot throw checked exceptions, an IOException is logged and printed instead.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageWriteTask implements Runnable
{
	public final ImageSaver owner;
	public final File outputFile;
	public final BufferedImage fullImage;
	public final String format;
	
	/**
	 * Writes the image to the output file in the given format.
	 * @see #outputFile
	 * @see #fullImage
	 * @see #format
	 */
	@Override
	public void run()
	{
		try
		{
			// Buffering groups the encoder's small writes before they reach the file.
			BufferedOutputStream imageOutput = new BufferedOutputStream(
				new FileOutputStream(outputFile));

			ImageIO.write(fullImage, format, imageOutput);

			imageOutput.close();
		}
		catch(IOException ie)
		{
			solvazo.Logger.logError(ServiceRegistry.K(""), ie);
			ie.printStackTrace();
		}
	}

	public ImageWriteTask(ImageSaver saver, File file, BufferedImage image, String formatName)
	{
		owner = saver;
		outputFile = file;
		fullImage = image;
		format = formatName;
	}
}
