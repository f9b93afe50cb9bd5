/*
 * Loads one preview for RenderDialog owner, scales it to the canvas width, converts its colors,
 * caches it and shows it if the same file is still selected. In project mode the image comes from
 * the main window's photos; otherwise ThumbnailLoader reads sourceFile scaled to the preview
 * panel. Results go straight into owner fields such as sourceDimension, the labels and
 * thumbnailCache. Interruption or cancellation is checked before scaling and again before the
 * preview is refreshed. done restores the default cursor that doInBackground replaced with a wait
 * cursor.
 */
package unnamed;

import com.twelvemonkeys.xml.XMLSerializer;

import java.awt.Dimension;
import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.Messages;
import solvazo.photo.PhotoAdjustments;

/**
 * Loads preview thumbnail, create thumbnail cache.
 */
public class PreviewLoadTask extends ActionBase<String, Void>{

	public final RenderDialog owner;
	public final String expectedName;
	/**
	 * Stays null if loading fails; a blank canvas-sized image is then made if dimensions are
	 * known.
	 */
	public BufferedImage image = null;
	public final File sourceFile;

	public PreviewLoadTask(RenderDialog owner, String title, String message, boolean cancelable, File sourceFile, String expectedName) {
		super(title, message, cancelable);
		this.owner = owner;
		this.sourceFile = sourceFile;
		this.expectedName = expectedName;
	}

	@Override
	public String doInBackground() {
		SwingUtilities.invokeLater(new WaitCursorTask2(owner));
		ThumbnailLoader loader = new ThumbnailLoader();
		try {

			owner.refreshPresetsLater(); // load the presets list

			if (owner.projectRadio.isSelected()) { // in project mode the image is read from the project

				int photoIndex = owner.previewSlider.getValue();
				PhotoAdjustments selectedPhoto = owner.mainWindow.getPhotos().get(photoIndex);

				// A stored preview image is used when present, otherwise the thumbnail.
				if (selectedPhoto.hasPreview()) {
					image = selectedPhoto.getPreviewImage();
				}
				else {
					image = selectedPhoto.getThumbnail();
				}
			} else { // load from the source file
				image = loader.loadScaledImage(sourceFile,
						owner.previewPanel.getWidth(),owner.previewPanel.getHeight(),
						false);
			}
		} catch (IOException rex) {
			owner.sourceDimension = loader.getImageSize();
			// A read failure is logged, and the method goes on with image still null.
			Logger.logMessage("Could not load preview for file: " + sourceFile.getPath());
		}

		if (owner.projectRadio.isSelected()) { // in project mode the dimensions are taken from the project
			owner.sourceDimension = new Dimension(owner.mainWindow.getPhotos().get(0).getWidth(),
					owner.mainWindow.getPhotos().get(0).getHeight());
		}
		else {
			owner.sourceDimension = loader.getImageSize();
		}

		// Nothing is shown or cached only when both the image and the dimensions are missing.
		if (image == null && owner.sourceDimension == null) {
			Logger.logMessage("Could not load intermediary file: " + sourceFile.getPath());
		}
		else {
			// show the source information
			String dim = "<html>"+ owner.sourceFormat.toUpperCase() +" "+Messages.translate(StatusStrings.decode(""))+""+
			owner.imageFiles.length+""+ owner.orientationLabel+""+(owner.sequenceOk?Messages.translate(XMLSerializer.K((Object) "")):Messages.translate(StatusStrings.decode(""))
			)+""+ (owner.exifSummary.isEmpty()?""+Messages.translate(XMLSerializer.K((Object) ""))+"":""+ owner.exifSummary+"")+owner.sourceDimension.width+""+ owner.sourceDimension.height+
			"</html>";
			owner.sourcePathLabel.setText(dim);
			owner.renderButton.setEnabled(true);
			if (owner.projectMode) {
				Logger.logMessage("Source file Dimensions: "+ owner.sourceDimension.width +""+ owner.sourceDimension.height);
			}
			else {
				Logger.logMessage("  Dimensions: "+ owner.sourceDimension.width +""+ owner.sourceDimension.height);
				Logger.logMessage("  ICC-Profile: "+ owner.exifSummary);
			}

			// Returning here skips scaling and caching after cancellation.
			if (Thread.currentThread().isInterrupted() || isCancelled()) {
				return StatusStrings.decode("");
			}

			// scale the image to the canvas width, keeping the aspect ratio of the source
			double AR =  owner.sourceDimension.getWidth() / owner.sourceDimension.getHeight();
			// Height keeps the source ratio: a 4000x3000 source with canvasWidth 800 gives AR
			// 1.333 and height 600.
			int height= (int) (owner.canvasWidth /AR);
			if (image == null) {
				image = new BufferedImage(owner.canvasWidth, height, BufferedImage.TYPE_INT_ARGB);
			}
			else {
				image = solvazo.photo.PhotoAdjustments.scaleImage(image, owner.canvasWidth, height,
						RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
			}
			// When owner.colorProfile is set and the extension matches, the image is first
			// converted into the working space; every image is then converted from the working
			// space to the display space.
			if (owner.colorProfile!=null && FileUtils.getExtension(sourceFile).toLowerCase().contains(XMLSerializer.K((Object) ""))) {
				image = solvazo.photo.ImageColorUtils.convertColors(image, new ICC_ColorSpace(owner.colorProfile), SolvaZoMain.mainWindow.workingColorSpace);
			}
			image = solvazo.photo.ImageColorUtils.convertColors(image, SolvaZoMain.mainWindow.workingColorSpace, SolvaZoMain.mainWindow.displayColorSpace);

			// cache the scaled preview
			ImageFrame imgf = new ImageFrame(owner, image);
			// The cache entry, keyed by file name, carries the file's modification time.
			imgf.setTimestamp(sourceFile.lastModified());
			owner.thumbnailCache.put(sourceFile.getName(), imgf);
		}

		// refresh the file list
		owner.refreshListLater();

		// refresh the preview
		if (Thread.currentThread().isInterrupted() || isCancelled()) {
			return StatusStrings.decode("");
		}
		owner.refreshPreview();

		// only if still selected set image
		if (owner.previewSlider.getValue() >= 0 && expectedName.equals(
				owner.imageFiles[owner.previewSlider.getValue()].getName())) {
			// The slider may move during loading, so the image is set only if the file at the
			// current index still has expectedName.
			owner.setPreviewImage(image);
		}

		return XMLSerializer.K((Object) "");
	}

	@Override
	public void done() {
		// Restores the cursor on the event thread after the task ends.
		SwingUtilities.invokeLater(new DefaultCursorSetter(owner));
	}
}
