/*
 * Shows a list of render presets in a Swing table with six fixed columns. getValueAt reads one
 * preset property per column. The add, set and remove methods change the list and fire the
 * matching row event, so attached views repaint only the changed row.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import solvazo.settings.RenderPreset;

public class RenderPresetTableModel extends AbstractTableModel {

    private ArrayList<RenderPreset> presets = new ArrayList<>();

    /**
     * Six headers, one for each case in getValueAt. The column count is taken from the length of
     * this array.
     */
    private static final String[] COLUMN_NAMES=new String[] {
            ObjectStringDecoder.decode((Object) ""),
            LabelStrings2.decode(""),
            ObjectStringDecoder.decode((Object) ""),
            LabelStrings2.decode(""),
            ObjectStringDecoder.decode((Object) ""),
            LabelStrings2.decode("")} ;
    @Override
    public int getRowCount() {
        return presets.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    @Override
    public String getColumnName(int col) {
        return COLUMN_NAMES[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Column 2 shows the value of getOutputResV formatted by ListOwner. Column indices outside
        // 0 to 5 show an empty string.
        switch (col) {
            case 0:
                return presets.get(row).getName();
            case 1:
                return presets.get(row).getEncoder();
            case 2:
                return ListOwner.formatResolution(presets.get(row).getOutputResV());
            case 3:
                return presets.get(row).getQualityName();
            case 4:
                return presets.get(row).getFrameRate();
            case 5:
                return presets.get(row).getGamutLabel();
            default:
                return "";
        }
    }

    public void addPreset(RenderPreset preset) {
        presets.add(preset);
        // A new preset is always the last row, so both bounds are size - 1; the first preset added
        // becomes row 0.
        this.fireTableRowsInserted(presets.size() - 1, presets.size() - 1);
    }

    /**
     * Returns the backing list itself. Changes made through it fire no table events, so attached
     * views are not told of them.
     */
    public ArrayList<RenderPreset> getPresets() {
        return presets;
    }

    public void setPreset(int presetIndex, RenderPreset preset) {
        presets.set(presetIndex, preset);
        this.fireTableRowsUpdated(presetIndex, presetIndex);
    }

    public RenderPreset getPreset(int row) {
        return presets.get(row);
    }

    /**
     * Rows after the removed one move up by one, and a row index outside the list throws before
     * any event is fired.
     */
    public void removePreset(int row) {
        presets.remove(row);
        this.fireTableRowsDeleted(row, row);
    }

}
