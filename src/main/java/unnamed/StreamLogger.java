/*
 * Reads an input stream on its own thread and passes each line to Logger.log with the prefix in
 * front. Lines that contain any of three decoded marker strings are dropped. Reading stops at end
 * of stream, and an IOException ends the loop and prints its stack trace.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import solvazo.Logger;

public class StreamLogger extends Thread {
    public InputStream stream;
    public String prefix;

    @Override
    public void run() {
        try {
            // Without a charset argument, InputStreamReader decodes with the platform default
            // charset.
            final InputStreamReader inputStreamReader = new InputStreamReader(this.stream);
            final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String s = null;
            while ((s = bufferedReader.readLine()) != null) {
                if (s.contains(InverseColorMapIndexColorModel.K("")) || s.contains(LogTextDecoder.decode("")) || s.contains(InverseColorMapIndexColorModel.K(""))) {
                    continue;
                }
                Logger.log(this.prefix + "" + s);
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public StreamLogger(final InputStream stream, final String prefix) {
        this.stream = stream;
        this.prefix = prefix;
    }
}
