package unnamed;

/**
 * Writes a filled shape (rectangle or oval) as drawing records: the shape container (shape chunk,
 * properties, anchor, client data) and the object record. The writers of the other simple shapes
 * build on it with their own drawing kind.
 */
public class RoundShapeWriter extends CodeWriter
{
    // drawing kinds: the instance of the shape chunk
    public static final short KIND_RECTANGLE = 1;
    public static final short KIND_ELLIPSE = 3;

    private final RecordContainer container;
    private final ObjectRecord object;

    public RoundShapeWriter(TypedShape shape, int shapeId)
    {
        // Ovals are written as the ellipse kind; every other shape type is written as a rectangle.
        this(shape, shapeId, shape.getShapeType() == TypedShape.TYPE_OVAL ? KIND_ELLIPSE : KIND_RECTANGLE);
    }

    protected RoundShapeWriter(TypedShape shape, int shapeId, short kind)
    {
        // addProperties and addParts run from this constructor, before any subclass fields are
        // set, so overrides must not rely on them.
        container = buildContainer(shape, shapeId, kind);
        object = buildObject(shape, shapeId);
    }

    private RecordContainer buildContainer(TypedShape shape, int shapeId, short kind)
    {
        RecordContainer container = new RecordContainer();
        ChunkHeader header = new ChunkHeader();
        Container4 properties = new Container4();
        ClientRecord client = new ClientRecord();

        container.setRecordId((short)-4092);
        container.setVersion((short)0x0F);

        // The kind sits above the low four bits, which hold 2: kind 3 gives 3 << 4 | 2 = 0x32.
        header.setOptions((short)(kind << 4 | 2));
        header.setSequence(shapeId);
        // has an anchor, has a drawing kind
        header.setFlags(ChunkHeader.FLAG_2048 | ChunkHeader.FLAG_512);

        properties.setRecordId(Container4.TYPE_CODE);
        addProperties(shape, properties);
        emitPrologue(shape, properties);

        client.setRecordId((short)-4079);

        // Children go in as header, properties, anchor, then client data; this is the container's
        // order.
        container.addChild(header);
        container.addChild(properties);
        container.addChild(adapt(shape.getAnchor()));
        container.addChild(client);
        return container;
    }

    private ObjectRecord buildObject(TypedShape shape, int shapeId)
    {
        ObjectRecord object = new ObjectRecord();
        RecordHeader3 common = new RecordHeader3();
        common.setPriority((short)shape.getShapeType());
        common.setCount(shapeId);
        common.setComplete(true);
        common.setEnabled(true);
        common.setClosed(true);
        common.setDirty(true);
        object.addSubRecord(common);
        addParts(object);
        // The NullRecord goes last, after any parts a subclass adds.
        object.addSubRecord(new NullRecord());
        return object;
    }

    /** Adds the properties of this kind of shape besides the line and fill ones */
    protected void addProperties(TypedShape shape, Container4 properties)
    {
    }

    /** Adds the parts of the object record between the common data and the end */
    protected void addParts(ObjectRecord object)
    {
    }

    @Override
    public ObjectRecord createBuilder()
    {
        return object;
    }

    @Override
    public RecordContainer getWriter()
    {
        return container;
    }
}
