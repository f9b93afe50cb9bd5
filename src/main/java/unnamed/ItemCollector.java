/*
 * Calls reset, adds all of the source's items to results, then returns itself for chaining.
 */
package unnamed;

public class ItemCollector extends Accumulator
{

	public ItemCollector(final TabPainterA source)
	{
		super(source);
	}

	@Override
	public Accumulator collect()
	{
		reset();
		results.addAll(source.getItems());
		return this;
	}
}
