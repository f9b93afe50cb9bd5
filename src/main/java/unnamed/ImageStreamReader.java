/*
 * Reads a process's character output and splits it into chunks, each ended by the
 * ExifToolRunner.placeholderBytes marker and the placeholder number after it. Each chunk becomes
 * one ExifToolResponse on the queue. Chunks under 250 bytes go on as text. Longer chunks are
 * decoded into a BufferedImage, or replaced by an error text if decoding fails. An interrupt seen
 * between reads posts a response with placeholder -1 and ends the loop, and the reader and buffer
 * are closed however the loop ends.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;
import com.twelvemonkeys.image.ImageConversionException;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

public class ImageStreamReader implements Runnable {

    private BufferedReader reader;

    private BlockingQueue<ExifToolResponse> queue;

    /**
     * Collects the current chunk, marker bytes included, and is cleared once each chunk is posted.
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public void run() {
        // Turns off ImageIO's disk cache for the whole JVM, so image streams stay in memory.
        ImageIO.setUseCache(false);
        int pos = 0;
        try {
            int i;
            while (((i = reader.read()) != -1)) {
                byte b = (byte) i;
                // The interrupt flag is checked only after a read returns a character.
                if(Thread.currentThread().isInterrupted()){
                    solvazo.Logger.log(StreamMessages.decodeText(""));
                    buffer.reset();
                    // Placeholder -1 ties this response to no numbered request.
                    queue.put(new ExifToolResponse(solvazo.photo.ReferencePoints.decodeText(""), -1));
                    break;
                }
                // A character that breaks the match resets pos to 0, or to 1 when it is '{', so
                // the code counts '{' as the marker's first byte.
                synchronized (this) {

                    // pos counts how much of the placeholder marker has been matched so far
                    if (i == ExifToolRunner.placeholderBytes[pos++]) {
                        if (pos == ExifToolRunner.placeholderBytes.length) {
                            // Only the final marker byte is written here; the earlier ones were
                            // written after each matched character, so json ends with the full
                            // marker.
                            buffer.write(i);
                            String pi = "";
                            // the rest of the line holds the placeholder number; '}' is skipped
                            while (true) {
                                i = reader.read();
                                // The terminator ends the loop after the test above, so '\r' lands
                                // in pi while '\n' does not. For example, "7}\r" yields "7\r",
                                // which trim turns into 7.
                                if (i != '}' && i != -1) pi += (char) i;
                                if (i == -1 || i == '\r' || i == '\n') break;
                            }
                            int plctHldr;
                            try {
                                // An empty number, or one that fails to parse, gives placeholder
                                // -1.
                                plctHldr = !pi.trim().isEmpty() ? Integer.parseInt(pi.trim()) : -1;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                plctHldr = -1;
                            }
                            // Marker matching starts over for the next chunk.
                            pos = 0;
                            byte[] json = buffer.toByteArray();
                            buffer.reset();
                            String jsonString = "";
                            if (json.length < 50) {
                                String jTrim = new String(json);
                                jsonString += jTrim.trim();
                            }
                            byte byt;
                            int start;
                            // start skips the leading CR and LF bytes that the previous chunk's
                            // line ending left in front of this chunk.
                            for (start = 0; (byt = json[start]) == '\n' || byt == '\r'; start++) ;
                            if (json.length < 250) {
                                // A text response keeps the whole chunk, including its leading
                                // line breaks and the trailing marker.
                                queue.put(new ExifToolResponse(new String(json), plctHldr));
                            } else {
                                BufferedImage image = toImage(json, start);
                                if (image != null) {
                                    queue.put(new ExifToolResponse(image, plctHldr));
                                } else
                                    queue.put(new ExifToolResponse(StreamMessages.decodeText(""), plctHldr));
                            }
                        }
                    } else pos = i == '{' ? 1 : 0;
                    // Right after a chunk is posted, i holds the character that ended the
                    // placeholder number, so the next chunk begins with it. This is why the
                    // leading-newline skip is needed.
                    buffer.write(i);
                }
            }
        } catch (IOException e) {
            // A read failure is logged and ends the loop. An InterruptedException from queue.put
            // ends it with no log.
            solvazo.Logger.log(solvazo.photo.ReferencePoints.decodeText(""));
        } catch (InterruptedException e) {
        } finally {
            try {
                reader.close();
                buffer.close();
            } catch (IOException ignored) {
            }
        }
    }

    public ImageStreamReader(BlockingQueue<ExifToolResponse> queue, BufferedReader input) {
        this.queue = queue;
        this.reader = input;
    }


    /**
     * Copies the bytes from offset i up to the start of the trailing marker. A 1000-byte chunk
     * with i = 1 and a 10-byte marker gives 989 image bytes, which the AWT toolkit decodes and
     * BufferedImageFactory converts. Because of the return in finally, a conversion failure yields
     * null.
     */
    public BufferedImage toImage(byte[] json, int i) throws ImageConversionException, IOException {
        BufferedImage image = null;
        byte[] imageBytes = new byte[json.length - ExifToolRunner.placeholderBytes.length - i];
        System.arraycopy(json, i, imageBytes, 0, json.length - ExifToolRunner.placeholderBytes.length - i);
        Image img = Toolkit.getDefaultToolkit().createImage(imageBytes);
        try {
            BufferedImageFactory buffImg = new BufferedImageFactory(img);
            image = buffImg.getBufferedImage();
        } catch (Exception e) {
            solvazo.Logger.log(StreamMessages.decodeText(""));
        } finally {
            return image;
        }
    }
}
