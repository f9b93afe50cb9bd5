/*
 * Painter that fills the area with dark gray and draws a darker one-pixel outline around it.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

class BorderPainter2 implements javax.swing.Painter 
{
	
	@Override
	public void paint( Graphics2D g, Object object, int width, int height )
	{
	    g.setColor( new Color( 60, 60, 60 ) );
	    // The fill is inset by one pixel on each side, so the outline drawn next frames it without
	    // overlapping.
	    g.fillRect( 1, 1, width - 2, height - 2 );
		
	    g.setColor( new Color(40, 40, 40 ) );
	    g.drawRect( 0, 0, width - 1, height - 1 );
	}
}
