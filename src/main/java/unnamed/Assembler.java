/*
 * Builds a table of int entries in which each reserved run of slots is a linked chain ending in
 * -2, then packs that table into blocks for output. layout works out how many block and metablock
 * slots the table needs to list itself, reserves those chains and calls build. writeTo emits only
 * the blocks from the last build, so it writes nothing before build has run.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class Assembler implements Writable, Assemblable {

    private BlockSizeInfo context;
    private Messages5 table;
    private PackedIntBlocks[] blocks;
    private int state;

    public int getBlockCount() {
        return blocks.length;
    }

    // appends a chain of count entries, each pointing to the next, ended by -2
    public int reserveSlots( int count ) {
        // Returns the first new index; with count 0 nothing is added and the current size is
        // returned. For count 3 at size 5, entries 6, 7 and -2 land at indices 5, 6 and 7.
        int start = table.size();
        if ( count > 0 )
        {
            int value = start + 1;
            for ( int i = 0; i < count - 1; i++ )
            {
                table.add( value++ );
            }
            table.add( -2 );
        }
        return start;
    }

    public void setState( int state ) {
        this.state = state;
    }

    public Assembler( BlockSizeInfo tn ) {
        this.context = tn;
        state = -2;
        table = new Messages5();
        blocks = new PackedIntBlocks[0];
    }

    public void build() {
        blocks = PackedIntBlocks.split( context, table.toArray() );
    }

    public void writeTo( OutputStream stream ) throws IOException {
        for ( int i = 0; i < blocks.length; i++ )
            blocks[ i ].writeTo( stream );
    }

    public int getState() {
        return state;
    }

    public int layout() {
        int blocks = 0;
        int metablocks = 0;
        while ( true )
        {
            // Both counts depend on the table size, which includes their own slots, so the loop
            // repeats until neither count changes; e.g. with 10 entries and counts of 1 and 0, the
            // next pass uses target 11, gets the same counts and stops.
            int target = blocks + ( metablocks + table.size() );
            int newBlocks = PackedIntBlocks.rowCountFor( context, target );
            int newMetablocks = CompoundFileHeader.difatSectorAt( context, newBlocks );
            if ( blocks == newBlocks && metablocks == newMetablocks ) break;
            blocks = newBlocks;
            metablocks = newMetablocks;
        }
        // The block chain is reserved before the metablock chain, so the returned start index is
        // the first block slot.
        int returned = reserveSlots( blocks );
        reserveSlots( metablocks );
        build();
        return returned;
    }

}
