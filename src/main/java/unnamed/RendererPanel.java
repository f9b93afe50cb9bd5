/*
 * Panel that hands all of its painting to the import dialog's preview routine, casting the
 * graphics to Graphics2D and passing the panel along.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class RendererPanel extends JPanel {

	public final ImportDialog renderer;

	public RendererPanel(ImportDialog renderer) {
		super();
		this.renderer = renderer;
	}

	@Override
	public void paint(Graphics g) {
		this.renderer.paintPreview((Graphics2D) g, this);
	}

}
