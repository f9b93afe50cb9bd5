/*
 * Lays out the blocks of a list of entries one after another. The constructor allocates a run in
 * an AllocationTable for each entry that has blocks, stores its start block on the entry and
 * appends its writables to items in order, so writeTo later emits them in that same order. The
 * header sink gets the total count of writables, and through setCapacity a start block.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlockWriter implements StreamWritable, BlockSource
{
	// Fields ---------------------------------------------------------------
	@SuppressWarnings("rawtypes")
	private List items;
	private int size;
	private AllocationTable table;
	private BlockHeader sink;

	// Public Implementation ------------------------------------------------

	public int getBlockCount()
	{
		// rounds the size up to whole units of 16
		return (size + 15) / 16;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public BlockWriter(BlockSizeInfo order,
					   List blocks, BlockHeader sink)
	{
		this.table = new AllocationTable(order);
		items = new ArrayList();
		this.sink = sink;
		for (Iterator i = blocks.iterator(); i.hasNext(); )
		{
			BlockEntry block = (BlockEntry) i.next();
			StreamWritable[] d = block.getBlocks();
			if (d.length != 0)
			{
				// The start block comes from the table's allocation for d.length blocks, and the
				// entry's blocks are then appended in their own order.
				block.setStartBlock(table.allocate(d.length));
				for (int j = 0; j < d.length; j++)
				{
					items.add(d[j]);
				}
			}
			else
			{
				// entries without blocks get -2 as start block
				block.setStartBlock(-2);
			}
		}
		// The table is closed only after every entry is allocated. The count passed to the sink is
		// the number of writables, not the number of entries.
		table.close();
		sink.setBlockCount(items.size());
		size = BlockMath.computeSize(order, items);
	}

	public AllocationTable getTable()
	{
		return table;
	}

	@SuppressWarnings("rawtypes")
	public void writeTo(OutputStream Targetnode) throws IOException
	{
		for (Iterator i = items.iterator(); i.hasNext(); )
		{
			((StreamWritable) i.next()).writeTo(Targetnode);
		}
	}

	public int getSize()
	{
		return size;
	}

	public void setCapacity(int storageWriter)
	{
		this.sink.setStartBlock(storageWriter);
	}
}
