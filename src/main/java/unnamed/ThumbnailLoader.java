package unnamed;

import com.twelvemonkeys.imageio.plugins.tiff.TIFFImageReader;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * 
 * Loads an image from a file, optionally subsampled towards an expected size.
 *
 */
public class ThumbnailLoader {

    public Dimension imageSize = null;

    public BufferedImage loadImage(File file) throws IOException {
        return loadScaledImage(file, -1, -1, true);
    }

    public Dimension getImageSize() {
        return imageSize;
    }

    public BufferedImage loadScaledImage(File file, int expectedWidth, int expectedHeight, boolean allowSubsampling) throws IOException {
        ImageIO.setUseCache(false);
        BufferedImage retval = null;
        ImageInputStream input = ImageIO.createImageInputStream(file);
        try {
            if (input != null) {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
                ImageReader reader;
                int width = 0;
                int height = 0;
                while (readers.hasNext()) {
                    reader = readers.next();
                    //Skip readers of this format, except the TIFF reader
                    if(reader.getFormatName().toLowerCase().contains(ControlKeys.get(""))) {
                        if(reader instanceof TIFFImageReader == false) {
                            continue;
                        }
                    }

                    reader.setInput(input);

                ImageReadParam param = new ImageReadParam();

                width = reader.getWidth(reader.getMinIndex());
                height = reader.getHeight(reader.getMinIndex());
                imageSize = new Dimension(width, height);

                    try {


                        if (expectedWidth > 0 && expectedHeight > 0 && (width != expectedWidth || height != expectedHeight)) {
                            if(allowSubsampling) {
                                //Subsamples towards the expected size, at least one pixel per step
                                param.setSourceSubsampling(Math.max(1, width / expectedWidth), Math.max(1, height / expectedHeight), 0, 0);
                            } else {
                                //Subsamples one step coarser than the expected size
                                param.setSourceSubsampling(width / expectedWidth + 1, height / expectedHeight + 1, 0, 0);
                            }

                            // Read image
                            retval = reader.read(0, param);
                        } else {
                            //Loads image in native resolution
                            retval = reader.read(0);
                        }

                        // stop at the first reader that read without error
                        break;
                    } catch(Exception e) {
                        // on failure, try the next available reader
                        continue;
                    } finally {
                        reader.dispose();
                    }
                }
            }
        }
        finally {
            if (input != null) {
                input.close();
            }
        }
        return retval;
    }

}
