package unnamed;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.swing.SwingWorker;

/**
 * Loads a sound file and plays it at a volume from 0 to 100, in the background.
 */
public class FileLoadWorker extends SwingWorker<Void, Void> {

	public final File file;
	public final int volume;

	public FileLoadWorker(File file, int volume) {
		this.file = file;
		this.volume = volume;
	}

	@Override
	protected Void doInBackground() throws Exception {
		try (AudioInputStream stream = AudioSystem.getAudioInputStream(file)) {
			Clip clip = AudioSystem.getClip();
			clip.open(stream);
			try {
				if (clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
					FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
					gain.setValue(toGain(gain, volume));
				}
				clip.start();
				clip.drain();
			} finally {
				clip.close();
			}
		}
		return null;
	}

	// the gain in decibels of a volume in percent, within what the line allows
	static float toGain(FloatControl gain, int volume) {
		if (volume <= 0)
			return gain.getMinimum();
		float db = (float) (20.0 * Math.log10(Math.min(volume, 100) / 100.0));
		return Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db));
	}
}
