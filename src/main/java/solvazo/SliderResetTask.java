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
	    SolvaZoMain.mainWindow.getProgressSlider().setMaximum(SolvaZoMain.mainWindow.photoList.size()-1);
	    SolvaZoMain.mainWindow.getProgressSlider().setValue(0);
	    SolvaZoMain.mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval( 0, 0 );
	}
	
}
