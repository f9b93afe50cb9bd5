/*
 * Reads a stream line by line on its own thread. Lines holding a marker text become progress
 * updates in the main window, and other lines go to the log unless they hold one of three other
 * marker texts. An interrupt stops the reading after the progress display has been reset.
 */
package unnamed;

import java.io.InputStream;
import java.util.Scanner;

import solvazo.SolvaZoMain;
import solvazo.Logger;

public class ProcessOutputReader implements Runnable {
    public final InputStream stream;
    public final float scale;
    public final String prefix;
    public final String label;
    public final int frameCount;


    public ProcessOutputReader(InputStream stream, float scale, String prefix, String label, int frameCount) {
        this.stream = stream;
        this.scale = scale;
        this.prefix = prefix;
        this.label = label;
        this.frameCount = frameCount;
    }


    @Override
    public void run() {
        Scanner scanner = new Scanner(stream);
        while (scanner.hasNextLine()) {
            // Interrupts are checked only between lines, so a blocked read waits for the next line
            // or for the end of the stream.
            if (Thread.currentThread().isInterrupted()){
                SolvaZoMain.mainWindow.setProgress(MethodSignature.unscrambleString(""), "",0,0);
                return;
            }
            String fullString = scanner.nextLine();
            if (fullString.contains(Strings.text(""))) {
                // A progress line needs at least 12 characters, because the count is read from
                // positions 6 to 11.
                String valueStr = fullString.substring(6, 12);
                int value = 0;
                try {
                    // Unparsable text leaves the value at 0.
                    value = Integer.parseInt(valueStr.trim());
                } catch (NumberFormatException e) {
                }
                // For example, a value of 40 with scale 0.5 shows as 20, against a maximum of
                // frameCount - 1.
                int scaledProgress = (int) (value * scale);
                // The scale is added to the label only when it differs from 1.
                SolvaZoMain.mainWindow.setProgress(MethodSignature.unscrambleString(""), prefix + " " + label + (scale != 1.0f ? (""+scale):  ""), scaledProgress, frameCount - 1);
            } else if (!fullString.contains(Strings.text(""))
                    && !fullString.contains(MethodSignature.unscrambleString(""))
                    && !fullString.contains(Strings.text(""))) {

                Logger.logMessage(fullString);
            }
        }
    }
}
