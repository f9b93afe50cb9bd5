/*
 * Moves the main window to another screen. It hides the window and picks the first screen whose ID
 * differs from the stored device. It sizes the window to that screen's bounds minus 200 pixels
 * each way (1920x1080 gives 1720x880), places it relative to a frame on that screen and shows it
 * again.
 */
package solvazo;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

class ScreenPlacementTask implements Runnable {
	final GraphicsDevice device;
	final WindowHolder window;

	ScreenPlacementTask(WindowHolder window, GraphicsDevice device) {
		this.window = window;

		this.device = device;
	}

	@Override
	public void run() {
		SolvaZoMain.mainWindow.setVisible(false);

		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] screens = env.getScreenDevices();

		for (GraphicsDevice screen : screens) {
			System.out.println(screen.getIDstring());

			if (!screen.getIDstring().contentEquals(device.getIDstring())) {
				// The helper frame only gives setLocationRelativeTo a component on the chosen
				// screen. It is disposed right after placement.
				JFrame helper = new JFrame(screen.getDefaultConfiguration());

				SolvaZoMain.mainWindow.pack();
				SolvaZoMain.mainWindow.setSize(screen.getDefaultConfiguration().getBounds().width - 200,
							   screen.getDefaultConfiguration().getBounds().height - 200);
				SolvaZoMain.mainWindow.setLocationRelativeTo(helper);

				helper.dispose();

				break;
			}
		}

		SolvaZoMain.mainWindow.setVisible(true);
		SolvaZoMain.mainWindow.repaint();
	}
}
