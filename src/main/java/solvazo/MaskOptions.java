package solvazo;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The mask options of the main window: the mask check box and the one that applies the masks by itself once all
 * frames are complete.
 */
public class MaskOptions extends JPanel
{
	private final JCheckBox autoMaskBox = new JCheckBox();

	/**
	 * The mask box is created by the window and only placed here; the auto mask box is made and
	 * owned by this panel.
	 */
	MaskOptions(JCheckBox maskBox)
	{
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		add(maskBox);
		add(autoMaskBox);
	}

	public JCheckBox getAutoMaskBox()
	{
		return autoMaskBox;
	}
}
