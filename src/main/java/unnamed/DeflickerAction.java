package unnamed;

import com.twelvemonkeys.lang.StringUtil;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import solvazo.CurveUtil;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

/**
 * Deflicker smoothing for the selected photos.
 *
 */
public class DeflickerAction extends DeflickerBase {

	// the window, under the names this class and its worker read it by
	public final MainWindow app;
	public final MainWindow document;

	public DeflickerAction(MainWindow mainWindow) {
		super(mainWindow);
		app = mainWindow;
		document = mainWindow;
	}

	@Override
	public void smoothBrightness(boolean smoothCurve, boolean markPlateaus) {
		int[] selectedRows = app.getTable().getSelectedRows();
		if (selectedRows.length < 2)
			return;
		
        //Keep track of segment boundaries
		ArrayList<Integer> boundaries = new ArrayList<Integer>();
		
		//Mark boundaries between neighbours of status 2 or 3 and clear their brightness
		for (int i = 0; i < selectedRows.length - 1; i++) {
			PhotoAdjustments adj1 = app.getPhotoList().get(selectedRows[i]);
			PhotoAdjustments adj2 = app.getPhotoList().get(selectedRows[i + 1]);

			if ((adj2.getStatus() == 3 || adj2.getStatus() == 2)
					&& (adj1.getStatus() == 2 || adj1.getStatus() == 3)) {
				boundaries.add(selectedRows[i]);
				
				adj1.setDeflickerTarget(adj1.getDeflickerValue());
				adj1.setBrightnessValue(new BrightnessValue(0d));
			}
			
			
		}
		
		boundaries.add(selectedRows[selectedRows.length-1]);
		int start = selectedRows[0];
		for(int i=0;i<boundaries.size();i++) {
			int end = boundaries.get(i);
			
			int[] offsetRows = new int[(end-start)+1];
			for(int r=start;r<=end;r++) {
				offsetRows[r-start] = r;
			}

            //The next segment starts after the boundary if the following image has a rotation,
            //otherwise at the boundary itself
            if(end+1 < app.getPhotoList().size() &&
                app.getPhotoList().get(end + 1).hasRotation()) {
                start = end + 1;
            } else {
                start = end;
            }
			if (offsetRows.length > 2)
				this.smoothSelection(offsetRows, smoothCurve, markPlateaus);
			else {
				//Too few rows to smooth: copy the deflicker values unchanged
				for (int j = 0; j < offsetRows.length; j++) {
					app.getPhotoList().get(offsetRows[j]).setBrightnessValue(new BrightnessValue(0d));
					app.getPhotoList().get(offsetRows[j]).setDeflickerTarget(app.getPhotoList()
							.get(offsetRows[j]).getDeflickerValue());
				}
			}
		}

	}

	@Override
	public void smoothSelection(int[] selectionToSmooth, boolean smoothCurve, boolean markPlateaus) {
		this.smoothValues(selectionToSmooth, smoothCurve, markPlateaus, app.getPhotoList(), false, LRTSettings.getInstance().deflickerSmoothingFactor);
	}
	
	@Override
	public void registerAction() {
		ActionBase worker = new ItemUpdateWorker(DeflickerAction.this,
				StringUtil.K_21(""), Messages.translate(StringTable.decode("")), true);

		MainWindow.taskQueue.enqueue(worker);
	}
	
	
	@Override
	public void smoothValues(int[] source, boolean smoothCurve, boolean markPlateaus, PhotoList targetList, boolean forceUpdate, double smoothness) {
		
		if (source.length < 2)
			source = app.getTable().getSelectedRows();

		double[] values = new double[source.length];

		//Get all values
		for (int i = 0; i < source.length; i++) {
			Double defVal = targetList.get(source[i]).getDeflickerValue();
			if (defVal != null) {
				values[i] = defVal;
				if (!forceUpdate)
					app.getTableModel().fireTableRowsUpdated(source[i], source[i]);
			} 
		}
		
		//smooth data brightness
		if (smoothCurve)
			values = CurveUtil.clampAverage(values);
		else if (values.length < 8)
			values = CurveUtil.linearSpread(values);
		else
			values = CurveUtil.fitCurve(targetList.size(), source, values, LRTSettings.getInstance().deflickerSmoothingFactor);
		
		//Set smoothing values and update UI table
		if (markPlateaus) {
			for (int i = 0; i < source.length; i++) {		
				targetList.get(source[i]).setDeflickerTarget(values[i]);
				if (!forceUpdate)
					SwingUtilities.invokeLater(new FireRowUpdate(this, source[i]));
			}
		}
		
		//Calculate resulting brightness
		for (int i = 0; i < source.length; i++) {		
			PhotoAdjustments adj = targetList.get(source[i]);
			
			Double deflickerValue = adj.getDeflickerValue();
			Double baseValue = adj.getDeflickerTarget();
			
			//Update resulting brightness value			
			if (baseValue != null && deflickerValue != null) {
				double resultingBrightness = deflickerValue - baseValue;
				adj.setBrightnessValue(new BrightnessValue(resultingBrightness));
				
				if (!forceUpdate)
					app.getTableModel().fireTableCellUpdated(source[i], 5);
			
			}
		}
		if (!forceUpdate) {
			//Refresh columns 2 and 3 and the views
			app.getTableModel().refreshColumn(2);
			app.getTableModel().refreshColumn(3);
			app.refreshViews();
		}
	}
	
@Override
	public void resetSelected(int[] selectedRows) {
		
		if (selectedRows.length < 2)
			selectedRows = app.getTable().getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {
			
			PhotoAdjustments photo = app.getPhotoList().get(selectedRows[i]);

			//reset values
            photo.setBlackLevel(0d);

            //Clear calculated items
			photo.setBrightnessValue(null);
			photo.setDeflickerTarget(null);

			app.getTableModel().fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
		}

		//Reset the display and refresh the views
		app.resetDisplay();
		app.refreshViews();
	}
	

	// brings the table, and with refreshViews the views, up to date after the photos changed
	public void updateState(boolean refreshViews) {
		app.getTableModel().fireTableDataChanged();
		if (refreshViews)
			app.refreshViews();
	}

	 @Override
	 public boolean isApplicable(PhotoList photoList) {
	    return photoList.allHaveDeflickerValue();
	 }

}
