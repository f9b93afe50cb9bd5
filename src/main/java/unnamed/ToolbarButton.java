/*
 * Swing button fixed at a scaled 28-pixel square, with a scaled default font and no painted
 * background, border or rollover effect.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.JButton;

import solvazo.UiScale;

public class ToolbarButton extends JButton
{
  public ToolbarButton()
  {
    this(null, null);
  }

  public ToolbarButton(Action action, String tip)
  {
	  // One dimension serves as preferred, maximum and minimum size, so layouts that honour these
	  // sizes keep the button square.
	  Dimension d = new Dimension(UiScale.getInstance().scaleInt(28), UiScale.getInstance().scaleInt(28));
    if (action != null)
      setAction(action);
    if (tip != null)
      setToolTipText(tip);
    setHorizontalAlignment(JButton.CENTER);
    setPreferredSize(d);
    setMaximumSize(d);
    setMinimumSize(d);

    Font f = getFont();
    setFont(f.deriveFont(UiScale.getInstance().getDefaultSize()));

    setOpaque(false);
    setContentAreaFilled(false);
    setBorderPainted(false);
    setRolloverEnabled(false);
  }
}
