/*
 * Packs ints into fixed-size byte blocks that are pre-filled with 0xFF. Each block has one IntSlot
 * per BAT entry at offsets 0, 4, 8 and so on. split fills blocks with getBatEntriesPerBlock values
 * each. splitChained fills blocks with getXbatEntriesPerBlock values each and then writes into
 * each block the index of the next block, or -2 in the last block. writeData emits the raw bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class PackedIntBlocks extends LargeBlock {
	private static final byte fillByte = (byte)0xFF;
	
	private PackedIntBlocks(final BlockSizeInfo layout) {
		super(layout);
		
		final var rowsPerTile = layout.getBatEntriesPerBlock();
		
		this.data = new byte[layout.getBlockSize()];
		// Slots that are never written keep 0xFF bytes.
		Arrays.fill(this.data, fillByte);
		this.blocks = new IntSlot[rowsPerTile];
		
		var offset = 0;
		for(var i = 0; i < rowsPerTile; ++i){
			this.blocks[i] = new IntSlot(offset);
			offset += 4;
		}
	}
	public static PackedIntBlocks[] split(final BlockSizeInfo layout, final int[] values) {
		final var blockCount = rowCountFor(layout, values.length);
		final var result = new PackedIntBlocks[blockCount];		
		var blockIndex = 0;
		var remainingValues = values.length;
		var remainingCapacity = layout.getBatEntriesPerBlock();
		
		// With capacity 128 and 300 values this makes the ranges [0,128), [128,256) and [256,300),
		// which matches rowCountFor's 3. Empty input makes no blocks.
		for(var start = 0; start < values.length; start += remainingCapacity) {
			final var end = remainingValues > remainingCapacity ? start + remainingCapacity : values.length;
			result[blockIndex++] = new PackedIntBlocks(layout, values, start, end);
			remainingValues -= remainingCapacity;
		}
		
		return result;
	}
	private PackedIntBlocks(final BlockSizeInfo layout, final int[] values, final int start, final int end) {
		this(layout);
		
		for(var i = start; i < end; ++i) {
			blocks[i - start].write(values[i], this.data);
		}
	}
	private void store(final BlockSizeInfo layout, final int value) {
		// Writes to the slot just past the xbat data slots, so a block needs more BAT slots than
		// xbat entries.
		final var index = layout.getXbatEntriesPerBlock();
		
		this.blocks[index].write(value, this.data);
	}
	public static PackedIntBlocks[] splitChained(final BlockSizeInfo layout, final int[] values, final int startBlockIndex) {
		final var blockCount = blockCountFor(layout, values.length);
		final var result = new PackedIntBlocks[blockCount];		
		var blockIndex = 0;
		var remainingValues = values.length;
		var remainingCapacity = layout.getXbatEntriesPerBlock();
		
		/* prepare blocks */
		if(result.length == 0) return result;
		for(var start = 0; start < values.length; start += remainingCapacity) {
			final var end = remainingValues > remainingCapacity ? start + remainingCapacity : values.length;
			result[blockIndex++] = new PackedIntBlocks(layout, values, start, end);
			remainingValues -= remainingCapacity;
		}
		/* chain */
		for(var i = 0; i < result.length - 1; ++i) {
			// Block i points to startBlockIndex + 1 + i; with start 10, block 0 points to 11 and
			// block 1 points to 12.
			result[i].store(layout, startBlockIndex + 1 + i);
		}
		/* store end marker */
		result[result.length - 1].store(layout, -2);
		
		return result;
	}
	public static int blockCountFor(final BlockSizeInfo layout, final int valueCount) {
		final var intsPerTile = layout.getXbatEntriesPerBlock();
		
		// Ceiling division: 300 values at 127 per block give 3. A zero capacity throws
		// ArithmeticException.
		return (valueCount + intsPerTile - 1) / intsPerTile;
	}
	public static int rowCountFor(final BlockSizeInfo layout, final int valueCount) {
		final var rowsPerTile = layout.getBatEntriesPerBlock();
		
		return (valueCount + rowsPerTile - 1) / rowsPerTile;
	}
	@Override
	public void writeData(final OutputStream buffer) throws IOException {
		writeBytes(buffer, this.data);
	}
	
	private byte[] data;
	private IntSlot[] blocks;
}
