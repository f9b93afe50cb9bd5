/*
 * Wraps another NodeWriter, adding each item's size to a running total before forwarding the item,
 * so callers can read or reset how much has passed through.
 */
package unnamed;

public final class CountingSink implements NodeWriter
{
    private int count;
    private final NodeWriter next;

    public int getCount()
    {
        return count;
    }

    public CountingSink(final NodeWriter next, final int count)
    {
        this.next = next;
        this.count = count;
    }

    public void write(final Item item)
    {
        count += item.getSize();
        next.write(item);
    }

    public void setCount(final int count)
    {
        this.count = count;
    }
}
