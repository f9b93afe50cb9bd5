package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Graph node holding a Point3D and an index, with its incident edges kept in a list. Neighbors are
 * found by asking each EdgeLink for its opposite end. getChildren builds a fresh neighbor list on
 * every call, and findBestChild scans that list for the neighbor whose edge direction has the
 * largest dot product with the given segment.
 */
public class TreeNode2 extends IndexedWrapper {

    public List<EdgeLink> children = new ArrayList<EdgeLink>(4);

    public TreeNode2(final Point3D rgb, final int index) {
        super(rgb, index);
    }

    public void removeChild(final EdgeLink child) {
        // Removes only the first equal entry, and only from this node's list; the node at the
        // other end keeps its own entry.
        children.remove(child);
    }

    public TreeNode2 findBestChild(final CurveSegment color, float bestDistance) {
        TreeNode2 best = null;
        // The threshold is 1 minus the argument: 0.1 gives 0.9, so only dot products above 0.9
        // count. Null is returned when no neighbor qualifies.
        bestDistance = 1 - bestDistance;
        float currentDistance;
        for (final TreeNode2 child : getChildren()) {
            // The child must also hold the edge back to this node, or getLink returns null and
            // getDirection throws.
            currentDistance = child.getLink(this).getDirection().dot(color);
            if (currentDistance > bestDistance) {
                bestDistance = currentDistance;
                best = child;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return index+ NodeTexts.decode("") + x + "," + y + "," + z + "}";
    }


    /** The edge that joins this node to the other one, or null. */
    public EdgeLink getLink(final TreeNode2 other) {
        for (final EdgeLink link : children) {
            // Compares by identity, so an equal but distinct node does not match.
            if (link.opposite(this) == other) {
                return link;
            }
        }
        return null;
    }

    public void addChild(final EdgeLink child) {
        children.add(child);
    }

    public List<TreeNode2> getChildren() {
        final List<TreeNode2> resultList = new ArrayList<TreeNode2>(children.size());
        for (final EdgeLink link : children) {
            resultList.add(link.opposite(this));
        }
        return resultList;
    }

}
