/*
 * A table cell editor that edits a number in a small undecorated popup dialog placed over the
 * cell, with a formatted text field, a range slider and labels for the bounds.
 * getTableCellEditorComponent loads the cell value, sets the slider step, value and range, places
 * the dialog near the cell on screen and shows a transparent glass pane over the table's root
 * pane. For numeric modes it returns a renderer component that stays in the cell while input
 * happens in the popup. stopCellEditing checks the typed number against the bounds and either
 * commits or puts the original value back. Both stopCellEditing and cancelCellEditing hide the
 * popup and glass pane.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.PhotoAdjustments;

/**
 * The number editor with slider.
 */
public class NumberCellEditor extends AbstractCellEditor implements TableCellEditor {
	/**
	 * Non-modal and owned by the main window, so the window behind it keeps receiving events while
	 * the popup is open.
	 */
	public JDialog dialog = new JDialog(SolvaZoMain.getInstance().mainWindow, false);
	public Font editorFont = new Font(com.drew.imaging.png.cOn.K(""), Font.BOLD, (int) UiScale.getInstance().getFontSize());
	public Font labelFont = new Font(DescriptionStrings.decode(""), Font.BOLD, (int) UiScale.getInstance().getSlightlySmallerSize());
	/**
	 * Installed on the table's root pane for the length of an edit; its mouse events go to a
	 * GlassPaneMouseListener that holds this editor.
	 */
	public final JComponent glassPane = new JPanel(null);
	/**
	 * Replaced by the constructor arguments, and for one column by getTableCellEditorComponent;
	 * stopCellEditing rejects values outside these bounds.
	 */
	public double maxValue = Double.MAX_VALUE;
	public double minValue = Double.MIN_VALUE;
	public JPanel contentPanel = new JPanel();
	/**
	 * Starts with an empty range; step, value and bounds are set again for each edit.
	 */
	public RangeSlider slider = new RangeSlider(0.0, 0.0, 0.0, 0.001);
	public JLabel minLabel = new JLabel();
	public JLabel maxLabel = new JLabel();
	/**
	 * Shared by all instances and used as the text field's formatter in the first mode.
	 */
	public static NumberFormat numberFormat = NumberFormat.getInstance(new Locale(com.drew.imaging.png.cOn
		.K(""), DescriptionStrings.decode("")));
	public DecimalFormat integerFormat;
	public DecimalFormat decimalFormat;
	public String mode = "";
	/**
	 * The component handed back to the table for the cell; its text is refreshed from the field's
	 * value after commit or cancel.
	 */
	public TimelapseCellRenderer displayField = new TimelapseCellRenderer();
	public JFormattedTextField textField;
	/**
	 * Field text right after the cell value is loaded; stopCellEditing treats an unchanged text as
	 * a cancel.
	 */
	public String originalText = "";
	/**
	 * Put back into the field when stopCellEditing rejects the input.
	 */
	public Object originalValue = null;
	/**
	 * Compared in getTableCellEditorComponent to give one column a special range.
	 */
	public int kind = 0;
	public int row = 0;

	/**
	 * In the second mode the constructor returns right after creating the text field, so the
	 * dialog, glass pane, formats and listeners are never set up for that editor.
	 */
	public NumberCellEditor(double minValue, double maxValue, String mode, int kind) {
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.mode = mode;
		this.kind = kind;
		
		if (mode.equals("")) {
			slider.setStepSize(0.01);
			textField = new JFormattedTextField(numberFormat);
		} else if (mode.equals("")) {
			textField = new JFormattedTextField(); // holds the value; the cell is edited in a plain text field
			return;
		} else {
			slider.setStepSize(1);
			DecimalFormat integerFormat = new DecimalFormat();
			integerFormat.setGroupingUsed(false);
			textField = new JFormattedTextField(integerFormat);
		}
		glassPane.setLayout(null);
		glassPane.setOpaque(false);
		glassPane.addMouseListener(new GlassPaneMouseListener(this));

		// A borderless dialog with a translucent dark background (alpha 80 of 255).
		dialog.setUndecorated(true);
		dialog.setBackground(new Color(50, 50, 50, 80));

		// decimalFormat formats double bounds and the display text; integerFormat formats the
		// bounds in the integer mode.
		decimalFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(com.drew.imaging.png.cOn
			.K(""), DescriptionStrings.decode("")));
		decimalFormat.applyPattern(com.drew.imaging.png.cOn.K(""));

		integerFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(DescriptionStrings
			.decode(""), com.drew.imaging.png.cOn.K("")));
		integerFormat.applyPattern(DescriptionStrings.decode(""));

		displayField.setFont(displayField.getFont().deriveFont(UiScale.getInstance().getSmallSize()));

		
		textField.setFont(editorFont);
		textField.setHorizontalAlignment(JTextField.CENTER);
		textField.setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
		
		// Each listener receives this editor, which is how text edits, key presses and slider
		// moves reach its fields.
		textField.getDocument().addDocumentListener(new EditorDocumentListener(this));
		textField.addKeyListener(new EditorKeyListener(this));

		slider.addChangeListener(new SliderChangeListener(this));

		// The popup stacks the text field, a row with the min label on the left and the max label
		// on the right, and the slider, using BorderLayout constraints.
		dialog.getContentPane().add(contentPanel);
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(textField, com.drew.imaging.png.cOn.K(""));
		
		minLabel.setHorizontalAlignment(JLabel.LEFT);
		maxLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		minLabel.setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
		maxLabel.setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
		
		minLabel.setFont(labelFont);
		maxLabel.setFont(labelFont);
		
		JPanel sliderWrapper = new JPanel();
		sliderWrapper.setLayout(new GridLayout(1, 2));
		sliderWrapper.add(minLabel);
		sliderWrapper.add(maxLabel);
		
		contentPanel.add(sliderWrapper, DescriptionStrings.decode(""));
		contentPanel.add(slider, com.drew.imaging.png.cOn.K(""));


	}

	@Override
	public void cancelCellEditing() {
		// The superclass call fires the cancel event to the table; only a Double value refreshes
		// the display text, so integer cells keep whatever text it had.
		super.cancelCellEditing();
		dialog.setVisible(false);
		glassPane.setVisible(false);
		if (textField.getValue() instanceof Double) {
			double value = (Double) this.textField.getValue();
			displayField.setText(decimalFormat.format(value));
		}
	}

	@Override
	public Object getCellEditorValue() {
		Object value = textField.getValue();
		String text = textField.getText().trim();

		if (value instanceof Double) {
			return Double.valueOf(stripChar(text, ','));
		} else if (value instanceof Integer) {
			return Integer.valueOf(stripChar(text, ','));
		} else {
			return text;
		}
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int columnIndex) {
		
		// Stored first so listeners calling getRow see the row being edited.
		row = rowIndex;
		
		// For this one column, a photo whose note matches a fixed string narrows the range to
		// -10..10. The fields are overwritten, not reset, so later edits with this editor keep
		// that range.
		if(kind == PhotoAdjustments.tagOffset + PhotoTableModel.dynamicColumnOffset) {
			PhotoAdjustments p = SolvaZoMain.mainWindow.getPhotos().get(rowIndex);
			
			if(p.getNote() != null && p.getNote().equals(DescriptionStrings.decode(""))) {
				maxValue = 10;
				minValue = -10;
			}
			
		}
		
		// Set before reading the text so originalText holds the formatted form the user sees.
		textField.setValue(value);
		
		originalValue = value;
		originalText = textField.getText();
		
		if (mode.equals("")) {
			slider.setStepSize(0.01);
			// The cell value must be a Double in this mode and an Integer in the integer mode;
			// another type throws ClassCastException.
			slider.setDoubleValue((Double)value);
			this.maxLabel.setText(decimalFormat.format(maxValue));
			this.minLabel.setText(decimalFormat.format(minValue));
		} else if (mode.equals("")) {
			// Returns a fresh text field without showing the popup.
			return new JTextField();
		} else {
			slider.setStepSize(1);
			slider.setValue((Integer) value);
			this.maxLabel.setText(integerFormat.format(maxValue));
			this.minLabel.setText(integerFormat.format(minValue));
		}
		
		slider.setMaximumValue(maxValue);
		slider.setMinimumValue(minValue);

		SolvaZoMain.getInstance();
		// The cell's rectangle comes from the main window's table and is converted to screen
		// coordinates, since dialog bounds are on screen.
		Rectangle cellRect = SolvaZoMain.mainWindow.getTable().getCellRect(rowIndex, columnIndex, false);
		Point p = cellRect.getLocation();
		
		SolvaZoMain.getInstance();
		SwingUtilities.convertPointToScreen(p, SolvaZoMain.mainWindow.getTable());
		int x = p.x;
		int y = p.y;
		// Example at unit scale: popup 130 by 65; with the window's right edge at 1000 and the
		// cell at x 950, 950 + 130 passes the edge, so x becomes 870, and the shift below moves it
		// to 850 and y up by 10.
		int dw = UiScale.getInstance().scaleInt(130);
		int dh = UiScale.getInstance().scaleInt(65);
		int rightBounds = SolvaZoMain.mainWindow.getBounds().width + SolvaZoMain.mainWindow.getBounds().x;
		int bottomBounds = SolvaZoMain.mainWindow.getBounds().height + SolvaZoMain.mainWindow.getBounds().y;
		// keep the popup inside the main window
		if ((x + dw) > rightBounds) {
			x = rightBounds - dw;
		}
		if ((y + dh) > bottomBounds) {
			y = (bottomBounds - dh);
		}

		x = x - UiScale.getInstance().scaleInt(20);
		y = y - UiScale.getInstance().scaleInt(10);
		
		dialog.setBounds(x, y, dw, dh);
		
		textField.setCaretPosition(0);

		JRootPane rootPane = table.getRootPane();
		// The glass pane is shown before the dialog, so it covers the window beneath the popup
		// during the edit.
		rootPane.setGlassPane(glassPane);
		glassPane.setVisible(true);
		
		dialog.setVisible(true);
		// Selecting all text lets the first keystroke replace the whole value.
		textField.selectAll();
		return displayField;
	}

	public int getRow() {
		return row;
	}

	@Override
	public boolean isCellEditable(EventObject _event) {
		// A mouse start needs a double click; keyboard or other events start editing at once.
		if (_event instanceof MouseEvent) {
			int clickCount = 2;
			if (((MouseEvent) _event).getClickCount() >= clickCount) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public boolean stopCellEditing() {
		// An unchanged text cancels instead of committing and returns false.
		if (textField.getText().equals(originalText)) {
			cancelCellEditing();
			return false;
		}
		
		boolean success = true;
		
		double value = 0;
		// Unlike the integer branch, commas are not removed here, so "1,5" fails to parse and the
		// edit is rejected.
		if (textField.getValue() instanceof Double) {
			try {
				value = Double.valueOf(textField.getText().trim()).doubleValue();
				
				
			} catch (NumberFormatException exc) {
				success = false;
			}
		} else if (textField.getValue() instanceof Integer) {
			try {
				String text = textField.getText();
				
				text = stripChar(text, ',');
				
				value = Integer.valueOf(text.trim()).intValue();
			} catch (NumberFormatException exc) {
				success = false;
			}
		} else {
			// Any other value type, including null, is rejected.
			success = false;
		}
		
		// Bounds are inclusive: with -10..10, "10" passes and "11" fails.
		if (value < minValue || value > maxValue) {
			success = false;
		}
		if (success) {
			// The superclass call fires the stop event, letting the table read getCellEditorValue.
			success = super.stopCellEditing();
		}
		if (success) {
			dialog.setVisible(false);
			glassPane.setVisible(false);
			
			try {
				// The display text is reformatted through a float; text decimalFormat cannot parse
				// is shown as typed.
				float v = decimalFormat.parse(textField.getText()).floatValue();
				displayField.setText(decimalFormat.format(v));
			} catch (ParseException ex) {
				displayField.setText(textField.getText());
			}

			SolvaZoMain.mainWindow.refreshAll();
			success = super.stopCellEditing();
			return success;
		} else {
			// The original value goes back into the field before the stop event fires, so the
			// table reads the old value while the call still returns false.
			textField.setValue(this.originalValue);
			
			super.stopCellEditing();
			SolvaZoMain.mainWindow.refreshAll();
			return false;
		}
	}

	/**
	 * Builds a new string without every occurrence of c: "1,234,567" with ',' gives "1234567";
	 * empty text gives empty text.
	 */
	public static String stripChar(String text, char c) {
		String out = "";
 
		// Travelling text from left to right and pick all
		// character except of c
		for (int i = 0; i < text.length(); i++) {
			if ((text.charAt(i) != c)) {
				out += text.charAt(i);
			}
		}
		return out;
	}
}
