package unnamed;

/**
 * Node in a four-way tree whose leaves get a weight computed from the FilterBank halves along
 * their path. value < 0 marks a node that is still unassigned. normalize repeats solve and
 * propagate, and each round fills in one leaf. Both methods walk to the first unassigned child in
 * the order child, depth, sibling, nextSibling, so each round follows one path.
 */
public class QuadTreeNode
  extends TreeCell
{
  public QuadTreeNode()
  {
    // A blank node starts unassigned and is not normalized. Children created by attach stay at -1.
    value = -1;
  }
  
  public QuadTreeNode(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Region[] paramArrayOfRegion1, Region[] paramArrayOfRegion2)
  {
    super(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramArrayOfRegion1, paramArrayOfRegion2);
    value = -1;
    // Assigns every leaf below this node before the constructor returns.
    normalize();
  }
  
  /**
   * Follows the same path that solve just took, because nothing changes between the two calls. It
   * stores the weight in the unassigned leaf.
   */
  private void propagate(float paramFloat)
  {
    if (!(value < 0)) {
      throw new Error(NodeErrors.decode(""));
    }
    if (split)
    {
      if (child.value < 0) {
        child.propagate(paramFloat);
      } else if (depth.value < 0) {
        depth.propagate(paramFloat);
      } else if (sibling.value < 0) {
        sibling.propagate(paramFloat);
      } else if (nextSibling.value < 0)
      {
        nextSibling.propagate(paramFloat);
        // A split node is marked done, with value 0, only once its last quadrant becomes assigned.
        // A nextSibling that still has unassigned leaves leaves the parent open.
        if (nextSibling.value >= 0) {
          value = 0.0F;
        }
      }
      else
      {
        // Reached only when a split node is unassigned but all four of its children are assigned.
        throw new Error(TreeErrors.decode(""));
      }
    }
    else {
      value = paramFloat;
    }
  }
  
  private void solve(float[][] paramArrayOfFloat)
  {
    if (!(value < 0)) {
      throw new Error(NodeErrors.decode(""));
    }
    if (split)
    {
      if (child.value < 0)
      {
        child.solve(paramArrayOfFloat);
        // On the way back up, each quadrant picks a lower or upper half: child takes lower/lower,
        // depth upper/lower, sibling lower/upper and nextSibling upper/upper, for position and
        // tangent respectively.
        paramArrayOfFloat[0] = position.lowerHalf(paramArrayOfFloat[0], null);
        paramArrayOfFloat[1] = tangent.lowerHalf(paramArrayOfFloat[1], null);
      }
      else if (depth.value < 0)
      {
        depth.solve(paramArrayOfFloat);
        paramArrayOfFloat[0] = position.upperHalf(paramArrayOfFloat[0], null);
        paramArrayOfFloat[1] = tangent.lowerHalf(paramArrayOfFloat[1], null);
      }
      else if (sibling.value < 0)
      {
        sibling.solve(paramArrayOfFloat);
        paramArrayOfFloat[0] = position.lowerHalf(paramArrayOfFloat[0], null);
        paramArrayOfFloat[1] = tangent.upperHalf(paramArrayOfFloat[1], null);
      }
      else if (nextSibling.value < 0)
      {
        nextSibling.solve(paramArrayOfFloat);
        paramArrayOfFloat[0] = position.upperHalf(paramArrayOfFloat[0], null);
        paramArrayOfFloat[1] = tangent.upperHalf(paramArrayOfFloat[1], null);
      }
      else
      {
        throw new Error(TreeErrors.decode(""));
      }
    }
    else
    {
      // A leaf starts both vectors as the single value 1.
      paramArrayOfFloat[0] = new float[1];
      paramArrayOfFloat[0][0] = 1.0F;
      paramArrayOfFloat[1] = new float[1];
      paramArrayOfFloat[1][0] = 1.0F;
    }
  }
  
  // Assigns every leaf the product of the Euclidean norms of its two vectors.
  private void normalize()
  {
    float[][] arrayOfFloat = new float[2][];
    // One leaf per pass. A root that is an unsplit leaf gets [1] and [1], whose norms multiply to
    // 1, so its value becomes 1 and the loop ends.
    while (value < 0)
    {
      solve(arrayOfFloat);
      double d = 0.0D;
      for (int i = arrayOfFloat[0].length - 1; i >= 0; i--) {
        d += arrayOfFloat[0][i] * arrayOfFloat[0][i];
      }
      float f1 = (float)Math.sqrt(d);
      d = 0.0D;
      for (int i = arrayOfFloat[1].length - 1; i >= 0; i--) {
        d += arrayOfFloat[1][i] * arrayOfFloat[1][i];
      }
      float f2 = f1 * (float)Math.sqrt(d);
      // Cleared so the next solve starts from empty slots.
      arrayOfFloat[0] = null;
      arrayOfFloat[1] = null;
      propagate(f2);
    }
  }
  
  public Region getTangent()
  {
    return tangent;
  }
  
  public TreeCell attach(Region paramRegion1, Region paramRegion2)
  {
    // A node can be split only once. A second call throws IllegalArgumentException.
    if (split) {
      throw new IllegalArgumentException();
    }
    split = true;
    position = ((FilterBank)paramRegion1);
    tangent = ((FilterBank)paramRegion2);
    child = new QuadTreeNode();
    sibling = new QuadTreeNode();
    depth = new QuadTreeNode();
    nextSibling = new QuadTreeNode();
    child.parent = this;
    depth.parent = this;
    sibling.parent = this;
    nextSibling.parent = this;
    // Runs only after all four children exist and point back to this node. It returns the first
    // quadrant.
    afterSplit();
    return child;
  }
  
  public TreeCell getParent()
  {
    return parent;
  }
  
  public TreeCell getChild()
  {
    return child;
  }
  
  public TreeCell getDepth()
  {
    return depth;
  }
  
  public TreeCell getSibling()
  {
    return sibling;
  }
  
  public TreeCell getNextSibling()
  {
    return nextSibling;
  }
  
  public Region getPosition()
  {
    return position;
  }
  
  public FilterBank tangent;
  public QuadTreeNode parent = null;
  public QuadTreeNode child;
  public QuadTreeNode depth;
  public QuadTreeNode sibling;
  public QuadTreeNode nextSibling;
  /**
   * Negative means unassigned. 0 marks a completed split node, and a leaf holds its computed
   * weight.
   */
  public float value;
  public FilterBank position;
  public float weight;
}
