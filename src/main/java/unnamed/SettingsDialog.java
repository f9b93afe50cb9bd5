/*
 * Non-modal, always-on-top dialog that wraps a ControlPanel. The panel's three sliders supply the
 * rows, columns and depth values read back by the getters. A second padded panel holds one button
 * wired to DialogCloseListener2 with this dialog.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SettingsDialog extends JDialog
{
  public ControlPanel panel = null;
  
  public ControlPanel getPanel() {
    return this.panel;
  }
  
  /**
   * Rows come from the second slider, not the main one, and setRows writes that same slider.
   */
  public int getRows() {
    return getPanel().getSecondSlider().getValue();
  }
  
  public int getColumns() {
    return getPanel().getMainSlider().getValue();
  }
  
  public SettingsDialog(solvazo.MainWindow paramWindow)
  {
    // The false argument makes the dialog non-modal, so the owner window stays usable while it is
    // open.
    super(paramWindow, solvazo.Messages.translate(GoldenSectionMinimizer.decode("")), false);
    this.panel = new ControlPanel(paramWindow);
    setAlwaysOnTop(true);
    setLayout(new BorderLayout());
    getContentPane().add(this.panel, TextKeys.decode(""));
    // Padding is 5 on each side, scaled through UiScale, so it grows with the interface scale.
    this.panel.setBorder(new EmptyBorder(solvazo.UiScale.getInstance()
      .scaleInt(5), solvazo.UiScale.getInstance()
      .scaleInt(5), solvazo.UiScale.getInstance()
      .scaleInt(5), solvazo.UiScale.getInstance()
      .scaleInt(5)));
    JPanel localJPanel = new JPanel(new BorderLayout());
    localJPanel.setBorder(new EmptyBorder(solvazo.UiScale.getInstance()
      .scaleInt(5), solvazo.UiScale.getInstance()
      .scaleInt(5), solvazo.UiScale.getInstance()
      .scaleInt(5), solvazo.UiScale.getInstance()
      .scaleInt(5)));
    JButton localJButton = new JButton(solvazo.Messages.translate(GoldenSectionMinimizer.decode("")));
    localJButton.addActionListener(new DialogCloseListener2(this));
    localJPanel.add(localJButton, TextKeys.decode(""));
    getContentPane().add(localJPanel, GoldenSectionMinimizer.decode(""));
  }
  
  /**
   * Depth is read from the third slider, and no setter for it exists here.
   */
  public int getDepth() {
    return getPanel().getThirdSlider().getValue();
  }
  
  public void setRows(int paramInt) {
    getPanel().getSecondSlider().setValue(paramInt);
  }
}
