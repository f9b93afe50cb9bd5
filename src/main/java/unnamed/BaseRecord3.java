package unnamed;

/**
 * A picture chunk of a drawing: its options (the key code) tell the picture kind and whether one
 * or two keys come before the picture; the subclass reads and writes the rest.
 */
public abstract class BaseRecord3 extends BaseChunk {

    /** The picture data, unpacked */
    protected byte[] content;

    protected BaseRecord3() {
    }

    /** The options of the chunk: the picture kind in the instance bits */
    public short getKeyCode() {
        return getOptions();
    }

    /** The whole chunk with its 8-byte header */
    public abstract int getLength();

    @Override
    public int getRecordSize() {
        // The record size is the whole chunk with its header, as the subclass's getLength gives
        // it.
        return getLength();
    }
}
