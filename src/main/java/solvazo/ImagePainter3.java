/*
 * Painter that draws a theme image at its natural size at the top-left corner, ignoring the given
 * width and height.
 */
package solvazo;

import java.awt.Graphics2D;

class ImagePainter3 implements javax.swing.Painter 
{
	
	@Override
	public void paint( Graphics2D g, Object object, int width, int height )
	{
	    g.drawImage( ThemeDefaults.font14b.getImage(), 0, 0, null );
	}
}
