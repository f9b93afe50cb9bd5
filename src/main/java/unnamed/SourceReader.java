/*
 * Produces a stream of doubles from a source picked by mode. The source can be a loaded empirical
 * distribution, numbers read line by line from a URL, random draws parameterised by current and
 * lastValue, or the constant current. nextValue dispatches on mode, and readArray and fill call it
 * repeatedly. The URL must be set before line mode or either loadSeries is used, and series mode
 * needs a loadSeries call first.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class SourceReader {
    public static final int SERIES = 0;
    public static final int LINE = 1;           // 1 item per line.
    public static final int SQUARED = 2;
    public static final int SOURCE = 3;
    public static final int DERIVATIVE = 4;
    public static final int CURRENT = 5;
    /**
     * Central value: returned as-is in CURRENT mode and used as a parameter by the random modes.
     */
    private double current = 0.0;
    /**
     * Second parameter for DERIVATIVE draws; loadSeries(int) sets it to the series spread.
     */
    private double lastValue;
    private EmpiricalDistribution currentSeries;
    private BufferedReader reader;
    /**
     * In the default mode, every call returns current.
     */
    private int mode = CURRENT;
    private URL url = null;
    private final RandomSource source;

    public void setCurrent(double c) {
        current = c;
    }

    private double readSeries() {
        // Series mode fails with an illegal-state error until loadSeries has filled at least one
        // bin.
        if (currentSeries == null || currentSeries.getBins().size() == 0) {
            throw LocalizedException2.illegalState(ErrorMessages4.DISTRIBUTION_NOT_LOADED);
        }
        return currentSeries.getValue();
    }

    private double readSource() {
        return source.nextExponential(current);
    }

    public double getCurrent() {
        return current;
    }

    private double readSourceDerivative() {
        // Gaussian draw from nextGaussian(current, lastValue).
        return source.nextGaussian(current, lastValue);
    }

    public double getLast() {
        return lastValue;
    }

    /**
     * Only LINE mode can throw IOException. An unknown mode throws an illegal-state error that
     * names each valid mode with its number.
     */
    public double nextValue() throws IOException {
        double n = 0;

        switch (mode) {
            case SERIES:
                n = readSeries();
                break;
            case LINE:
                n = readLine();
                break;
            case SQUARED:
                n = readSquared();
                break;
            case SOURCE:
                n = readSource();
                break;
            case DERIVATIVE:
                n = readSourceDerivative();
                break;
            case CURRENT:
                n = current;
                break;

            default:
                throw LocalizedException2.illegalState(ErrorMessages4.UNKNOWN_MODE, mode,
                        ModeStrings.decode(""), SERIES,
                        CopyDither.K(""), LINE,
                        ModeStrings.decode(""), SQUARED,
                        CopyDither.K(""), SOURCE,
                        ModeStrings.decode(""), DERIVATIVE,
                        CopyDither.K(""), CURRENT
                );
        }
        return n;
    }

    public void setMode(int m) {
        mode = m;
    }

    private double readLine() throws IOException {
        String line = null;

        // Open the file if necessary
        if (reader == null) {
            openReader();
        }

        // Pull a line off the source.
        if ((line = reader.readLine()) == null) {
            closeReader();
            openReader();

            // After reopening, make sure there is a line at least.
            if ((line = reader.readLine()) == null) {
                throw LocalizedException2.createFor(ErrorMessages4.URL_CONTAINS_NO_DATA, url);
            }
        }

        return Double.valueOf(line).doubleValue();
    }

    public void setLast(double l) {
        lastValue = l;
    }

    public SourceReader(RandomSource source) {
        lastValue = 0.0;
        currentSeries = null;
        reader = null;
        this.source = source;
    }

    /**
     * Also copies the series mean into current and its spread into lastValue, so the random modes
     * then draw around the loaded data.
     */
    public void loadSeries(int classicType)
            throws IOException {
        currentSeries = new EmpiricalDistribution(classicType);
        currentSeries.loadFromUrl(url);
        current = currentSeries.getSolution().getMean();
        lastValue = currentSeries.getSolution().getSpread();
    }

    public SourceReader() {
        lastValue = 0.0;
        currentSeries = null;
        reader = null;
        source = new DefaultRandomSource();
    }

    public int getMode() {
        return mode;
    }

    public void closeReader() throws IOException {
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }

    /**
     * Any previous reader is dropped, ignoring errors while closing it; url must not be null.
     */
    public void openReader() throws IOException {
        // If there's a reader, try closing it.
        if (reader != null) {
            try {
                reader.close();
                reader = null;
            } catch (IOException e) {
            }
        }
        reader = new BufferedReader(
                new InputStreamReader(
                        url.openStream()));
    }

    public void setUrl(String s) throws MalformedURLException {
        url = new URL(s);
    }

    public void setUrl(URL u) {
        url = u;
    }

    public EmpiricalDistribution getSeries() {
        return currentSeries;
    }

    /**
     * Returns n successive nextValue results; n = 0 gives an empty array.
     */
    public double[] readArray(int n) throws IOException {
        double[] a = new double[n];

        for (int i = 0; i < n; i++)
            a[i] = nextValue();
        return a;
    }

    private double readSquared() {
        // Uniform draw between 0 and twice current, so it is centred on current.
        return source.nextUniform(0.0, 2.0 * current);
    }

    /**
     * Unlike loadSeries(int), this leaves current and lastValue unchanged.
     */
    public void loadSeries() throws IOException {
        currentSeries = new EmpiricalDistribution();
        currentSeries.loadFromUrl(url);
    }

    public URL getUrl() {
        return url;
    }

    public void fill(double[] buffer)
            throws IOException {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = nextValue();
        }
    }
}
