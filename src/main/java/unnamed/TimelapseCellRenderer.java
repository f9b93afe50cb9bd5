/*
 * Renders cells of the photo table with per-column colours, number formats and tooltips. Each call
 * re-reads the photo list from the main window and maps the view column to a model column through
 * the main window's table rather than the table argument. It then chooses text and colours from
 * the column number and value type, brightens selected cells and sets the tooltip last. Fonts are
 * static and reassigned by every constructor, so all instances share the fonts of the last one
 * built.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.Messages;
import solvazo.Palette;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

/**
* Table cell renderer for timelapse table.
 * 
 */
public class TimelapseCellRenderer extends DefaultTableCellRenderer
{
	/**
	 * Formats Double values for tooltips, rounding half up.
	 */
	private DecimalFormat fallbackFormat;
	private PhotoList photoList;
	private static Font smallFont;
	/**
	 * Formats displayed numbers with the pattern passed to the constructor.
	 */
	private DecimalFormat patternFormat;
	private static final Color greenColor;
	private static  final Color indexColumnColor = new Color(80, 80, 80);
	/**
	 * A shared seconds formatter that rounds half up, set up once in the static block.
	 */
	public static  DecimalFormat secondsFormat;
	private static Font baseFont;
	private static final Color cellBackground = new Color(60, 60, 60);
	private static final Color shadowColor = new Color(50, 50, 50);
	private static Font boldFont;

	static {
		greenColor = new Color(50, 100, 80);
		secondsFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(com.drew.imaging.psd.nUl.K(""), UiStrings.decode("")));
		secondsFormat.applyPattern(com.drew.imaging.psd.nUl.K(""));	
		secondsFormat.setRoundingMode(RoundingMode.HALF_UP);
	}	
	public TimelapseCellRenderer()
	{
		this(com.drew.imaging.psd.nUl.K(""));
	}

	public TimelapseCellRenderer(String innerPattern)
	{
		setHorizontalAlignment(RIGHT);		//right-align...
		patternFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(UiStrings.decode(""), com.drew.imaging.psd.nUl.K("")));

		patternFormat.applyPattern(innerPattern);
		fallbackFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(UiStrings.decode(""), com.drew.imaging.psd.nUl.K("")));
		fallbackFormat.applyPattern(UiStrings.decode(""));
		fallbackFormat.setRoundingMode(RoundingMode.HALF_UP);


		// These statics are overwritten each time a renderer is created.
		baseFont = this.getFont().deriveFont(UiScale.getInstance().getSmallerSize());
		boldFont = baseFont.deriveFont(Font.BOLD);
		smallFont = baseFont.deriveFont(UiScale.getInstance().getThreeQuarterSize());
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		// All later tests use model column numbers, so reordering columns in the view does not
		// move the styling.
		column = SolvaZoMain.mainWindow.getTable().convertColumnIndexToModel(column);
		SolvaZoMain.getInstance();
		photoList = SolvaZoMain.mainWindow.photoList;
		setOpaque(true);		
		this.setFont(baseFont);


		// Rows past the list end return with only the font and opacity changed.
		if (row >= this.photoList.size()) {
			return this;
		}
		final PhotoAdjustments photo = photoList.get(row);		

		if (photo == null) {
			return this;
		}




		// Columns up to the dynamic offset get light grey text and later ones a dimmer grey, on
		// the same background.
		if (column <= PhotoTableModel.dynamicColumnOffset) {
			setForeground(Color.LIGHT_GRAY);
			setBackground(cellBackground);
		} else {
			setForeground(new Color(150, 150, 150));
			setBackground(cellBackground);
		}

		if (row >= this.photoList.size()) {
			return this;
		}
		if (column == 5) {
			// For notes with this prefix, the cell value loses its first three characters and is
			// highlighted.
			if (photo.getNote() != null
					&& photo.getNote().startsWith(com.drew.imaging.psd.nUl.K(""))) {
				value = new String(((String) value).substring(3));
				setForeground(new Color(240, 240, 240));
				setBackground(new Color(70, 50, 50)); 
				setToolTipText(Messages.translate(UiStrings.decode(""))); 
			} else {
				this.setToolTipText(null);
				this.setBackground(cellBackground);
			}

		   if (value != null && !value.toString().isEmpty() && !value.toString().equals(com.drew.imaging.psd.nUl.K(""))) {

				try {
					// The value is a duration in milliseconds, and the seconds text survives only
					// below one minute. For example, 5,400,000 ms gives 5400 s, 90 min and 1 h, so
					// the text becomes the hours followed by the remainder 30. A value of
					// 90,000,000 ms is 25 h and shows 25 / 24 = 1.
					long milliseconds = Long.parseLong((String) value);
					long seconds = (long) (milliseconds / 1000);
					long minutes = seconds / 60;				
					long hours = minutes / 60;

					if (SolvaZoMain.mainWindow.getSettings().isShowSeconds()) {
						value = secondsFormat.format(milliseconds / 1000f);
					}
					else {
						value = (milliseconds / 1000) + "";
					}
					if (hours > 24) {
						value = (hours / 24) + "" ;
					} else if (hours >= 1) {
						value = hours + "" 
						+ TextUtils.intToString((int) minutes % 60);
					} else if (minutes >= 1) {
						value = minutes + ""
								+ TextUtils.intToString((int) seconds % 60);
					}
				} catch (NumberFormatException nfe) {
					Logger.logWarning("" + value + "");
					value = UiStrings.decode("");				
				}
				// The tooltip for column 5 is set only here, because the final step skips this
				// column.
				this.setToolTipText(value.toString());
			}								
		} else if (column == 6) {
			this.setForeground(Palette.steelBlue);
		} else if (column == 7) {
			this.setForeground(Palette.rose);
		} else if (column == 8) {
			this.setForeground(Palette.paleYellow);
		} else if (column == 9) {
			this.setForeground(Palette.peach);
		} else if (column == 10) {
			this.setForeground(Palette.coral.brighter());
		}

		// In column 1, an active histogram setting gets a coral border and a flagged photo a dark
		// red background; other cells get plain 2-pixel padding.
		boolean isFlagged = photo.isFlagged();		
		if (this.photoList.size() > row) {
			if (column == 1 && photo.getHistogramSettings() != null
					&& photo.getHistogramSettings().isActive()) {
				this.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(Palette.coral, 2),
						BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), 
								UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2))));
			} else {
				this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			}
		}
		SolvaZoMain.getInstance();
		if (SolvaZoMain.mainWindow.photoList.size() > row && column == 1 && isFlagged) {		
			this.setBackground(new Color(70, 50, 50));
		}

		// Null cells are darkened. Columns after the last extra column show centred fixed text,
		// and the rest stay blank.
		if (value == null) {
			this.setBackground(this.getBackground().darker());
			if (column > PhotoTableModel.dynamicColumnOffset
					+ PhotoTableModel.extraColumnCount - 1) {
				setForeground(new Color(110, 80, 80));
				this.setHorizontalAlignment(SwingConstants.CENTER);
				setText(com.drew.imaging.psd.nUl.K(""));				
			} else {
				setText(""); 
			}
		} else {
			if (value instanceof Integer) {			//Statistic Columns
				Integer intVal = (Integer) value;
				this.setText(intVal.toString());

				// A zero in either of the two columns right after the dynamic offset shows as
				// blank.
				if ((column == PhotoTableModel.dynamicColumnOffset+1 || column == PhotoTableModel.dynamicColumnOffset+2) && (Integer)value == 0) {
					setText("");
				}
			} else if (value instanceof Double) {
				Double dValue = (Double) value;

				if ( Double.isNaN(((Double)value)) == true) {
					setText("");
				} else {
					setText(patternFormat.format(dValue.doubleValue()));
				}
			}else if (value instanceof Number) {


				Number number = (Number) value;

				setText(this.patternFormat.format(number.doubleValue()));

			} else if (value instanceof BrightnessValue) {
				// The background moves from grey toward red with magnitude: 0.1 gives 0.4 × 255 =
				// 102, so red is 179 and green and blue are 77. Magnitudes of 0.25 or more clamp
				// to 255, giving 255, 1, 1.
				double rest = ((BrightnessValue) value).getValue();

				double rest2 = (Math.abs(rest) * 4);
				int rest3 = (int) (rest2 * 255);
				if (rest3 > 255)
					rest3 = 255;
				int restGB = 128 - rest3 / 2;
				int restR = 128 + rest3 / 2;

				this.setBackground(new Color(restR, restGB, restGB));
				this.setText(this.patternFormat.format(rest));
			}
			else if (value instanceof String) {

				setText((String) value);
			}

			if (column == 0) {
				this.setForeground(indexColumnColor);
				this.setFont(boldFont);
			}


			if ((column == 2 || column == 3)) {

				this.setHorizontalAlignment(SwingConstants.CENTER);

				// For a marked photo, column 3 holds a Double: -1 becomes blank on a darker
				// background, and other values show as whole numbers. In both cases the value
				// becomes a String, which the tooltip step relies on.
				if (column == 3 && this.photoList.size() > row
						&& photoList.get(row).isMarked()) {
					this.setBackground(new Color(100, 50, 80)); 
					this.setForeground(Palette.lightGray.darker());
					this.setFont(smallFont);
					if (((Double) value).doubleValue() == -1d) {					
						this.setBackground(new Color(70, 45, 60));
						value = "";
					} else {
						value = ((Double) value).intValue() + "";
					}

					setValue(value);
				} else {
					this.setFont(baseFont);

					if (value != null && value instanceof Double) {
						// After rounding to three places, the value sets a grey background; for
						// example 0.4 gives 102 with text grey 182. A result of 256 or more keeps
						// the earlier background. Text is 80 levels lighter on dark greys and 80
						// darker on light ones.
						double number = ((Double) value);
						number = TextUtils.roundTo(number, 3);

						int grey = (int) (number * 255);
						if (grey < 256) {
							this.setBackground(new Color(grey, grey, grey));

							if (grey < 128)
								this.setForeground(new Color(grey + 80, grey + 80, grey + 80));
							else
								this.setForeground(new Color(grey-80, grey-80, grey-80));
						}
					}}}

		}


		// Selection brightens both colours; in column 2 a very blue background gets mid-grey text
		// instead.
		if (isSelected) {
			this.setBackground(this.getBackground().brighter());
			this.setForeground(this.getForeground().brighter());
			if (column == 2 && this.getBackground().getBlue() > 200) {
				this.setForeground(new Color(128, 128, 128));
			}
		}

		// While the selection is adjusting, column 1 of the row matching the selection model's
		// value turns green.
		if (column == 1 && row == SolvaZoMain.mainWindow.selectionModel.getValue() 
				&& SolvaZoMain.mainWindow.selectionModel.getValueIsAdjusting()) {
			this.setBackground(new Color(70, 90 , 0));
		}



		String tooltipText = null;

		// Double cells get the fallback-formatted number as their tooltip. Column 3 of a marked
		// photo gets one of two translated texts, depending on whether the cell was blanked.
		if (value != null) {
			if (value instanceof Double) {
				String result = fallbackFormat.format((Number)value); 
				if (result != null) tooltipText = result;
			}
			if (column == 3 && photoList.get(row).isMarked()) {
				if (((String) value).equals("")) {
					tooltipText = Messages.translate(UiStrings.decode(""));
				} else {
					tooltipText = Messages.translate(com.drew.imaging.psd.nUl.K(""));
				}
			}
		} else if (column > PhotoTableModel.dynamicColumnOffset
				+ PhotoTableModel.extraColumnCount - 1) {
			tooltipText = Messages.translate(UiStrings.decode(""));
		} else {
			tooltipText = null;
		}

		// Don't set for column 5 as here we want special tooltip for notes...
		if (column != 5) this.setToolTipText(tooltipText);
		return this;
	}


}
