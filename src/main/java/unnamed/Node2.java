/*
 * Comparable node whose value comes from getAsDouble and is cached on first use. compareTo orders
 * nodes by that cached value. findMatch returns the first element of a sequence that matches this
 * node, and adoptFrom copies that element's value into this node's cache.
 */
package unnamed;

import java.util.Iterator;

abstract public class Node2
  implements Comparable<Node2>, DoubleSupplier
{
  /**
   * Double.MIN_VALUE marks the cache as empty, so a real value equal to it is recomputed on every
   * call.
   */
  private double cachedValue = Double.MIN_VALUE;

  public Node2 findMatch(LinkedSequence testLineSequences)
  {
    Iterator it = testLineSequences.iterator();
    while (it.hasNext()) {
      Node2 testNode = (Node2) it.next();
      if (matches(testNode))
        return testNode;
    }
    return null;
  }

  public boolean matches(Node2 testNode)
  {
    // Always false unless overridden, so by default findMatch returns null and adoptFrom changes
    // nothing.
    return false;
  }

  public int compareTo(Node2 o)
  {
    // Double.compareTo treats NaN as greater than all values and -0.0 as less than 0.0.
    return Double.valueOf(getValue()).compareTo(Double.valueOf(o.getValue()));
  }

  public double getValue()
  {
    if (this.cachedValue == Double.MIN_VALUE) {
      this.cachedValue = getAsDouble();
    }
    return this.cachedValue;
  }

  public void adoptFrom(LinkedSequence testLineSequences)
  {
    Node2 existingNode = findMatch(testLineSequences);
    if (existingNode != null)
      this.cachedValue = existingNode.getValue();
  }
}
