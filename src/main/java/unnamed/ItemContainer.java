package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemContainer implements ChildContainer, ChildFactory {
    private int rangeStart;
    private RecordStore source;
    private int alphaLimit;
    private int rangeEnd;
    private final List<AbstractShape> children;
    private int rangeOffset;
    public final ContainerOwner owner;

    public void setBounds(int start, int offset, int end, int alpha) {
        this.rangeStart = start;
        this.rangeOffset = offset;
        this.rangeEnd = end;
        this.alphaLimit = alpha;
    }

    public GroupNode2 addGroupChild(BoundedCurveSegment source) {
        GroupNode2 group = new GroupNode2(null, source);
        group.source = source;
        this.children.add(group);
        return group;
    }

    public RecordStore getSource() {
        return this.source;
    }

    public StyledPropertyHolder addStyledChild(ShapeSpec source) {
        StyledPropertyHolder child = new StyledPropertyHolder(null, source);
        child.source = source;
        this.children.add(child);
        return child;
    }

    public List<AbstractShape> getChildren() {
        return this.children;
    }

    public PlainShape addPlainChild(BoundedCurveSegment source) {
        PlainShape child = new PlainShape(null, source);
        child.source = source;
        this.children.add(child);
        return child;
    }

    public ItemContainer(ContainerOwner owner, RecordStore source) {
        this.children = new ArrayList<AbstractShape>();
        this.rangeStart = 0;
        this.rangeOffset = 0;
        this.rangeEnd = 1023;
        this.alphaLimit = 255;
        this.owner = owner;
        this.source = source;
    }

    public NestedGroup addNestedGroup(BoundedCurveSegment source, int width) {
        NestedGroup child = new NestedGroup(null, source);
        child.setWidth(width);
        child.source = source;
        child.container = this;
        this.children.add(child);
        return child;
    }

    public int getRangeOffset() {
        return this.rangeOffset;
    }

    public BoxShape addPaddedBox(ShapeSpec source) {
        BoxShape child = new BoxShape(null, source);
        child.setPadding(20);
        child.source = source;
        this.children.add(child);
        return child;
    }

    public int getAlphaLimit() {
        return this.alphaLimit;
    }

    public LeafShape addLeafChild(BoundedCurveSegment source) {
        LeafShape child = new LeafShape(null, source);
        child.source = source;
        this.children.add(child);
        return child;
    }

    public int getRangeEnd() {
        return this.rangeEnd;
    }

    public NestedGroup addNestedGroupFrom(IndexedAccessor source, int width) {
        return this.addNestedGroup((BoundedCurveSegment)source, width);
    }

    public int totalLength() {
        int total = this.children.size();
        for (AbstractShape child : this.children) {
            total += child.totalLength();
        }
        return total;
    }

    public boolean hasMarkerProperty() {
        // looks up record -4085 and compares the text of its property 896
        final Container4 properties = (Container4)this.source.findRecord((short)(-4085));
        if (properties == null) {
            return false;
        }
        for (final Object item : properties.getChildren()) {
            final StringLookup property = (StringLookup)item;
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

    public BoxShape addBox(BoundedCurveSegment source) {
        BoxShape child = new BoxShape(null, source);
        child.source = source;
        this.children.add(child);
        return child;
    }

    public StyledPropertyHolder addStyledChildFrom(IndexedAccessor source) {
        return this.addStyledChild((ShapeSpec)source);
    }
}
