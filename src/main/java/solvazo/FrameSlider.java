/*
 * A JSlider built with the given orientation, range and start value that also holds the main
 * window.
 */
package solvazo;

import javax.swing.JSlider;

class FrameSlider extends JSlider {

    final MainWindow window;

    FrameSlider(MainWindow window, int orientation, int min, int max, int value) {
        super(orientation, min, max, value);
        this.window = window;
    }
}
