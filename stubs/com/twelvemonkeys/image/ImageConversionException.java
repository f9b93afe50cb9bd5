package com.twelvemonkeys.image;

// Stand-in for the outside library's ImageConversionException: thrown when an image can't be
// turned into a BufferedImage.
public class ImageConversionException extends RuntimeException {
    public ImageConversionException(String message) {
        super(message);
    }
}
