package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of three {@link TreeNode2}s that also keeps a list of child nodes.
 */
public final class NodeTriple extends TripleBase
{
	
	/** The child nodes */
	public List<EdgeLink> children= new ArrayList<EdgeLink>(3);
	
	public NodeTriple(final TreeNode2 l, final TreeNode2 m, final TreeNode2 r,
        final Vector2f lmd, final Vector2f lrd, final Vector2f mrd)
	{
		super(l, m, r, lmd, lrd, mrd);
	}
	
	public NodeTriple(final TreeNode2 l, final TreeNode2 m, final TreeNode2 r)
	{
		super(l, m, r);
	}

	/**
	 * Returns the three nodes as an array, filling {@code a} when it is given.
	 * 
	 * @return the three nodes as an array
	 */
	public final TreeNode2[] toArray( TreeNode2[] a)
	{
        if (a==null)
            a=new TreeNode2[]
            {
                (TreeNode2)first,
                (TreeNode2)second,
                (TreeNode2)third
            };
        else
        {
            a[0]=(TreeNode2)first;
            a[1]=(TreeNode2)second;
            a[2]=(TreeNode2)third;
        }
		return a;
	}

	/**
	 * Returns the children of this node as a list.
	 * @return the children of this node as a list
	 */
	public List<EdgeLink> getChildren(){
        return children;
    }
    
	public void addChild(EdgeLink child){
        children.add(child);
    }
    
}
