package unnamed;

/** A directory of the embedded image, read with the default codec. */
public class ThumbnailDirectory extends DefaultSettings {}
