/*
 * Runnable, built with a refresh timer thread whose owner window it updates. It repaints windows
 * and panels and enables the slider reset button only when every photo is complete. It keeps the
 * project's mask-enabled flag in line with whether curve points exist, and sets the mask icon and
 * tooltip. run first calls refreshStatus and then repeats the repaint, button and mask-flag steps.
 * It also sets the apply button's enabled state and refreshes table column 3.
 */
package solvazo;

import java.awt.Window;

import solvazo.settings.LRTSettings;

class UiRefreshTask implements Runnable 
{
    private void refreshStatus()
    {
        // heap figures in MB; computed but not used further
        long maxHeapMB =
                java.lang.Runtime.getRuntime().maxMemory() / 1024
                        / 1024;
        long usedlHeapMBeforeGC =
                java.lang.Runtime.getRuntime().totalMemory() / 1024
                        / 1024;
        long availHeapMBeforeGC = maxHeapMB - usedlHeapMBeforeGC;
        long freeHeapAfterGC =
                java.lang.Runtime.getRuntime().freeMemory() / 1024
                        / 1024;
        availHeapMBeforeGC += freeHeapAfterGC;
        long totalMB =
                java.lang.Runtime.getRuntime().maxMemory() / 1024
                        / 1024;
        long usedlHeapMBAfterGC = totalMB - availHeapMBeforeGC;
        
        // Repaints only windows that are active and visible and whose exact class is not
        // MainWindow; the main window's panels and progress bar are repainted separately below.
        for( Window w : Window.getWindows() )
        {
            if( w.isActive() && w.isVisible() && !w.getClass().equals(MainWindow.class) )
            {
                w.repaint();
            }
        }
        
        thread.owner.timelinePanel.repaint();
        MainWindow.mainPanel.revalidate();
        MainWindow.mainPanel.repaint();
        
        MainWindow.progressBar.revalidate();
        MainWindow.progressBar.repaint();
        
        // The reset button is enabled only for a non-empty list whose photos are all complete;
        // otherwise the button is disabled and the auto mask box is cleared as well.
        if( thread.owner.getPhotos() != null && thread.owner.getPhotos().size() > 0
                && thread.owner.getPhotos().allComplete() )
        {
            thread.owner.controls.sliderResetButton.setEnabled( true );
        }
        else
        {
            if( thread.owner.maskOptions.getAutoMaskBox().isSelected() )
            {
                thread.owner.maskOptions.getAutoMaskBox().setSelected( false );
            }
            thread.owner.controls.sliderResetButton.setEnabled( false );
        }
        
        if( thread.owner.getPhotos() != null && thread.owner.getPhotos().size() > 0 )
        {
            // Mask enabled is stored as 1 or 0. For example, 3 curve points with a stored 0 make
            // eq false, so the flag is set to 1 and the mask state refreshed. When the two already
            // agree, nothing is written.
            boolean lr = thread.owner.getPhotos().countCurvePoints() > 0;
            boolean eq = lr == ( thread.owner.getPhotos().getProjectSettings().getMaskEnabled() == 1 );
            if( !eq )
            {
                thread.owner.getPhotos().getProjectSettings().setMaskEnabled( thread.owner.getPhotos()
                        .countCurvePoints() > 0 ? 1 : 0 );
                thread.owner.refreshMaskState();
            }
        }
        // With no photos, the label shows the default mask version from settings; otherwise it
        // shows the loaded set's version. Version 1 shows the on icon and any other value the off
        // icon, and the tooltip appends .0, so version 2 reads 2.0.
        if( thread.owner.getPhotos() == null || thread.owner.getPhotos().size() == 0 )
        {
            thread.owner.maskLabel
                    .setIcon( LRTSettings.getInstance().defaultMaskVersion == 1
                                      ? thread.owner.icons.maskOnIcon : thread.owner.icons.maskOffIcon );
            thread.owner.maskLabel.setToolTipText( "Lightroom Mask Version: "
                    + LRTSettings.getInstance().defaultMaskVersion
                    + ".0" );
        }
        else
        {
            thread.owner.maskLabel
                    .setIcon( thread.owner.getPhotos().getMaskVersion() == 1
                                      ? thread.owner.icons.maskOnIcon : thread.owner.icons.maskOffIcon );
            thread.owner.maskLabel.setToolTipText( "Lightroom Mask Version "
                    + thread.owner.getPhotos().getMaskVersion()
                    + ".0" );
        }
    }
    @Override
    public void run()
    {
        refreshStatus();
        thread.owner.timelinePanel.repaint();
        MainWindow.mainPanel.revalidate();
        MainWindow.mainPanel.repaint();
        MainWindow.progressBar.revalidate();
        MainWindow.progressBar.repaint();
        if( thread.owner.getPhotos() != null && thread.owner.getPhotos().size() > 0
                && thread.owner.getPhotos().allComplete() )
        {
            thread.owner.controls.sliderResetButton.setEnabled( true );
        }
        else
        {
            if( thread.owner.maskOptions.getAutoMaskBox().isSelected() )
            {
                thread.owner.maskOptions.getAutoMaskBox().setSelected( false );
            }
            thread.owner.controls.sliderResetButton.setEnabled( false );
        }
        
        // Requires mask editing to be allowed, every photo to have format information and tooltips
        // to be off. Because of short-circuit evaluation, allHaveFormatInfo is consulted only when
        // canEditMask returns true.
        thread.owner.controls.applyButton.setEnabled( thread.owner.canEditMask()
                && thread.owner.getPhotos().allHaveFormatInfo() && !thread.owner.isToolTipsEnabled() );
        
        if( thread.owner.getPhotos() != null && thread.owner.getPhotos().size() > 0 )
        {
            boolean lr = thread.owner.getPhotos().countCurvePoints() > 0;
            boolean eq = lr == ( thread.owner.getPhotos().getProjectSettings().getMaskEnabled() == 1 );
            if( !eq )
            {
                thread.owner.getPhotos().getProjectSettings().setMaskEnabled( thread.owner.getPhotos()
                        .countCurvePoints() > 0 ? 1 : 0 );
                thread.owner.refreshMaskState();
            }
        }
        
        ( (PhotoTableModel)thread.owner.getTable().getModel() ).refreshColumn( 3 );
        
    }
	/**
	 * Every piece of UI state that this task reads or writes is reached through this thread's
	 * owner field.
	 */
	final RefreshTimerThread thread;
	UiRefreshTask(RefreshTimerThread a)
	{
		thread = a;
	}
}
