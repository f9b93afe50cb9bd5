package unnamed;

import java.util.Iterator;

/**
 * Something whose parts a dump can show: as an array or one by one, under a short name.
 */
public interface Inspectable {

    /** The parts, when isFinished() says the array is to be used */
    Object[] getMetadata();

    /** The parts one by one */
    Iterator iterator();

    /** True when the parts are to be taken from getMetadata() rather than iterator() */
    boolean isFinished();

    /** The short name shown on the object's own line */
    String getFormatName();
}
