package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TreeNode2 extends GraphNode {

    public List<NodeLink> children = new ArrayList<NodeLink>(4);

    public TreeNode2(final Point3D rgb, final int index) {
        super(rgb, index);
    }

    public void removeChild(final NodeLink child) {
        children.remove(child);
    }

    public TreeNode2 findBestChild(final ColorValue color, float bestDistance) {
        TreeNode2 best = null;
        bestDistance = 1 - bestDistance;
        float currentDistance;
        for (final TreeNode2 child : getChildren()) {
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


    public void addChild(final NodeLink child) {
        children.add(child);
    }

    public List<TreeNode2> getChildren() {
        final List<TreeNode2> resultList = new ArrayList<TreeNode2>(children.size());
        for (final NodeLink link : children) {
            resultList.add(link.getOther(this));
        }
        return resultList;
    }

}
