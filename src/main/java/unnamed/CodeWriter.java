/*
 * Builds writers that turn shapes into records. The static factory chooses a concrete CodeWriter
 * subclass from the runtime type of the shape, and for typed shapes also from the shape's type
 * code. It then sets an option bit on one child of the new writer's record container when the
 * shape has a parent. emitPrologue adds a fixed run of integer properties to a container, taken
 * from the shape's visibility, colors, line width and opacity, sorts them, and returns how many it
 * added. The other static helpers transform strings, and two of them return their argument
 * unchanged.
 */
package unnamed;

public abstract class CodeWriter
{

    public CodeWriter()
    {
    }

    public abstract ObjectRecord createBuilder();

    public int emitPrologue(AbstractShape abstractshape, Container4 container4)
    {
        container4.addChild(new IntDataField((short)191, 524288));
        if(abstractshape.isVisible())
            container4.addChild(new IntDataField((short)447, 0x110000));
        else
            container4.addChild(new IntDataField((short)447, 0x10000));
        container4.addChild(new PackedIntValue((short)385, abstractshape.getLineColor()));
        container4.addChild(new IntDataField((short)959, 524288));
        container4.addChild(new PackedIntValue((short)448, abstractshape.getFillColor()));
        // The count starts at 5 for the properties added unconditionally. A line width other than
        // 9525 adds one, and a non-zero opacity adds three, so the result is 5, 6, 8 or 9. For
        // example, width 9525 and opacity 0 gives 5.
        int i = 5;
        if(abstractshape.getLineWidth() != 9525)
        {
            container4.addChild(new IntDataField((short)459, abstractshape.getLineWidth()));
            i++;
        }
        if(abstractshape.getOpacity() != 0)
        {
            container4.addChild(new IntDataField((short)462, abstractshape.getOpacity()));
            container4.addChild(new IntDataField((short)471, 0));
            // An opacity of exactly 0xffffffff (-1 as an int) selects a different value for
            // property 511 than any other non-zero opacity.
            if(abstractshape.getOpacity() == 0xffffffff)
                container4.addChild(new IntDataField((short)511, 524288));
            else
                container4.addChild(new IntDataField((short)511, 0x80008));
            i += 3;
        }
        container4.sortChildren();
        return i;
    }

    public abstract RecordContainer getWriter();

    /**
     * Casts the argument to String, then XORs each character with one of two keys. It starts at
     * the last character with firstKey and alternates toward the front, and each character keeps
     * its position. An empty string gives an empty string, and a non-String argument throws
     * ClassCastException.
     */
    public static String xorReverse(Object obj)
    {
        char unusedKey = 2 << 3 ^ 2 ^ 5;
        char secondKey = 2 << 3 ^ 2 ^ 5;
        char firstKey = (2 ^ 5) << 4 ^ 1;
        String s = (String)obj;
        obj = s;
        int i = ((String) (obj)).length();
        char ac[] = new char[i];
        i--;
        // walks from the end, alternating the two keys
        do
        {
            if(i < 0)
                break;
            ac[i] = (char)(((String) (obj)).charAt(i) ^ firstKey);
            i--;
            if(i < 0)
                break;
            ac[i] = (char)(((String) (obj)).charAt(i) ^ secondKey);
            i--;
        } while(true);
        return new String(ac);
    }

    public BaseChunk adapt(Painter source)
    {
        return PrimitiveConverter.convert(source);
    }

    public static CodeWriter create(AbstractShape abstractshape, int i)
    {
        CodeWriter builder;
        // The instanceof checks run in this order, so a shape matching several types gets the
        // writer for the first match.
        if(abstractshape instanceof StyledPropertyHolder)
            builder = new StyledShapeWriter((StyledPropertyHolder)abstractshape, i);
        else
        if(abstractshape instanceof ShapeRecord)
            builder = new BasicShapeWriter((ShapeRecord)abstractshape, i);
        else
        if(abstractshape instanceof PolyShape)
            builder = new CodeAttributeBuilder((PolyShape)abstractshape, i);
        else
        if(abstractshape instanceof TypedShape)
        {
            TypedShape typedshape = (TypedShape)abstractshape;
            // Codes 2 and 3 share one writer. Any code other than 1, 2, 3, 8 or 20 throws
            // IllegalArgumentException, as does a shape of none of the four types.
            switch(typedshape.getShapeType())
            {
            default:
                throw new IllegalArgumentException(com.drew.metadata.gif.nUl.K(""));

            case 2: // '\002'
            case 3: // '\003'
                builder = new RoundShapeWriter(typedshape, i);
                break;

            case 1: // '\001'
                builder = new RectangleWriter(typedshape, i);
                break;

            case 8: // '\b'
                builder = new TrapezoidWriter(typedshape, i);
                break;

            case 20: // '\024'
                builder = new LayoutBuilder(typedshape, i);
                break;
            }
        } else
        {
            throw new IllegalArgumentException(BaseAccessor.reverseXorText(""));
        }
        // getWriter must already return a populated container right after construction, because
        // the header with id -4086 is looked up and flagged here.
        ChunkHeader chunkheader = builder.getWriter().findChild((short)-4086);
        if(abstractshape.getParent() != null)
            chunkheader.setOptions(chunkheader.getOptionFlags() | 2);
        return builder;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }
}
