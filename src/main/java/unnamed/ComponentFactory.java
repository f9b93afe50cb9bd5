/*
 * Builds a SegmentList from chunks read at the section header's start block, then creates a
 * SectorChain over chunks read at sectorCount, handing it that same list, and returns the list.
 */
package unnamed;

import java.io.IOException;

public final class ComponentFactory {
    public static BlockList createComponent(BlockSizeInfo source, ChunkListReader chunkListReader, SectionHeader sectionHeader, int sectorCount) throws IOException {
        ListedBlock[] tableChunks = chunkListReader.readChunks(sectionHeader.getStartBlock(), -1);
        BlockList result = new SegmentList(ChainBuilder.build(source, tableChunks));
        new SectorChain(source, chunkListReader.readChunks(sectorCount, -1), result);
        return result;
    }
}
