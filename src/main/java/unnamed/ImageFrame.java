/*
 * A mutable holder pairing a rendered BufferedImage with a timestamp for its owning RenderDialog.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageFrame
{
	private BufferedImage image = null;
	/**
	 * Stays -1 until setTimestamp is called, so -1 marks a frame that was never stamped.
	 */
	long timestamp = -1;
	public final RenderDialog owner;

	/**
	 * @param o
	 * @param image
	 */
	public ImageFrame(RenderDialog o, BufferedImage image)
	{
		this.owner = o;
		this.image = image;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public BufferedImage getImage()
	{
		return image;
	}

	public void setImage(BufferedImage image)
	{
		this.image = image;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}
}
