package unnamed;

/**
 * The record that keeps an entry (a cell comment) in the file: each change of the entry is passed
 * on to it.
 */
public interface EntryPeer {

	/**
	 * Each setter mirrors one property of the entry onto its record.
	 */
	void setCount(int count);

	void setName(String name);

	void setLevel(int level);

	/** The display state: 2 shown, 0 hidden */
	void setState(short state);
}
