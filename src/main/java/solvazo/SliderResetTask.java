/*
 * Runnable that sets the frame slider to span the photo list, moves it to the first frame and
 * selects the first table row.
 */
package solvazo;

class SliderResetTask implements Runnable 
{
	final SolvaZoMain app;

	SliderResetTask(SolvaZoMain a)
	{
		app = a;
	}
	@Override
	public void run()
	{
	    // The maximum is the size minus one because slider values index photos from zero; 10
	    // photos give the range 0 to 9.
	    SolvaZoMain.mainWindow.getFrameSlider().setMaximum(SolvaZoMain.mainWindow.photoList.size()-1);
	    SolvaZoMain.mainWindow.getFrameSlider().setValue(0);
	    SolvaZoMain.mainWindow.getTable().getSelectionModel().setSelectionInterval( 0, 0 );
	}
	
}
