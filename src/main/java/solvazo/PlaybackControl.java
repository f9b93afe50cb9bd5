package solvazo;

/**
 * The state of the main window's playback, shown by its play button: 0 while the frames play, 1 when stopped.
 */
public class PlaybackControl
{
	public static final int PLAYING = 0;
	public static final int STOPPED = 1;

	private final MainWindow window;

	PlaybackControl(MainWindow window)
	{
		this.window = window;
	}

	// a playback that stops ends as the release of the play button ends it: the render button comes back
	public void setState(int state)
	{
		// Every value other than STOPPED starts playback, not only PLAYING.
		if (state == STOPPED)
		{
			window.cancelPlayback();
		}
		else
		{
			window.setPlaying(true);
		}
	}
}
