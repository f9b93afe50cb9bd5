package unnamed;

/**
 * Node in a quad tree. Subdividing a node stores its two entries and creates four
 * child nodes, each of which has this node as its parent.
 */
public class QuadTreeNode3 extends TreeNode
{

	public QuadTreeNode3
	    thirdChild;
	public QuadTreeNode3
	    parent;
	public int depth= 0;
	// magnitude bits of the band's samples
	public int bitPlanes;
	public RecordSink
	    minPoint;
	public RecordSink
	    maxPoint;
	public QuadTreeNode3
	    fourthChild;
	public QuadTreeNode3
	    secondChild;
	public QuadTreeNode3
	    firstChild;

	/**
	 * Return the min point of a node.
	 * @return the min point stored by {@link #subdivide}, or null before that
	 */
	public StateCodes getMinPoint()
	{
		return minPoint;
	}

	/**
	 * Return the low point of a node.
	 * @return the min point stored by {@link #subdivide}, or null before that
	 */
	public StateCodes getLowerPoint()
	{
		return minPoint;
	}

	/**
	 * @return the parent node, or null if this node was not created by subdividing another one
	 */
	public TreeNode getParent()
	{
		return parent;
	}

	public QuadTreeNode3(int minPoint, int maxPoint, int split, int parent, int depth, StateCodes[] point, StateCodes[] nodePoints)
	{
		super(minPoint, maxPoint, split, parent, depth, point, nodePoints);
	}

	public QuadTreeNode3()
	{
	}

	public TreeNode getFourthChild()
	{
		return fourthChild;
	}

	/**
	 * Stores the two points and creates the four children of this node.
	 * @return the first child
	 */
	public TreeNode subdivide(StateCodes minPoint, StateCodes maxPoint)
	{
		// a node can only be subdivided once
		if (internal)
		throw new IllegalArgumentException();
		
		internal = true;
		this.minPoint = (RecordSink) minPoint;
		this.maxPoint = (RecordSink) maxPoint;
			
		// create children 

		firstChild = new QuadTreeNode3();
		secondChild = new QuadTreeNode3();
		thirdChild = new QuadTreeNode3();
		fourthChild = new QuadTreeNode3();

		firstChild.parent= this;
		thirdChild.parent= this;
        		secondChild.parent= this;

        		fourthChild.parent = this;

		restructureChildren();			
		return firstChild;
	}

	public TreeNode getSecondChild()
	{
		return secondChild;
	}

	public TreeNode getFirstChild()
	{
		return firstChild;
	}

	public TreeNode getThirdChild()
	{
		return thirdChild;
	}
}
