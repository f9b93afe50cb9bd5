package unnamed;

import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * A distribution built from data: its bins, its summary statistics and random values drawn
 * from it.
 */
public interface Distribution {

    /** The bins of the loaded data. */
    List<?> getBins();

    /** Summary statistics of the loaded data. */
    Measurements getStatistics();

    /** Loads the data from the address. */
    void load(URL url) throws IOException;

    /** A random value drawn from the distribution. */
    double nextValue();
}
