package unnamed;

/**
 * Makes the drawing chunk that stands at an offset, by its header: a chunk of version 0xF holds
 * other chunks; the others by their id. A chunk of a kind not known here is kept as plain bytes.
 * The chunk is made empty: its parse reads it.
 */
public class ChunkFactory implements PixelParser {

    public ChunkFactory() {
    }

    @Override
    public BaseChunk parse(byte[] data, int offset) {
        // The header is the 2-byte options at the offset, then the 2-byte record id.
        short options = ByteUtil.getShort(data, offset);
        short recordId = ByteUtil.getShort(data, offset + 2);
        BaseChunk chunk;
        // Version 0xF wins over the id: any container becomes a RecordContainer, whatever its id.
        if ((options & 0x0F) == 0x0F) {
            chunk = new RecordContainer();
        } else {
            switch (recordId) {
                case ChunkHeader.TAG_ID:
                    chunk = new ChunkHeader();
                    break;
                case Container4.TYPE_CODE:
                    chunk = new Container4();
                    break;
                case TagRecord2.MAGIC:
                    chunk = new TagRecord2();
                    break;
                case ShortTagRecord.MAGIC:
                    chunk = new ShortTagRecord();
                    break;
                case RecordHeader.TYPE_CODE:
                    chunk = new RecordHeader();
                    break;
                case PackedImageRecord.VARIANT_ALPHA:
                case PackedImageRecord.VARIANT_BETA:
                case PackedImageRecord.VARIANT_GAMMA:
                    chunk = new PackedImageRecord();
                    break;
                // Unknown ids fall back to plain bytes, so no chunk kind is refused here.
                default:
                    chunk = new ClientRecord();
                    break;
            }
        }
        // Only id and options are set here. Length and body come from the chunk's own parse.
        chunk.setRecordId(recordId);
        chunk.setOptions(options);
        return chunk;
    }
}
