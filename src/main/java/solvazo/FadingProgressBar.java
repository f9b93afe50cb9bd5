/*
 * Paints the progress bar translucent, at an alpha that callers can lower to fade it out.
 */
package solvazo;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JProgressBar;

/**
 * The status line's progress bar, which can fade out.
 */
public class FadingProgressBar extends JProgressBar
{
	private float alpha = 1.0F;

	public void setAlpha(float alpha)
	{
		// Clamped to 0..1 because AlphaComposite rejects alpha outside that range, so 1.5 becomes
		// 1.
		this.alpha = Math.max(0.0F, Math.min(1.0F, alpha));
	}

	@Override
	public void paint(Graphics g)
	{
		// A copy, so the composite set below leaves the caller's graphics unchanged.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		super.paint(g2d);
		g2d.dispose();
	}
}
