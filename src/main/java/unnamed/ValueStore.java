package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

public class ValueStore extends AbstractStore
		implements Externalizable
{

	private Map entries = new HashMap();
	private static final long STORE_VERSION = 1;

	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException
	{
		entries = (Map) in.readObject();
	}

	@Override
	public Binding2 lookup(String key)
	{
		return (Binding2) entries.get(key);
	}

	public void writeExternal(ObjectOutput out)
			throws IOException
	{
		out.writeObject(entries);
	}

	/**
	 * Add an entry to this store.
	 *
	 * @param key   key to identify the value
	 * @param entry value itself
	 * @return the value previously associated with the given key
	 * (<code>null</code> if none)
	 */
	@Override
	public Binding2 store(String key, Binding2 entry)
	{
		return (Binding2) entries.put(key, entry);
	}

}
