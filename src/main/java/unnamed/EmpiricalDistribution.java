/*
 * Builds a binned empirical distribution from a double array, a URL or a file, and draws random
 * values from it. Each load makes two passes over the data: a loader task first produces the
 * summary statistics, then build splits [min, max] into binCount equal bins, has a reader task
 * fill each bin's statistics, and turns the bin counts into a cumulative table. getValue compares
 * a uniform draw against that table and returns either a Gaussian sample around the chosen bin's
 * mean or the mean itself. The ready flag is set only after a load finishes, and getValue refuses
 * to run before that. The static accessors expose the private bins, bin lookup and summary to
 * other classes.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class EmpiricalDistribution implements Serializable, ResultHolder2 {
  
  public static List binsOf(EmpiricalDistribution a) {
    return a.bins;
  }

  public static int binIndexOf(EmpiricalDistribution a, double x) {
    return a.binIndex(x);
  }

  /**
   * Stores the summary and returns the same object. build reads its min, max and count, so the
   * summary has to be set before build runs.
   */
  public static BinStats setSummary(EmpiricalDistribution a, BinStats s) {
    a.summary = s;
    return s;
  }

  public static BinStats summaryOf(EmpiricalDistribution a) {
    return a.summary;
  }

  public EmpiricalDistribution() {
    this(1000);
  }

  /**
   * The range starts at +infinity and -infinity and the width at zero until build replaces them
   * from the summary. The bins list stays empty until the first load.
   */
  public EmpiricalDistribution(int binCount) {
    super();
    minValue = Double.POSITIVE_INFINITY;
    maxValue = Double.NEGATIVE_INFINITY;
    binWidth = 0.0;
    summary = null;
    ready = false ;
    cdf = null ;
    sampler = new DefaultSampler() ;
    this.binCount = binCount ;
    bins = new ArrayList() ;
  }

  public int size() {
    return binCount;
  }

  public List<BinStats> getBins() {
    return bins;
  }
  
  /*
   * The result is clamped to [0, binCount-1].
   */
  private int binIndex(double trial) {
    // Bins are right-closed intervals, because the ceiling minus one puts a value on an upper edge
    // into the lower bin. With min 0, width 2 and 5 bins, 4.0 gives ceil(2)-1 = 1 and 4.1 gives
    // ceil(2.05)-1 = 2. The minimum itself gives -1, which is clamped to 0, and values above max
    // are clamped to the last bin.
    return MathUtil4.min(MathUtil4.max((int) MathUtil4.ceil((trial - minValue)/binWidth) - 1, 0), binCount - 1) ;
  }

  /**
   * The summary pass over the array comes first, then build fills the bins from the same array. An
   * IOException is rethrown unchecked, and ready stays false in that case.
   */
  public void setValues(double[] value) {
    StreamTask task = new ArrayDataLoader(this, value);
    try {
      task.write() ;
      build(value) ;
    }
    catch (IOException ex) {
      throw new LocalizedException2(ex) ;
    }

    ready = true ;
  }

  public double[] getValues() {
    double[] retval ;
    retval = new double[binCount] ;
    // Returns the upper edge of each bin as min + width, stepping by width, with the last entry
    // set to maxValue directly. With min 0, max 10 and 5 bins, the result is 2, 4, 6, 8, 10.
    retval[0] = minValue + binWidth;
    for (int i = 1 ; i < binCount - 1 ; i++) {
      retval[i] = retval[i - 1] + binWidth;
    }
    retval[binCount - 1] = maxValue ;

    return retval ;
  }

  public void loadFromUrl(URL url) throws IOException {
    // The first reader is used up by the summary pass, which is why the URL is opened a second
    // time further down.
    BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream())) ;

    try {
      StreamTask task = new DataFileLoader(this, in) ;
      task.write() ;
      // An empty source is rejected here, before build would divide each bin count by a total
      // count of zero.
      if (summary.getCount() == 0) {
        throw LocalizedException2.createFor(ErrorMessages4.URL_CONTAINS_NO_DATA, url);
      }

      in = new BufferedReader(new InputStreamReader(url.openStream())) ;
      build(in) ;

      ready = true ;
    }
    finally {
      try {
        // Failures on close are swallowed so they do not replace an exception thrown by the load
        // itself.
        in.close() ;
      }
      catch (IOException ignore_ex) {
      }
    }
  }

  public void loadFromFile(File file) throws IOException {
    // Uses the same two-pass scheme as loadFromUrl, reopening the file for the second pass.
    BufferedReader in = new BufferedReader(new FileReader(file)) ;

    try {
      final StreamTask task = new DataFileLoader(this, in) ;
      task.write() ;

      in = new BufferedReader(new FileReader(file)) ;
      build(in) ;

      ready = true ;
    }
    finally {
      try {
        in.close() ;
      }
      catch (IOException ignore_ex) {
      }
    }
  }

  public boolean isValid() {
    return ready;
  }

  public double getValue() throws IllegalStateException {
    if (!ready) {
      throw LocalizedException2.create(ErrorMessages4.DISTRIBUTION_NOT_LOADED);
    }

    // Inverse-CDF lookup: the first non-empty bin whose cumulative share is at least the draw is
    // chosen. With bin counts 2, 0, 8 out of 10, the cdf is 0.2, 0.2, 1.0, so a draw of 0.5 passes
    // bins 0 and 1 and picks bin 2. A bin with zero spread returns its mean exactly.
    double trial = MathUtil4.nextRandom();
    for (int i = 0; i < binCount; i++) { // naive reverse cdf
      if (trial <= cdf[i]) {
        final BinStats findingBin = (BinStats) bins.get(i);
        if (findingBin.getCount() > 0) {
          if (findingBin.getSpread() > 0.0) {
            return sampler.nextGaussian(findingBin.getMean(), findingBin.getSpread());
          }
          else {
            return findingBin.getMean();
          }
        }
      }
    }
    // no non-empty bin matched the random value
    throw new LocalizedException2(ErrorMessages4.NO_BIN_SELECTED);
  }
  
  /**
   * Returns a copy, so callers cannot alter the table that getValue reads. cdf is null until build
   * has run.
   */
  public double[] copyCdf() {
    int ncdf = cdf.length;
    double[] ccdf = new double[ncdf];
    System.arraycopy(cdf, 0, ccdf, 0, ncdf);
    
    return ccdf;
  }

  public Measurements getSolution() {
    return summary;
  }

  private void build(Object source) throws IOException {
    /*
     * Must decide over the range.
     */
    minValue = summary.getMin();
    maxValue = summary.getMax();
    // The width comes from the summary's extremes: min 0, max 10 and 1000 bins give a width of
    // 0.01.
    binWidth = (maxValue - minValue) / (double) binCount;

    // The bins are recreated on each load, so counts from an earlier load do not carry over.
    if (!bins.isEmpty()) {
      bins.clear();
    }
    for (int i = 0; i < binCount; i++) {
      BinStats bin = new BinStats();
      bins.add(i, bin);
    }

    /*
     * Fill in the bins
     */
    ReaderFactory factory = new ReaderFactory(this, null);
    // The source is either the double array or a BufferedReader, and the task created for it reads
    // the data again into the bins.
    StreamTask task = factory.createReader(source);
    task.read() ;

    /*
     * CDF is easy to derive from bins.
     */
    cdf = new double[binCount];
    // Each entry adds its bin's share of the total count. The last entry is forced to 1.0 so that
    // rounding cannot leave a draw near 1 without a matching bin.
    cdf[0] = (double) bins.get(0).getCount() / summary.getCount();
    for (int i = 1; i < binCount - 1; i++) {
      cdf[i] = cdf[i - 1] + (double) bins.get(i).getCount() / summary.getCount();
    }
    cdf[binCount -1] = 1.0;
  }

  private double binWidth;
  private double minValue, maxValue;
  private BinStats summary;
  private final DefaultSampler sampler;
  private final int binCount;
  private boolean ready ;
  /**
   * Holds one BinStats per bin, and the list index is the value binIndex returns.
   */
  private final List<BinStats> bins;
  private double[] cdf;

  private static final long serialVersionUID = 5729073523949762654L;
}
