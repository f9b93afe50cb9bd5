/*
 * A link between two tree nodes that also records the triples it belongs to. detach removes the
 * link from every recorded triple's child list and from both end nodes' child lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EdgeLink extends Segment {

	public List<NodeTriple> getTriples() {
		return triples;
	}

	public EdgeLink addTriple(NodeTriple t) {
		triples.add(t);
		return this;
	}

	public TreeNode2 opposite(TreeNode2 node) {
		// Compares by identity and returns the other end. It returns null when node is neither
		// end.
		if (start == node)
			return (TreeNode2) end;
		else if (end == node)
			return (TreeNode2) start;
		return null;
	}

	@Override
	public String toString() {
		return StringTable.get("")
            + index + com.drew.lang.cOn.K("")
				+ super.toString() + StringTable.get("")
				+ triples.size();
	}

	public void detach() {
		for (NodeTriple triple : triples) {
			triple.children.remove(this);
		}
		((TreeNode2) start).children.remove(this);
		((TreeNode2) end).children.remove(this);
	}

	public EdgeLink(TreeNode2 parent, TreeNode2 child, NodeTriple triple, int index) {
		super(parent, child);
		this.index = index;
		// The first triple is added here; the list starts with capacity 2.
		this.addTriple(triple);
	}

	final public int index;
	public List<NodeTriple> triples = new ArrayList<NodeTriple>(2);

}
