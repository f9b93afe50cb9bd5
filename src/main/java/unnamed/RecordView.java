/*
 * Exposes a RecordSource through RecordViewApi by forwarding item, label and state queries to it.
 * It also creates keys tagged with the classification given at construction.
 */
package unnamed;

public final class RecordView implements RecordViewApi{
	private final RecordSource deck;
	private final int classification;

	public RecordView(RecordSource deck,int classification)
	{
		this.deck=deck;
		this.classification=classification;
	}

	public Item2[] getItems()
	{
		return deck.getItems();
	}

	public RecordEntry2 createKey()
	{
		// Each call makes a new key; only the classification number is shared between them.
		return new RecordEntry2(classification);
	}

	public String getLabel()
	{
		return deck.getLabel();
	}

	public boolean isActive()
	{
		return deck.isActive();
	}

	public boolean isEnabled(){
		return deck.isActive();
	}

	public boolean isComplete()
	{
		return deck.isComplete();
	}
}
