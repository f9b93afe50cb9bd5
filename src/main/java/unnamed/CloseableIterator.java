/*
 * Iterator that can also be rewound to its start and closed.
 */
package unnamed;

import java.util.Iterator;

public interface CloseableIterator extends Iterator {
    void rewind();

    void close();
}
