/*
 * Loads and queries a block allocation table, a list of next-block indices in which -2 ends a
 * chain and -1 means no next block. The main constructor collects the table's own blocks, first
 * from an index array and then from linked extension blocks, removing each from the block list.
 * writeSectors then appends every four-byte entry of those blocks to the table and registers the
 * table with the list. readChain follows one chain through the table and takes each of its blocks
 * out of the same list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SectorChain
{
    private BlockSizeInfo source;
    private final Messages5 chain;
    private static final int MAX_COUNT = 65535;
    
    public ListedBlock[] readChain(final int sid, final int fid, final BlockList io) throws IOException {
        final List<ListedBlock> ldd = new ArrayList<ListedBlock>();
        int nxt = sid;
        boolean isFirst = true;
        ListedBlock handle = null;
        // For example, sid 5, with entry 5 holding 9 and entry 9 holding -2, returns blocks 5 and
        // 9.
        while (nxt != -2) {
            try {
                handle = io.remove(nxt);
                ldd.add(handle);
                final int n = nxt;
                nxt = this.chain.get(n);
                isFirst = false;
            }
            catch (IOException ioe) {
                if (nxt == fid) {
                    System.err.println(com.drew.lang.nUl.K(""));
                    nxt = -2;
                    continue;
                }
                if (nxt == 0 && isFirst) {
                    System.err.println(Wave.decode(""));
                    nxt = -2;
                    continue;
                }
                throw ioe;
            }
        }
        return ldd.toArray(new ListedBlock[ldd.size()]);
    }
    
    public SectorChain(final BlockSizeInfo g, final int count, final int[] chain, final int iterations, final int firstArray, final BlockList io) throws IOException {
        this(g);
        // count must lie between 1 and MAX_COUNT, otherwise the constructor throws before touching
        // the list.
        if (count <= 0) {
            throw new IOException(Wave.decode("") + count + com.drew.lang.nUl.K(""));
        }
        if (count > 65535) {
            throw new IOException(Wave.decode("") + count + com.drew.lang.nUl.K("") + 65535 + "");
        }
        final int minInit = Math.min(count, chain.length);
        final BoundedByteBuffer[] buffers = new BoundedByteBuffer[count];
        int ix;
        for (ix = 0; ix < minInit; ++ix) {
            final int r = chain[ix];
            if (r > io.blockCount()) {
                throw new IOException(Wave.decode("") + io.blockCount() + com.drew.lang.nUl.K("") + ix + Wave.decode("") + r + com.drew.lang.nUl.K("") + Wave.decode(""));
            }
            buffers[ix] = (BoundedByteBuffer)io.remove(r);
        }
        // Entries not covered by the array come from extension blocks starting at firstArray. Each
        // block supplies up to getXbatEntriesPerBlock indices and holds the next block's index at
        // getNextXbatChainOffset. The walk stops at -2 or at the iterations limit.
        if (ix < count) {
            if (firstArray < 0) {
                throw new IOException(com.drew.lang.nUl.K(""));
            }
            int i = firstArray;
            final int packCounts = g.getXbatEntriesPerBlock();
            final int nextOffset = g.getNextXbatChainOffset();
            for (int k = 0; k < iterations; ++k) {
                final int curLen = Math.min(count - ix, packCounts);
                final byte[] y = io.remove(i).getData();
                int x = 0;
                for (int j = 0; j < curLen; ++j) {
                    buffers[ix++] = (BoundedByteBuffer)io.remove(ByteUtil.readInt(y, x));
                    x += 4;
                }
                i = ByteUtil.readInt(y, nextOffset);
                if (i == -2) {
                    break;
                }
            }
        }
        // A shortfall after both sources have been used is an error, so a table is never built
        // from fewer than count blocks.
        if (ix != count) {
            throw new IOException(Wave.decode(""));
        }
        this.writeSectors(buffers, io);
    }
    
    public SectorChain(final BlockSizeInfo g, final ListedBlock[] chain, final BlockList io) throws IOException {
        this(g);
        this.writeSectors(chain, io);
    }
    
    public SectorChain(final BlockSizeInfo g) {
        this.source = g;
        this.chain = new Messages5();
    }
    
    private void writeSectors(final ListedBlock[] chain, final BlockList io) throws IOException {
        final int packCount = this.source.getBatEntriesPerBlock();
        for (int i = 0; i < chain.length; ++i) {
            final byte[] currentRead = chain[i].getData();
            int ofs = 0;
            for (int j = 0; j < packCount; ++j) {
                final int status = ByteUtil.readInt(currentRead, ofs);
                // The index passed is the position this -1 entry takes in the table, because the
                // entry is added right after.
                if (status == -1) {
                    io.discardFrom(this.chain.size());
                }
                this.chain.add(status);
                ofs += 4;
            }
            // Each slot of the passed array is cleared once its block is read.
            chain[i] = null;
        }
        io.setAllocationTable(this);
    }
    
    /**
     * Returns a string of the same length, filled from the last character backwards. The last
     * character is xored with the key in even, the one before it with the key in offset, and so
     * on.
     */
    public static String decode(final Object k) {
        final int offset = (3 ^ 5) << 4 ^ 1;
        char[] copy = new char[((String)k).length()];
        int opPtr = copy.length - 1;
        final int even = 4 << 4 ^ (2 << 2 ^ 1);
        int valIdx = opPtr;
        // walks backwards, alternating between the two xor keys
        while (valIdx >= 0) {
            copy[opPtr--] = (char)(((String)k).charAt(valIdx--) ^ even);
            if (valIdx < 0) {
                break;
            }
            copy[opPtr--] = (char)(((String)k).charAt(valIdx--) ^ offset);
        }
        return new String(copy);
    }
    
    public boolean hasSector(final int sat) {
        try {
            // An index past the end of the table counts as absent, the same as a -1 entry.
            return this.chain.get(sat) != -1;
        }
        catch (IndexOutOfBoundsException e) {
            return false;
        }
    }
    
    public int sectorAt(final int pos) throws IOException {
        if (this.hasSector(pos)) {
            return this.chain.get(pos);
        }
        throw new IOException(com.drew.lang.nUl.K("") + pos + Wave.decode(""));
    }
}
