package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Utility class for adjusting the widths of the columns of a JTable.
 * 
 * Each column gets a share of the given total width in proportion to
 * its ratio relative to the sum of all ratios.
 */
public class TableColumnSizer {

	public static void setColumnWidths(JTable table,int tableWidth, double... columnWidthRatios) {
		double total=0;
		for(int k=0 ;k<table.getColumnModel().getColumnCount();k++)
			total+=columnWidthRatios[k];
		for(int k=0 ;k<table.getColumnModel().getColumnCount();k++){
			TableColumn column = table.getColumnModel().getColumn(k);
			column.setPreferredWidth((int)(tableWidth * (columnWidthRatios[k]/total)));
		}
	}
	
	
}
