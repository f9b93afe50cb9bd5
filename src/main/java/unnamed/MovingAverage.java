/*
 * Keeps the most recent values, up to capacity, in arrival order together with their running
 * BigDecimal total. From these it gives a plain mean and a linearly weighted mean.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class MovingAverage
{
  private final Queue<BigDecimal> window = new LinkedList();
  private final int capacity;
  private BigDecimal total = BigDecimal.ZERO;
  
  public MovingAverage(int paramInt) {
    // The assertion only runs when assertions are enabled. With capacity 0, each add is evicted at
    // once.
    assert (paramInt > 0) : ColorTriangle.decode("");
    this.capacity = paramInt;
  }
  
  public void clear() { this.window.clear();
    this.total = BigDecimal.ZERO; }
  
  // Linearly weighted: the newest value gets the largest weight
  public double weightedAverage()
  {
    if (this.window.isEmpty()) {
      return 0.0D;
    }
    int i = 1;int j = this.window.size();
    // The weights 1 to n sum to n(n+1)/2. n(n+1) is always even, so the integer division loses
    // nothing; for example, n = 3 gives 6 and the weights 1/6, 2/6 and 3/6.
    double d3 = (j * j + j) / 2;
    double d4 = 0.0D;
    // The queue iterates from oldest to newest, so the newest value receives weight n.
    for (Iterator localIterator = this.window.iterator(); localIterator.hasNext();) { BigDecimal localBigDecimal = (BigDecimal)localIterator.next();
      double d5 = localBigDecimal.doubleValue() * (i / d3);
      d4 += d5;
      i++;
    }
    
    return d4;
  }
  
  public double average() {
    if (this.window.isEmpty()) {
      return 0.0D;
    }
    
    BigDecimal localBigDecimal1 = BigDecimal.valueOf(this.window.size());
    
    // The mean is rounded half-even to 5 decimal places; for example, a total of 10 over 3 values
    // gives 3.33333.
    BigDecimal localBigDecimal2 = this.total.divide(localBigDecimal1, 5, RoundingMode.HALF_EVEN);
    
    return localBigDecimal2.doubleValue();
  }
  
  public void add(BigDecimal paramBigDecimal) {
    this.total = this.total.add(paramBigDecimal);
    
    this.window.add(paramBigDecimal);
    
    // Evicts the oldest value once the window exceeds capacity, so total always equals the sum of
    // the window.
    if (this.window.size() > this.capacity) {
      this.total = this.total.subtract((BigDecimal)this.window.remove());
    }
  }
}
