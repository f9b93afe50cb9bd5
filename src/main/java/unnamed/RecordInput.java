package unnamed;

/**
 * The reader a record is built from.
 */
public interface RecordInput extends TokenReader, TokenInput {

    @Override
    default int readUByte() {
        // Goes through readUnsignedByte, so both readers give the same value.
        return readUnsignedByte();
    }
}
