/*
 * A DefaultDirectory subtype that adds only a fixed serialization version id.
 */
package unnamed;

public class ImageFormatTag extends DefaultDirectory {

    private static final long serialVersionUID = 6357805620960118907L;
}
