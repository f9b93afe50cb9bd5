/*
 * Item view over its header's buffer at a byte offset, keeping the header as parent.
 */
package unnamed;

public class OffsetItem extends Item
{
    public final Header parent;

    @Override
	public Object getValue()
    {
        return data.read(ReadMode.DEFAULT);
    }

    public OffsetItem(Header hdr, int bOffs)
    {
        super(hdr.buffer, bOffs);
        parent = hdr;
    }
}
