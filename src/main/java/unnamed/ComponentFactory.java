package unnamed;

import java.io.IOException;

public final class ComponentFactory {
    public static SectorStore createComponent(InputSource source, ChunkListReader chunkListReader, SectionHeader sectionHeader, int sectorCount) throws IOException {
        SectorChunk[] tableChunks = chunkListReader.readChunks(sectionHeader.getChunkCount(), -1);
        SectorStore result = new SegmentList(ChainBuilder.build(source, tableChunks));
        new SectorChain(source, chunkListReader.readChunks(sectorCount, -1), result);
        return result;
    }
}
