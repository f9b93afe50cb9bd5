/*
 * Writes a small compound file and reads it back: a header block, then a body of two data blocks
 * and one allocation table block. Building the sector chain needs the header's table count and
 * table block positions, and it gives the block list the table it needs to follow chains; reading
 * a chain takes its blocks out of the list. Further tests check the header version for large
 * blocks and the refusal of bad tables, bad headers and repeated or out-of-range block removal.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SectorChainTest {

    /**
     * Blocks of 512 bytes; 9 is the power of two giving that size.
     */
    private static final BlockSizeInfo SIZE = new BlockSizeInfo(512, (short) 9);

    private static byte[] block(int fill) {
        byte[] b = new byte[512];
        Arrays.fill(b, (byte) fill);
        return b;
    }

    /** Header and allocation table as the writer lays them out; blocks 0 and 1 hold a two-block stream */
    private static byte[][] writeFile() throws IOException {
        Assembler table = new Assembler(SIZE);
        // The stream's two blocks take slots 0 and 1, so layout places the table itself after
        // them, at block 2.
        assertEquals(0, table.reserveSlots(2));
        int tableStart = table.layout();
        CompoundFileHeader header = new CompoundFileHeader(SIZE);
        // With a single table block the header lists its position itself, so no extension blocks
        // are built.
        PackedIntBlocks[] difat = header.buildDifat(table.getBlockCount(), tableStart);
        assertEquals(0, difat.length);
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        header.writeTo(head);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(block(0x11));
        body.write(block(0x22));
        table.writeTo(body);
        return new byte[][] { head.toByteArray(), body.toByteArray() };
    }

    @Test
    void writtenFileReadsBackThroughItsChain() throws IOException {
        byte[][] file = writeFile();
        assertEquals(512, file[0].length);
        HeaderReader header = new HeaderReader(new ByteArrayInputStream(file[0]));
        assertEquals(512, header.getOptions().getBlockSize());
        assertEquals(1, header.getFatCount());
        assertArrayEquals(new int[] { 2 }, header.getFatArray());
        // -2 is the end mark: no extension chain and no directory were written.
        assertEquals(-2, header.getDifatStart());
        assertEquals(-2, header.getDirectoryStart());

        ChunkListReader blocks = new ChunkListReader(new ByteArrayInputStream(file[1]), SIZE);
        // Two data blocks and the one table block.
        assertEquals(3, blocks.blockCount());
        SectorChain chain = new SectorChain(SIZE, header.getFatCount(), header.getFatArray(),
                header.getDifatCount(), header.getDifatStart(), blocks);
        // Block 0's table entry points to block 1, and block 1's entry is the end mark.
        assertEquals(1, chain.sectorAt(0));
        assertEquals(-2, chain.sectorAt(1));
        assertFalse(chain.hasSector(600));

        // This works only because building the chain above gave the list its table, as the bare
        // list in badTablesAreRefused shows.
        ListedBlock[] stream = blocks.readChunks(0, -1);
        assertEquals(2, stream.length);
        assertArrayEquals(block(0x11), stream[0].getData());
        assertArrayEquals(block(0x22), stream[1].getData());
        // each block is taken once; a chain at 0 already taken reads as empty
        assertEquals(0, blocks.readChunks(0, -1).length);
    }

    @Test
    void aLargeBlockHeaderNamesTheVersionOfItsBlockSize() throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        new CompoundFileHeader(StorageDefaults.LARGE).writeTo(head);
        // A large-block header fills one whole 4096-byte block; offset 26 holds the version, 4
        // here against 3 for 512-byte blocks.
        assertEquals(4096, head.size());
        assertEquals(4, ByteUtil.readShort(head.toByteArray(), 26));
        assertEquals(3, ByteUtil.readShort(writeFile()[0], 26));
    }

    @Test
    void badTablesAreRefused() throws IOException {
        byte[][] file = writeFile();
        ChunkListReader blocks = new ChunkListReader(new ByteArrayInputStream(file[1]), SIZE);
        // A header that lists no table blocks at all is refused.
        assertThrows(IOException.class, () -> new SectorChain(SIZE, 0, new int[0], 0, -1, blocks));
        // more table blocks than the header lists, and no extension chain
        assertThrows(IOException.class, () -> new SectorChain(SIZE, 2, new int[] { 2 }, 0, -1, blocks));
        // a list without a table can't follow a chain
        ChunkListReader bare = new ChunkListReader(new ByteArrayInputStream(file[1]), SIZE);
        assertThrows(IOException.class, () -> bare.readChunks(0, -1));
    }

    @Test
    void headerWithoutSignatureOrWholeBlockIsRefused() throws IOException {
        byte[] head = writeFile()[0];
        // A header cut to 300 bytes is shorter than one block.
        assertThrows(IOException.class, () -> new HeaderReader(new ByteArrayInputStream(Arrays.copyOf(head, 300))));
        // Flips one bit of the first signature byte.
        head[0] ^= 1;
        assertThrows(IOException.class, () -> new HeaderReader(new ByteArrayInputStream(head)));
    }

    @Test
    void shortLastBlockIsKeptAndEndsTheList() throws IOException {
        byte[] data = new byte[512 + 100];
        Arrays.fill(data, (byte) 7);
        ChunkListReader blocks = new ChunkListReader(new ByteArrayInputStream(data), SIZE);
        // 612 bytes give one full block and a last block of 100 bytes.
        assertEquals(2, blocks.blockCount());
        assertEquals(7, blocks.remove(1).getData()[99]);
        // A block once removed can't be taken again, and index 5 lies past the list.
        assertThrows(IOException.class, () -> blocks.remove(1));
        assertThrows(IOException.class, () -> blocks.remove(5));
    }
}
