package solvazo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The main window's view of the current frame: the image scaled to fit, faded by its opacity, with the
 * thirds grid over it when the overlay is on.
 */
public class FrameView extends JPanel
{
	private BufferedImage image;
	private float opacity = 1.0F;
	private boolean overlayVisible = false;
	private int mode = 0;
	private boolean autoMode = true;

	public FrameView()
	{
		// Opaque with a black background, so the margins left by the fit mode show black.
		setOpaque(true);
		setBackground(Color.BLACK);
	}

	// the image of the current frame; while auto mode is off the view keeps the image it has
	public void showImage(BufferedImage image)
	{
		// With auto mode off, only the first image is taken. clearImage or reset lets the next
		// image in.
		if (!autoMode && this.image != null)
		{
			return;
		}
		this.image = image;
		repaint();
	}

	public void setAutoMode(boolean autoMode)
	{
		this.autoMode = autoMode;
	}

	public void clearImage()
	{
		// Unlike reset, this keeps the opacity and the overlay.
		image = null;
		repaint();
	}

	// no image, fully opaque, no overlay
	public void reset()
	{
		// mode and autoMode are kept.
		image = null;
		opacity = 1.0F;
		overlayVisible = false;
		repaint();
	}

	public void setOpacity(float opacity)
	{
		// Clamped because AlphaComposite.getInstance throws outside 0..1. It does not repaint;
		// setAlpha does.
		this.opacity = Math.max(0.0F, Math.min(1.0F, opacity));
	}

	public void setAlpha(float alpha)
	{
		setOpacity(alpha);
		repaint();
	}

	public void setOverlayVisible(boolean visible)
	{
		overlayVisible = visible;
		repaint();
	}

	// 0 fits the whole frame in the view, 1 fills the view with it
	public void setMode(int mode)
	{
		// Any value other than 1 fits the whole frame in the view.
		this.mode = mode;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Without an image, only the black background is painted.
		if (image == null)
		{
			return;
		}
		// A copy of the Graphics, so the hint and composite do not leak into other painting.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		double sx = (double) getWidth() / image.getWidth();
		double sy = (double) getHeight() / image.getHeight();
		// Example for an 800x600 view and a 4000x2000 image: sx is 0.2 and sy is 0.3. Mode 0 takes
		// 0.2, giving 800x400 with y = 100. Mode 1 takes 0.3, giving 1200x600 with x = -200, so
		// the sides are cut off.
		double scale = mode == 1 ? Math.max(sx, sy) : Math.min(sx, sy);
		int w = (int) Math.round(image.getWidth() * scale);
		int h = (int) Math.round(image.getHeight() * scale);
		// Centres the image. x and y are negative when it is larger than the view.
		int x = (getWidth() - w) / 2;
		int y = (getHeight() - h) / 2;
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
		g2d.drawImage(image, x, y, w, h, null);
		if (overlayVisible)
		{
			// Reset to full strength, so the grid is not faded by the image's opacity.
			g2d.setComposite(AlphaComposite.SrcOver);
			g2d.setColor(new Color(255, 255, 255, 128));
			// Two lines each way, at one and two thirds of the drawn image, not of the view.
			for (int i = 1; i < 3; i++)
			{
				g2d.drawLine(x + w * i / 3, y, x + w * i / 3, y + h);
				g2d.drawLine(x, y + h * i / 3, x + w, y + h * i / 3);
			}
		}
		g2d.dispose();
	}
}
