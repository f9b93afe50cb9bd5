/*
 * Holds double values with their bins, a solution and a single value, loadable from a file or a
 * URL; getSolution and getValue may throw IllegalStateException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

public interface ResultHolder2 {
    void setValues(double[] values);

    List<BinStats> getBins();

    void loadFromFile(File path) throws IOException;


    Measurements getSolution() throws IllegalStateException;

    void loadFromUrl(URL url) throws IOException;

    boolean isValid();

    double getValue() throws IllegalStateException;

    int size();

    double[] getValues();
}
