/*
 * Builds the preview for a CompositionDialog on a background thread. It composes a strip from all
 * source files or a slider-selected subrange, scales the strip to the preview size, and converts
 * its colours for display. Start and finish tasks are posted to the Swing event thread. The
 * dialog's cancelRequested flag is true while the work runs and is reset in the finally block.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.photo.ImageColorUtils;
import solvazo.photo.PhotoAdjustments;

public class ImageLoadWorker extends ActionBase<String, Void>
{
	public BufferedImage image = null;
	public final CompositionDialog dialog;
	public final boolean applyProfile;

	public ImageLoadWorker(CompositionDialog cd, String shortDescription, String longDescription, boolean enableStack, boolean applyProfile)
	{
		super(shortDescription, longDescription, enableStack);
		this.dialog = cd;
		this.applyProfile = applyProfile;
	}

	@Override
	public void done()
	{
		// Resets the progress bar to zero and hides its panel once the background work ends.
		dialog.progressBar.setMaximum(0);
		dialog.progressBar.setValue(0);
		dialog.progressPanel.setVisible(false);
	}

	@Override
	public String doInBackground()
    {
		dialog.scheduleStatusUpdate();

		// Set before the work begins and cleared only in the finally block, so the flag is true
		// for the whole composition.
		dialog.cancelRequested = true;
		SwingUtilities.invokeLater(new ImageLoadStartedTask(this));
		try
    	{
			// The full file array is used only when the sliders cover 0 to 100. Otherwise a
			// proportional slice is taken.
			if (dialog.startSlider.getValue() <= 0 && dialog.endSlider.getValue() >= 100)
			{
				image = dialog.composeStrip(dialog.sourceFiles, true, dialog.previewWidth, dialog.previewHeight);
			}
			else
			{
				// Uses integer percentages of the array length. With 200 files and sliders at 25
				// and 50, the copy takes indices 50 up to but not including 100.
				File[] files = Arrays.copyOfRange(dialog.sourceFiles,
						dialog.sourceFiles.length * dialog.startSlider.getValue() / 100,
						dialog.sourceFiles.length * dialog.endSlider.getValue() / 100);
				Logger.logMessage("" + files.length);
				image = dialog.composeStrip(files, true, dialog.previewWidth, dialog.previewHeight);
			}
			
    		// The finally block still runs after this early return, so a null image resets the
    		// preview image.
    		if (image == null) return de.schlichtherle.license.COn.K("");
        }
        catch (Exception e)
        {
            Logger.logError(MessageDecoder.decode(""), e);
        }
        finally
        {
        	// The preview height follows the source aspect ratio, truncated to an int. A 1500x1000
        	// source and a 600-pixel preview width give an aspect of 1.5 and a height of 400.
        	double sourceAspect = dialog.sourceSize.getWidth() / dialog.sourceSize.getHeight();
        	int scaledWidth = dialog.previewWidth;
        	int scaledHeight = (int) (scaledWidth / sourceAspect);
        	
            if (image != null)
            {
            	dialog.previewImage = PhotoAdjustments.scaleImage(image,
            			scaledWidth, scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
            	
            	// convert the preview into the display color space
                if (dialog.iccProfile != null)
                {
                		// With applyProfile set, the image is first converted from the dialog's
                		// ICC profile into the working space. Either way, it is then converted
                		// from the working space into the display space.
                		if (applyProfile)
                		{
                			dialog.previewImage = ImageColorUtils.convertColors(dialog.previewImage, new ICC_ColorSpace(dialog.iccProfile), SolvaZoMain.mainWindow.workingColorSpace); 
                		}
                		dialog.previewImage = ImageColorUtils.convertColors(dialog.previewImage, 
                			SolvaZoMain.mainWindow.workingColorSpace, SolvaZoMain.mainWindow.displayColorSpace); 
                }
            }
            else	// if composing failed, the preview image has to be reset (it may still point to the old image)
            {
            	dialog.previewImage = null;
            }
            dialog.scheduleDisplayUpdate();
			// Runs even after an exception, so the finished task is always posted.
			SwingUtilities.invokeLater(new ImageLoadFinishedTask(this));
            dialog.cancelRequested = false;
        }
		return de.schlichtherle.license.COn.K("");
    }

}
