package solvazo;

import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import unnamed.RangeControl;

/**
 * The buttons of the main window's tool bar.
 */
public class MainToolBar extends JToolBar
{
	/**
	 * The buttons are public final so that the window can wire them; their text and icons are set
	 * elsewhere.
	 */
	public final JButton applyButton = new JButton();
	public final JButton clearButton = new JButton();
	public final JButton editButton = new JButton();
	public final JButton optionalButton = new JButton();
	public final JButton saveButton = new JButton();
	public final JButton selectionButton = new JButton();
	public final JButton stopButton = new JButton();
	public final JButton toolButton = new JButton();
	public final JButton viewButton = new JButton();
	public final JButton visualButton = new JButton();
	/**
	 * syncButton, modeToggle and keyframePanel are not added in the constructor. The window adds
	 * modeToggle to the bar and puts keyframePanel in a tab of its own.
	 */
	final JButton syncButton = new JButton();
	final JToggleButton modeToggle = new JToggleButton();
	final JToggleButton playToggle = new JToggleButton();
	final JToggleButton defaultViewItem = new JToggleButton();
	// shows the trend line of the curves in the reduced view
	final JToggleButton trendLineToggle = new JToggleButton();
	// the range of the key frames, which the window shows in its side panel
	final RangeControl keyframePanel = new RangeControl();

	public MainToolBar()
	{
		// Fixed in place: the bar cannot be dragged out of the window.
		setFloatable(false);
		// The order of the add calls sets the order from left to right. The window appends its own
		// buttons after these.
		add(applyButton);
		add(saveButton);
		add(clearButton);
		add(editButton);
		add(selectionButton);
		add(optionalButton);
		add(playToggle);
		add(stopButton);
		add(defaultViewItem);
		add(trendLineToggle);
		add(viewButton);
		add(visualButton);
		add(toolButton);
	}

	public JButton getApplyButton()
	{
		return applyButton;
	}

	public JButton getSyncButton()
	{
		return syncButton;
	}

	public JToggleButton getModeToggle()
	{
		return modeToggle;
	}

	// the button that work on the frames switches off: playback
	public JToggleButton getToggleButton()
	{
		// This returns the same object as getPlayToggle.
		return playToggle;
	}

	public JToggleButton getTrendLineToggle()
	{
		return trendLineToggle;
	}

	public RangeControl getKeyframePanel()
	{
		return keyframePanel;
	}

	public JToggleButton getPlayToggle()
	{
		return playToggle;
	}

	public JToggleButton getDefaultViewItem()
	{
		return defaultViewItem;
	}
}
