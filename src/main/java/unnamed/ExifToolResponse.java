package unnamed;

import java.awt.image.BufferedImage;

/**
 * One answer of the running ExifTool: the text it printed or the image it sent, with the
 * number of the command it answers (-1 if unknown).
 */
public class ExifToolResponse {
    private final int id;
    private final String output;
    private final BufferedImage image;

    /**
     * Each constructor sets exactly one of output and image and leaves the other null; callers
     * check which one before use.
     */
    public ExifToolResponse(String output, int id) {
        this.output = output;
        this.image = null;
        this.id = id;
    }

    public ExifToolResponse(BufferedImage image, int id) {
        this.output = null;
        this.image = image;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getOutput() {
        return output;
    }

    public BufferedImage getImage() {
        return image;
    }
}
