package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * QuadTree structure for Vector2fs. QuadTreeNode2 is an extension of Rect
 * and therefore an inherent part of the spatial partitioning.
 */
public class QuadTreeNode2 extends Rect implements TogglePainter
{
	public QuadTreeNode2 parent;
	public int childCount;
	public Vector2f item; // the top-left corner
	public final int depth;
	public QuadTreeNode2[] children;
	public boolean pruneEmpty = false;
	public float halfSize;
	public ArrayList<Vector2f> items;
	public float size;
	public float threshold = 4;

	private QuadTreeNode2(QuadTreeNode2 parent, Vector2f xy, float region)
	{
		super(xy.x, xy.y, region, region);
		this.parent = parent;
		this.size = region;
		halfSize = region / 2;
		
		this.item = xy;
		childCount = 0;
		if (this.parent != null)
		{
			depth = this.parent.depth + 1;
			this.threshold = this.parent.threshold;
		}
		else
		{
			depth = 0;
		}
	}

	/**
	 * Create a QuadTreeNode2.
	 * @param xy
	 * @param region
	 */
	public QuadTreeNode2(Vector2f xy, float region)
	{
		this(null, xy, region);
	}

	public TextFieldPainter getItem()
	{
		return item;
	}

	public float getExtent()
	{
		return size;
	}

	public float getSize()
	{
		return size;
	}

	public int getChildCount()
	{
		return childCount;
	}

	public QuadTreeNode2[] getChildren()
	{
		final QuadTreeNode2[] result = new QuadTreeNode2[4];
		System.arraycopy(children, 0, result, 0, 4);
		return result;
	}

	public QuadTreeNode2 getParent()
	{
		return parent;
	}

	public float getThreshold()
	{
		return threshold;
	}

	public int getDepth()
	{
		return depth;
	}

	public void setThreshold(float t)
	{
		threshold = t * 0.5f;
	}

	/**
	 * Remove from whole tree. Due to pruneEmpty being default false, we don't remove 
	 * super nodes when their items become empty. When there is nothing left in the
	 * complete QuadTreeNode2, the root node will be empty, but an empty root node
	 * may be used to re-add cells.
	 * 
	 * @param item
	 * @return true if the item was found and removed
	 */
	public boolean remove(TextFieldPainter item)
	{
		boolean res = false;
		QuadTreeNode2 node = findLeaf(item);
		if (node != null)
		{
			res = node.items.remove(item);
		}
		if (res && pruneEmpty && node.items.size() == 0) node.prune();
		return res;
	}

	/**
	 * Remove each of the given items from the tree.
	 * @param vectors
	 */
	public void removeAll(Collection<Vector2f> vectors)
	{
		for (Vector2f v : vectors)
		{
			remove(v);
		}
	}

	private void prune()
	{
		if (items != null && items.size() == 0) items = null;
		if (childCount > 0)
		{
			for (int i = 0; i < children.length; ++i)
			{
				if (children[i] != null && children[i].items == null) children[i] = null;
			}
		}
		if (parent != null) parent.prune();
	}

	public void setPruneEmpty(boolean prune)
	{
		this.pruneEmpty = prune;
	}

	/**
	 * Remove all items and children in this branch.
	 */
	public void clear()
	{
		childCount = 0;
		children = null;
		items = null;
	}

	/**
	 * 
	 * @param contact
	 * @return true if the item was added, false if it lies outside this node
	 */
	public boolean insert(Vector2f contact)
	{
		if (acceptsRegion(contact))
		{
			if (halfSize <= threshold)
			{
				if (items == null)
				{
					// these will never be split out again
					items = new ArrayList<Vector2f>();
				}
				items.add(contact);
				return true;
			}
			else
			{
				// check each child node
				Vector2f pos = contact.minus(item);
				final QuadTreeNode2[] kids;
				if (children == null)
					kids = children = new QuadTreeNode2[4];
				else
					kids = children;

				final int qIdx = quadrantOf(pos);
				QuadTreeNode2 q = kids[qIdx];
				if (q == null)
				{
					Vector2f pos2 = item.plus(new Vector2f((qIdx & 1) != 0 ? halfSize : 0, (qIdx & 2) != 0 ? halfSize : 0));
					kids[qIdx] = q = new QuadTreeNode2(this, pos2, halfSize);
					childCount++;
				}
				return q.insert(contact);
			}
		}
		return false;
	}

	/**
	 * 
	 * @param contacts
	 * @return true if all items were added
	 */
	public boolean insertAll(Collection<Vector2f> contacts)
	{
		boolean res = true;
		for (Vector2f c : contacts)
		{
			res &= insert(c);
		}
		return res;
	}

	
	@Override
	public boolean acceptsRegion(TextFieldPainter v)
	{
		return v.isInRect(this);
	}

	public QuadTreeNode2 findLeaf(TextFieldPainter item)
	{
		if (item.isInRect(this))
		{
			if (childCount > 0)
			{
				// branch node: descend into the quadrant the item lies in
				final int qIdx = quadrantOf(item.minus(this.item)); // the index of the quadrant our v point into
				QuadTreeNode2 q = children[qIdx];
				if (q != null) return q.findLeaf(item);
			}
			else if (items != null)
			{
				return this;
			}
		}
		return null;
	}

	/**
	 * Find the quadrant the coordinate <code>v</code> belongs in. Note: only valid pointers that
	 * are actually inside this node should be passed in here.
	 * 
	 * @param v offset from this node's corner
	 * @return
	 */
	public final int quadrantOf(Vector2f v)
	{
		int x = v.x > halfSize ? 1 : 0;
		int y = v.y > halfSize ? 2 : 0;
		return x + y;
	}

	/**
	 * Collect the items lying in the given rectangle.
	 * 
	 * @param filter
	 * @return A new list with the results, or null if there are none.
	 */
	public ArrayList<Vector2f> queryItems(Rect filter)
	{
		ArrayList<Vector2f> res = null;
		if (intersects(filter))
		{
			if (items != null)
			{
				// leaf node
				for (Vector2f nb : items)
				{
					if (nb.isInRect(filter))
					{
						if (res == null) res = new ArrayList<Vector2f>();;
						res.add(nb);
					}
				}
			}
			else if (childCount > 0)
			{
				// is this a branch node? if so, recursively search its four nodes
				for (int i = 0; i < children.length; ++i)
				{
					if (children[i] != null)
					{
						ArrayList<Vector2f>r = children[i].queryItems(filter);
						if (r != null)
						{
							if (res == null) res = new ArrayList<Vector2f>();;
							res.addAll(r);
						}
					}
				}
			}
		}
		return res;
	}
	
	public List<Vector2f> collectItems()
	{
		List<Vector2f> res = null;
		if (items != null)
		{
			// leaf node
			res = new ArrayList<Vector2f>(items);
		}
		else
		{
			// is this a branch node? if so, recursively search its four nodes
			if (childCount > 0)
			{
				for (int i = 0; i < children.length; ++i)
				{
					if (children[i] != null)
					{
						List<Vector2f>r = children[i].collectItems();
						if (r != null)
						{
							if (res == null) res = new ArrayList<Vector2f>();;
							res.addAll(r);
						}
					}
				}
			}
		}
		return res;
	}

	@Override
	public String toString()
	{
		return StringDecoder3.decode("") + super.toString() + SampledCurve.decryptString("") + size;
	}
	
}
