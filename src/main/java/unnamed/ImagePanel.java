/*
 * Transparent Swing panel that draws a chart for the current PhotoAdjustments: a histogram in
 * preview mode, otherwise a curve chart. setRenderer stores the renderer and refreshes through
 * update. updateImage builds a HistogramChart or takes a prebuilt one, keeps it in cachedImage and
 * repaints. paint draws that cache at panel size, greys it when the chart control is disabled and,
 * outside preview mode, adds an overlay icon.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

import javax.swing.GrayFilter;
import javax.swing.JPanel;

import solvazo.SolvaZoMain;
import solvazo.UiScale;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

public class ImagePanel extends JPanel {
	private PhotoAdjustments renderer = null;

	private HistogramChart cachedImage = null;

	public ImagePanel() {
		setOpaque(false);
	}

	public void update(PhotoList entries) {
		updateImage(entries, null, false);
	}

	public void updateImage(PhotoList entries, HistogramChart image, boolean dothisonModified) {
		// Unless called for a modification, the refresh is skipped when there is no renderer, it
		// is empty, or the main window is busy or loading, and the cache keeps its old chart.
		if (!dothisonModified) {
			if (renderer == null || renderer.isEmpty() || SolvaZoMain.mainWindow.isBusy() || SolvaZoMain.mainWindow.isLoading())
				return;
		}

		if (SolvaZoMain.mainWindow.isPreviewMode()) {
			if (renderer != null && renderer.hasHistogram()) {

				// A null image means the chart is built here from the renderer's own histogram
				// data; otherwise the caller's prebuilt chart is used as is.
				if (image == null) {
					cachedImage = renderer.createHistogram(renderer.getHistogramData());
				} else {
					this.cachedImage = image;
				}
			} else {
				cachedImage = null;
			}

		} else {

			if (renderer != null && renderer.hasCurve()) {
				if (image == null) {
					// The curve chart spans the unit square from 0,0 to 1,1 in the renderer's
					// current chart mode.
					cachedImage = renderer
							.createChart(entries, 0, 0, 1, 1, renderer.getChartMode(), false);
				} else {
					cachedImage = image;
				}
			} else {
				cachedImage = null;
			}
		}

		repaint();
	}

	// forgets the photo and its chart
	public void reset() {
		renderer = null;
		cachedImage = null;
		repaint();
	}

	public void setRenderer(PhotoList entries, PhotoAdjustments renderer) {
		this.renderer = renderer;
		update(entries);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (renderer == null)
			return;
		Graphics2D g2d = (Graphics2D) g;

		// The off-screen buffer matches the panel size, and BufferedImage rejects a width or
		// height of zero.
		int width = getSize().width;
		int height = getSize().height;

		if (cachedImage != null) {
			BufferedImage buff = new BufferedImage(width, height,
					BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2d1 = (Graphics2D) buff.getGraphics();
			if (cachedImage != null)
				cachedImage.paintSized(g2d1, width, height);

			// a disabled control shows the chart in grey
			if (!SolvaZoMain.mainWindow.getChartControl().isEnabled()) {
				// Brightening is on and the grey level is 25 percent; the filtered copy is drawn
				// in place of the buffer.
				ImageFilter filter = new GrayFilter(true, 25);
				ImageProducer producer = new FilteredImageSource(buff.getSource(), filter);
				Image mySuperImage = Toolkit.getDefaultToolkit().createImage(producer);
				g2d.drawImage(mySuperImage, 0, 0, width, height, this);
			} else
			
			g2d.drawImage(buff, 0, 0, width, height, this);
		}
		// This runs even with no cached chart, but only when a renderer is set, because paint
		// returns early otherwise.
		if (!SolvaZoMain.mainWindow.isPreviewMode())
			g2d.drawImage(SolvaZoMain.mainWindow.resources.overlayIcon.getImage(), UiScale.getInstance().scaleInt(2), 0, null);
	}
}
