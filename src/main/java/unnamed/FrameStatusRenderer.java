/*
 * Draws a status column cell as a centred, opaque checkbox whose every icon state shows one of six
 * shared ArrowIcons, picked by the status of the photo at that row in the main window's photo
 * list. One instance serves every cell, so each call resets icons, colours, tooltip, enablement,
 * orientation, border and checked state before returning itself. The focus border is read from
 * UIManager once and cached, and the unfocused border is an empty border with the same insets.
 */
package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

/**
 * Renders a frame's status as an icon in a table cell.
 */
public class FrameStatusRenderer extends JCheckBox implements TableCellRenderer
{
	
	public Icon currentIcon = ICONS[0];
	
	public Border defaultBorder;
	public Border emptyBorder;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, 
    		int row, int column) 
    {
    	
    	// No table, nothing to render
    	if (table == null) 
    		return this;
    	
    	// With an empty photo list or a row past its end, the component comes back untouched,
    	// still showing whatever the previous call set.
    	if (SolvaZoMain.mainWindow.photoList.size()==0) return this;
    	// make sure the row is within bounds.
    	if (row >= SolvaZoMain.mainWindow.photoList.size()) 
    		return this;
    	
    	// The row's status selects the icon
    	final int iconIx = Integer.valueOf(SolvaZoMain.mainWindow.photoList.get(row).getStatus());
    	// The status must be 0 to 5, the indexes of ICONS.
    	currentIcon = ICONS[iconIx];
    	
    	// Every button state gets the same icon, so pressing, rollover or selection never shows
    	// the default checkbox mark.
    	setIcon(currentIcon);
    	setSelectedIcon(currentIcon);
    	setDisabledIcon(currentIcon);
    	setRolloverIcon(currentIcon);
    	setRolloverSelectedIcon(currentIcon);
    	setPressedIcon(currentIcon);
    	setDisabledSelectedIcon(currentIcon);
    	
        if (isSelected) {
            super.setToolTipText(StringDecoder.decodeString(""));
            super.setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        }
        else {
            super.setToolTipText(null);
            super.setForeground(table.getForeground());
            // Unselected cells get a fixed dark grey background instead of the table's own.
            super.setBackground(Color.DARK_GRAY);
        }

        super.setEnabled(table.isEnabled());
        super.setComponentOrientation(table.getComponentOrientation());
    		
        if (hasFocus) {
            if (defaultBorder == null){
            	defaultBorder = UIManager.getBorder(FastByteArrayOutputStream.K(""));
            }
            setBorder(defaultBorder);
        } else {
            // If UIManager has no border, both cached borders stay null and the lookup is tried
            // again on the next unfocused call.
            if (emptyBorder == null) {
            	
            	if (defaultBorder == null) {
            		defaultBorder = UIManager.getBorder(StringDecoder.decodeString(""));
            	}
            	if (defaultBorder != null){
            		Insets insets = defaultBorder.getBorderInsets(this);
            		emptyBorder = new EmptyBorder(insets);
            	}

            }
            setBorder(emptyBorder);
        }
    	

    	
        // Checked only when the value is Boolean.TRUE; null or any other value leaves it
        // unchecked.
        setSelected(Boolean.TRUE.equals(value));

        return this;
    }
	
	public FrameStatusRenderer(){
		// Make sure opaque is true, since JCheckBox is not; otherwise the
		// background is not painted.
		setOpaque(true);
		setHorizontalAlignment(JCheckBox.CENTER);
		setVerticalAlignment(JLabel.CENTER);
		
		final Font prevFont = getFont();
		
		final Font smallFont = prevFont.deriveFont(UiScale.getInstance().getSmallerSize());
		
		setFont(smallFont);

	}
	
	public static final Icon ICONS[] = new ArrowIcon[6];
	
	static {
		for (int i = 0; i < ICONS.length; ++i){
			ICONS[i] = new ArrowIcon(i);
		}
	}
}
