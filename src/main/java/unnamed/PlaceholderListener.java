package unnamed;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import solvazo.Palette;

/**
 * Recolors a text field as its document changes. After each insert or removal the text is checked
 * with TimeFormat.isPlaceholderText: placeholder text is shown light gray, anything else in the
 * palette's coral.
 */
public class PlaceholderListener implements DocumentListener {

  public JTextField textField;

  public PlaceholderListener(JTextField textField) {
    this.textField = textField;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
	  updateColor(textField);
  }

  private void updateColor(JTextField textField) {
	  String text = textField.getText();
	  textField.setForeground(TimeFormat.isPlaceholderText(text) ? Color.LIGHT_GRAY : Palette.coral);
	  
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
	  updateColor(textField);
  }

  /**
   * Attribute changes leave the text as it is, so the color is not recomputed here.
   */
  @Override
  public void changedUpdate(DocumentEvent e) {
    // not used
  }
}
