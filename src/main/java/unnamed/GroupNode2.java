/*
 * A tree node that owns an ordered list of child shapes and a rectangle given by offsets and width
 * and height limits. Each add method builds a child with this node as its parent, sets the child's
 * painter to the given range, appends it to children and returns it, so children keep insertion
 * order. getDepth sums the direct child count with every child's own getDepth.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupNode2
extends AbstractShape
implements NodeWriter {
    /**
     * The constructor sets these limits to 1023 wide and 255 high; the offsets start at 0.
     */
    public int heightLimit;
    public int yOffset;
    public int widthLimit;
    public List<AbstractShape> children = new ArrayList<AbstractShape>();
    public int xOffset = 0;

    public TypedShape addLeafNode(BoundedRange boundedRange) {
        TypedShape leafNode = new TypedShape(this, boundedRange);
        leafNode.painter = boundedRange;
        this.children.add(leafNode);
        return leafNode;
    }

    /**
     * Works like the other add methods, but also stores the index before the child is appended.
     */
    public IndexedNode addIndexedNode(BoundedRange boundedRange, int n) {
        IndexedNode indexedNode = new IndexedNode(this, boundedRange);
        indexedNode.painter = boundedRange;
        indexedNode.setIndex(n);
        this.children.add(indexedNode);
        return indexedNode;
    }

    /**
     * Overwrites all four fields and does not check them against the defaults.
     */
    public void setBounds(int n, int n2, int n3, int n4) {
        this.xOffset = n;
        this.yOffset = n2;
        this.widthLimit = n3;
        this.heightLimit = n4;
    }

    public ShapeRecord addValueNode(BoundedRange boundedRange) {
        ShapeRecord valueNode = new ShapeRecord(this, boundedRange);
        valueNode.painter = boundedRange;
        this.children.add(valueNode);
        return valueNode;
    }

    public PolyShape addElementNode(BoundedRange boundedRange) {
        PolyShape elementNode = new PolyShape(this, boundedRange);
        elementNode.painter = boundedRange;
        this.children.add(elementNode);
        return elementNode;
    }

    public GroupNode2(AbstractShape abstractShape, Painter range) {
        super(abstractShape, range);
        this.yOffset = 0;
        this.widthLimit = 1023;
        this.heightLimit = 255;
    }

    public List<AbstractShape> getChildren() {
        return this.children;
    }

    public int getXOffset() {
        return this.xOffset;
    }

    public int getYOffset() {
        return this.yOffset;
    }

    /**
     * Example: two leaf children that each report 0 give 2. If one of them is instead a group
     * holding three such leaves, it adds 3, giving 5.
     */
    @Override
    public int getDepth() {
        int n = this.children.size();
        for (AbstractShape child : this.children) {
            n += child.getDepth();
        }
        return n;
    }

    /**
     * A nested group starts with its own constructor defaults, not the parent's bounds.
     */
    public GroupNode2 addSubGroup(BoundedRange boundedRange) {
        GroupNode2 groupNode2 = new GroupNode2(this, boundedRange);
        groupNode2.painter = boundedRange;
        this.children.add(groupNode2);
        return groupNode2;
    }

    public int getHeightLimit() {
        return this.heightLimit;
    }

    public int getWidthLimit() {
        return this.widthLimit;
    }
}
