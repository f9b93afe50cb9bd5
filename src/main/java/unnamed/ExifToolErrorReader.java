/*
 * Drains the error stream of an ExifTool process line by line, passing each line to the
 * application logger until the stream ends.
 */
package unnamed;

import java.io.BufferedReader;

/**
 * 
 * ErrorReader for ExifTool process
 *
 */

public class ExifToolErrorReader implements Runnable {
    public BufferedReader reader = null;

    public ExifToolErrorReader(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        try {
            String line = null;
            // A read failure prints the stack trace and ends the loop, so later lines are not
            // logged.
            try {
                //We log errors immediately
                while((line = reader.readLine()) != null) {
                    solvazo.Logger.error("ExifTool error: " + line);
                }
            } catch(Exception e) {e.printStackTrace();}
        } finally {
        }
    }
}
