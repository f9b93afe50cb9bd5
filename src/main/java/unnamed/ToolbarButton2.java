/*
 * Swing button fixed at 140 by 42 pixels, with an optional Action and tooltip, no painted border,
 * centered text and a font sized from UiScale.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

import solvazo.UiScale;

public class ToolbarButton2 extends JButton
{


	public static final int HEIGHT = 42;
	public static final int WIDTH = 140;


	public ToolbarButton2()
	{
		this(null, null);
	}

	public ToolbarButton2(Action a, String tooltip)
	{
		Dimension preferredSize = new Dimension(WIDTH, HEIGHT);
		setPreferredSize(preferredSize);
		setMaximumSize(preferredSize);
		setMinimumSize(preferredSize);
		if (a != null)
		{
			setAction(a);
		}
		// Set after setAction, so this tooltip replaces any tooltip taken from the Action.
		if (tooltip != null)
		{
			setToolTipText(tooltip);
		}
		setBorderPainted(false);
		setHorizontalAlignment(0);
		setFont(getFont().deriveFont(UiScale.getInstance().getDefaultSize()));




	}

	public ToolbarButton2(Action a, String tooltip, Icon img)
	{
		this(a, tooltip);
		// Only the disabled icon is set here; the enabled icon comes from the Action, if it
		// provides one.
		setDisabledIcon(img);
	}


}
