package solvazo;

import javax.swing.JToggleButton;

/**
 * The state of the main window's playback, shown by its play button: 0 while the frames play, 1 when stopped.
 */
public class PlaybackControl
{
	public static final int PLAYING = 0;
	public static final int STOPPED = 1;

	private final JToggleButton playButton;

	PlaybackControl(JToggleButton playButton)
	{
		this.playButton = playButton;
	}

	public void setState(int state)
	{
		playButton.setSelected(state == PLAYING);
	}
}
