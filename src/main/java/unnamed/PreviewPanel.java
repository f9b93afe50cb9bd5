package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The preview area of the render and composition dialogs: the dialog paints its preview into it.
 */
public class PreviewPanel extends JPanel {

	public final RenderDialog renderDialog;
	public final CompositionDialog compositionDialog;

	public PreviewPanel(RenderDialog renderDialog) {
		super();
		this.renderDialog = renderDialog;
		this.compositionDialog = null;
	}

	public PreviewPanel(CompositionDialog compositionDialog) {
		super();
		this.renderDialog = null;
		this.compositionDialog = compositionDialog;
	}

	@Override
	public void paint(Graphics g) {
		// Each constructor sets exactly one dialog, so the else branch always has a non-null
		// composition dialog.
		if (this.renderDialog != null) {
			this.renderDialog.paintPreview((Graphics2D) g, this);
		} else {
			this.compositionDialog.paintPreview(g, this);
		}
	}
}
