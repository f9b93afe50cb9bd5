/*
 * Keeps an ordered list of shape children created on demand, four range bounds, and the
 * RecordGroup the container was built from. Each add method builds one kind of child with a null
 * first argument, records the given source as its painter, appends it to the list and returns it.
 * The From variants cast their argument and delegate. The bounds default to 0, 0, 1023 and 255
 * until setBounds replaces all four at once. totalLength reads the children, and hasMarkerProperty
 * reads the source record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemContainer implements ChildContainer, ChildFactory {
    private int rangeStart;
    private RecordGroup source;
    private int alphaLimit;
    private int rangeEnd;
    private final List<AbstractShape> children;
    private int rangeOffset;
    public final ContainerOwner owner;

    /**
     * Overwrites all four bounds in one call, taking them in the order start, offset, end, alpha,
     * without validating them.
     */
    public void setBounds(int start, int offset, int end, int alpha) {
        this.rangeStart = start;
        this.rangeOffset = offset;
        this.rangeEnd = end;
        this.alphaLimit = alpha;
    }

    public GroupNode2 addGroupChild(BoundedCurveSegment source) {
        GroupNode2 group = new GroupNode2(null, source);
        group.painter = source;
        this.children.add(group);
        return group;
    }

    public RecordGroup getSource() {
        return this.source;
    }

    public StyledPropertyHolder addStyledChild(Painter source) {
        StyledPropertyHolder child = new StyledPropertyHolder(null, source);
        child.painter = source;
        this.children.add(child);
        return child;
    }

    /**
     * Returns the live list, so callers that add or remove through it change this container.
     */
    public List<AbstractShape> getChildren() {
        return this.children;
    }

    public PolyShape addPlainChild(BoundedCurveSegment source) {
        PolyShape child = new PolyShape(null, source);
        child.painter = source;
        this.children.add(child);
        return child;
    }

    public ItemContainer(ContainerOwner owner, RecordGroup source) {
        this.children = new ArrayList<AbstractShape>();
        this.rangeStart = 0;
        this.rangeOffset = 0;
        this.rangeEnd = 1023;
        this.alphaLimit = 255;
        this.owner = owner;
        this.source = source;
    }

    /**
     * This is the only add method that gives the child a back-reference to the container. It also
     * stores the given width as the child's index, and does both before the child is appended.
     */
    public IndexedNode addNestedGroup(BoundedCurveSegment source, int width) {
        IndexedNode child = new IndexedNode(null, source);
        child.setIndex(width);
        child.painter = source;
        child.container = this;
        this.children.add(child);
        return child;
    }

    public int getRangeOffset() {
        return this.rangeOffset;
    }

    /**
     * Works like addBox but takes a Painter source and sets compatibility mode 20 before the child
     * is stored.
     */
    public TypedShape addPaddedBox(Painter source) {
        TypedShape child = new TypedShape(null, source);
        child.setCompatibilityMode(20);
        child.painter = source;
        this.children.add(child);
        return child;
    }

    public int getAlphaLimit() {
        return this.alphaLimit;
    }

    public ShapeRecord addLeafChild(BoundedCurveSegment source) {
        ShapeRecord child = new ShapeRecord(null, source);
        child.painter = source;
        this.children.add(child);
        return child;
    }

    public int getRangeEnd() {
        return this.rangeEnd;
    }

    /**
     * The cast throws ClassCastException if the accessor is not also a BoundedCurveSegment.
     */
    public IndexedNode addNestedGroupFrom(IndexedAccessor source, int width) {
        return this.addNestedGroup((BoundedCurveSegment)source, width);
    }

    /**
     * Counts one per child plus each child's depth. Two children of depth 0 and 3 give 2 + 0 + 3 =
     * 5, and an empty list gives 0.
     */
    public int totalLength() {
        int total = this.children.size();
        for (AbstractShape child : this.children) {
            total += child.getDepth();
        }
        return total;
    }

    public boolean hasMarkerProperty() {
        // looks up record -4085 and compares the text of its property 896
        final Container4 properties = (Container4)this.source.findRecord((short)(-4085));
        // If that record is absent, the result is simply no marker.
        if (properties == null) {
            return false;
        }
        for (final Object item : properties.getChildren()) {
            final StringLookup property = (StringLookup)item;
            // Only entries with the matching id that carry data are decoded, and the cast assumes
            // such entries are ByteDataField instances.
            if (property.getId() == 896 && property.hasData()) {
                final ByteDataField field = (ByteDataField)property;
                final String s = StringCodec.fromBytes(field.getData());
                if (s.equals(EncoderException.decode(""))) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getRangeStart() {
        return this.rangeStart;
    }

    public TypedShape addBox(BoundedCurveSegment source) {
        TypedShape child = new TypedShape(null, source);
        child.painter = source;
        this.children.add(child);
        return child;
    }

    /**
     * The cast throws ClassCastException if the accessor is not also a Painter.
     */
    public StyledPropertyHolder addStyledChildFrom(IndexedAccessor source) {
        return this.addStyledChild((Painter)source);
    }
}
