/*
 * Exposes a PhotoList as a Swing table with one row per photo. Columns 0 to 11 are fixed, and each
 * one reads and writes a particular field of PhotoAdjustments. Every column from
 * dynamicColumnOffset (12) onward maps to the photo's extra value at col minus 12; its header
 * comes from the names passed to the constructor and its unit from SliderRegistry. getColumnCount,
 * getColumnName, getValueAt, setValueAt and isCellEditable all use that same offset, so changing
 * it shifts every extra column. Column types are taken from the first photo only.
 */
package solvazo;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

import unnamed.MQ;
import unnamed.OB;
import unnamed.SliderRegistry;
import unnamed.YDa;

public class PhotoTableModel extends AbstractTableModel {

    public static int[] indices = {};
    private String[] columnNames;

    // fixed columns
    public final static int COL_SELECTED = 0;
    public final static int COL_INDEX = 1;
    public final static int COL_VALUE = 2;
    public final static int COL_SIZE = 3;
    public final static int COL_TIME = 4;

    public final static int COL_GROUP = 5;
    public final static int COL_PROFILE = 6;
    public final static int COL_NAME = 7;
    public final static int COL_LABEL = 8;

    public final static int COL_SLOT9 = 9;
    public final static int COL_BLACK = 10;
    public final static int COL_TARGET = 11;

    public final static int COL_BASE = 12;
    public final static int COL_SLOT13 = 13;
    public final static int COL_SPARE = 14;

    public final static int COL_LIMIT = 15;
    public final static int COL_SLOT16 = 16;

    /**
     * Also the index of the first extra column; COL_BASE has the same value, 12.
     */
    public static int dynamicColumnOffset = 12; // skip fixed columns at front
    /**
     * Together with dynamicColumnOffset, this sets the first column for which isCellEditable
     * consults a slider unit: 5 plus 12 gives 17.
     */
    public static int extraColumnCount = 5;

    /**
     * Sizes get 5 extra scaled pixels except on Linux. With a scale that leaves numbers unchanged,
     * minSize is 50 and maxSize 255 elsewhere, and 45 and 250 on Linux.
     */
    final static int baseOffset = SolvaZoMain.isLinux() ? 0 : UiScale.getInstance().scaleInt(5);
    public static int minSize = UiScale.getInstance().scaleInt(45 + baseOffset);
    public static int maxSize = UiScale.getInstance().scaleInt(250 + baseOffset);
    private PhotoList photos;

        @Override
    public boolean isCellEditable(int iRow, int iCol)
    {
        // Columns 0, 9, 10 and 11 are always editable.
        if (iCol == PhotoTableModel.COL_SELECTED||iCol == PhotoTableModel.COL_BLACK||iCol==PhotoTableModel.COL_SLOT9||iCol == PhotoTableModel.COL_TARGET)
        {
            return true;
        }
        // Every other column below 17 is read-only.
        if (iCol < PhotoTableModel.this.extraColumnCount + PhotoTableModel.this.dynamicColumnOffset)
        {
            return false;
        }
        String unit = SliderRegistry.getInstance().getUnit(iCol - dynamicColumnOffset);
        if ((unit.contains("") || (unit.contains(OB.K("")))))
        {
            // When the unit check passes, the column is editable only while the cell holds a
            // value, so an empty cell cannot be typed into.
            if (getValueAt(iRow, iCol) == null)
            {
                return false;
            }
            else
            {
                return true;
            }
            
        }
        else
        {
            return false;
        }   
        }
    

    @Override
    public Class getColumnClass(int columnIndex)
    {
        // With no photos, or a null first photo, every column reports Object.
        if (photos == null || photos.size() == 0 || photos.get(0) == null)
        {
            return Object.class;
        }
        PhotoAdjustments photo = photos.get(0);

        // The first photo stands in for all rows. Cases without a return fall through. If
        // COL_VALUE's value is null, the checks of COL_SIZE, COL_TIME and COL_GROUP are tried in
        // turn, and at the latest COL_PROFILE returns String.
        switch (columnIndex)
        {
            case COL_SELECTED:
                return Integer.class;
            case COL_INDEX:
                return Integer.class;
            case COL_VALUE:
                if (photo.getValueA() != null)
                {
                    return Double.class;
                }
            case COL_SIZE:
                if (photo.getValueB() != null && photo.getValueC() != null)
                {
                    return Double.class;
                }
            case COL_TIME:
                if (photo.getValueA() != null && photo.getValueC() != null)
                {
                    return Double.class;
                }
            case COL_GROUP:
                if (photo.getNote() != null)
                {
                    return String.class;
                }
            case COL_PROFILE:
                return String.class;
            case COL_NAME:
                return String.class;
            case COL_LABEL:
                return String.class;
            case COL_SLOT9:
                return Double.class;
            case COL_BLACK:
                return Double.class;
            case COL_TARGET:
                return Double.class;

        }
        // Extra columns with an empty unit report YDa. Otherwise they report the runtime class of
        // the first photo's value, or Object when it has none.
        Object value = photo.getExtraValue(columnIndex - dynamicColumnOffset);
        String unit = SliderRegistry.getInstance().getUnit(columnIndex - dynamicColumnOffset);
        if (unit.equals(""))
        {
            return YDa.class;
        }
        if (value == null)
        {
            return Object.class;
        }
        return value.getClass();
    }

    public void addRow(Object[] row)
    {
        // Wraps the raw row values in a new PhotoAdjustments and announces the new last row, just
        // as addPhoto does.
        photos.add(new PhotoAdjustments(row));
        this.fireTableRowsInserted(photos.size() - 1, photos.size() - 1);
    }

    @Override
    public void setValueAt(Object value, int row, int col)
    {
        switch (col)
        {
            // A checked box sets status 4 and an unchecked one status 0; the value must be a
            // Boolean.
            case COL_SELECTED:
                photos.get(row).setStatus(
                        ((Boolean) value).booleanValue() ? 4
                        : 0);
                break;
            // Columns 1 and 3 to 8 ignore edits but still fire the cell update at the end.
            case COL_INDEX:
                break;
            case COL_VALUE:
                photos.get(row).setValueA(Double.valueOf(((Double) value).doubleValue()));
                break;
            case COL_SIZE:
                break;
            case COL_TIME:
                break;
            case COL_GROUP:
                break;
            case COL_PROFILE:
                break;
            case COL_NAME:
                break;
            case COL_LABEL:
                break;
            case COL_SLOT9:
                photos.get(row).setExposureValue((Double) value);
                break;
            case COL_BLACK:
                photos.get(row).setBlackLevel((Double) value);
                break;
            case COL_TARGET:
                photos.get(row).setSaturationValue((Double) value);               
                break;
            default:
                // Any column from 12 on stores into the extra value at col minus 12.
                photos.get(row).setExtraValue(col - dynamicColumnOffset, value);
        }
        fireTableCellUpdated(row, col);
    }

    @Override
    public int getColumnCount()
    {
        // For example, 5 extra names give 17 columns.
        return columnNames.length + dynamicColumnOffset;
    }

    public void refreshColumn(int col)
    {
        // Sends one cell-updated event per row, leaving the column structure and the selection as
        // they are.
        int rows = getRowCount();
        for (int row = 0; row < rows; row++)
        {
            fireTableCellUpdated(row, col);
        }
    }

    public void fireColumnChanged(int col)
    {
        refreshColumn(col);
    }

    // refreshes the columns from col on
    public void refreshFrom(int col)
    {
        for (int c = col; c < getColumnCount(); c++)
        {
            refreshColumn(c);
        }
    }

    @Override
    public String getColumnName(int col)
    {
        switch (col)
        {
            case COL_SELECTED:
                return OB.K("");
            case COL_INDEX:
                return MQ.K("");
            case COL_VALUE:
                return Messages.translate(OB.K(""));
            case COL_SIZE:
                return Messages.translate(MQ.K(""));
            case COL_TIME:
                return OB.K("");
            case COL_GROUP:
                return Messages.translate(MQ.K(""));
            case COL_PROFILE:
                return Messages.translate(OB.K(""));
            case COL_NAME:
                return Messages.translate(MQ.K(""));
            case COL_LABEL:
                return Messages.translate(OB.K(""));
            case COL_SLOT9:
                return MQ.K("");
            case COL_BLACK:
                return OB.K("");
            case COL_TARGET:
                return MQ.K("");
        }
        // Extra headers come from the constructor's names, so column 12 uses the first name.
        return columnNames[col - dynamicColumnOffset];
    }

    public void addPhoto(PhotoAdjustments row)
    {
        photos.add(row);
        this.fireTableRowsInserted(photos.size() - 1, photos.size() - 1);
    }

    @Override
    public int getRowCount()
    {
        if (photos == null)
        {
            return 0;
        }
        return photos.size();
    }

    @Override
    public Object getValueAt(int row, int col)
    {
        // Rows past the end, or missing photos, show as an empty string instead of throwing.
        if (photos == null || photos.size() == 0 || row > photos.size() - 1 || photos.get(row) == null)
        {
            return "";
        }
        PhotoAdjustments photo = photos.get(row);
        switch (col)
        {
            case COL_SELECTED:
                
                return photo.hasRotation();
            case COL_INDEX:
                
                // When countFromOne is set, row 0 shows as 1.
                return row + (LRTSettings.getInstance().countFromOne ? 1 : 0);
            case COL_VALUE:
               
                return photo.getValueA();
            case COL_SIZE:
                // If a count is set, it is shown as a double in place of valueB.
                if (photo.isCountSet())
                {
                    return (double) photo.getCountA();
                }
                return photo.getValueB();
            case COL_TIME:
                return photo.getValueE();
            case COL_GROUP:
                return photo.getNote();
            case COL_PROFILE:
                return photo.getTemperature();
            case COL_NAME:
                return photo.getProfile();
            case COL_LABEL:
                return photo.getTint();
            case COL_SLOT9:
                return photo.getExposureValue();
            case COL_BLACK:
                return photo.getBlackLevel();
            case COL_TARGET:
                return photo.getSaturationValue();
        }

        return photo.getExtraValue(col - dynamicColumnOffset);
    }

    public int[] getSelectionIndices()
    {
        return photos.indexRange();
    }

    // the rows that play when fewer than two are chosen: all of them, as getSelectionIndices gives them elsewhere
    // (RenderActionListener starts from the current frame only when these are all the rows)
    public int[] getCheckedRows()
    {
        return getSelectionIndices();
    }

    public void removePhoto(int index)
    {
        photos.removeAt(index);
    }

    public PhotoAdjustments getPhoto(int iter)
    {
        return photos.get(iter);
    }

    public PhotoTableModel(PhotoList pl, Vector cols)	//this is just a simple table model
    {
        this.photos = pl;
        // The header names are copied once, and each element of cols must be a String.
        columnNames = new String[cols.size()];
        for (int i = 0; i < cols.size(); i++)
        {
            columnNames[i] = (String) cols.elementAt(i);
        }
    }

    public static boolean isTrailingColumn(int col)
    {
        // True for exactly the three Double columns that isCellEditable always allows.
        return (col == COL_SLOT9 || col == COL_BLACK || col == COL_TARGET);
    }

}
