package unnamed;

import java.io.File;

import javax.swing.SwingWorker;

import solvazo.settings.LRTSettings;

public class VolumeFileLoader {

	public static String decodeString (Object arg) {
		arg = (String)arg;
		char[] chars = new char[((String)arg).length()];
		char even = (char) (5 << 4 ^ 1);
		char odd = (char) (5 << 4 ^ 4 << 1);
		for (int i = chars.length - 1; i >= 0; i--) {
			chars[i] = (char) (((String)arg).charAt (i) ^ odd);
			if (--i < 0) {
				break;
			}
			chars[i] = (char) (((String)arg).charAt (i) ^ even);
		}
		return new String (chars);
	}

	/**
	 * Spawn a workerthread to load a file
	 */
	public static void loadWithVolume (File file, int volume) {
		SwingWorker dialogClosing = new ClipPlayer (file, volume);
		WorkerPool.getInstance().submit (dialogClosing);
	}

	/**
	 * Load a file with the configured volume level
	 * 
	 * @param file
	 *            the file to load
	 */
	public static void loadFile (File file) {
		loadWithVolume (file, LRTSettings.getInstance().volumeLevel);
	}
}
