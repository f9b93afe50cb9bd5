/*
 * Live entry set over a KeyMap: iteration, membership, removal, size and clearing all go straight
 * to the map, so changes made through this set show in the map and the other way round.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView2 extends AbstractSet
{
	public EntrySetView2(KeyMap map)
	{
		super();
		this.map = map;
	}
	
	@Override
	public Iterator iterator()
	{
		return this.map.nodes(KeyMap.KEYS);
	}
	
	@Override
	public boolean contains(Object candidate)
	{
		if (!(candidate instanceof Map.Entry))
		{
			return false;
		}
		Map.Entry entry = (Map.Entry) candidate;
		Object value = entry.getValue();
		// Lookup needs a Comparable key, and any other key type fails here with
		// ClassCastException. The entry matches only if the stored value equals the entry's value.
		KeyMap.Node node = this.map.findNode((Comparable) entry.getKey(), KeyMap.KEYS);
		return node != null && node.getValue(KeyMap.VALUES).equals(value);
	}
	
	@Override
	public boolean remove(Object candidate)
	{
		if (!(candidate instanceof Map.Entry))
		{
			return false;
		}
		Map.Entry entry = (Map.Entry) candidate;
		Object value = entry.getValue();
		KeyMap.Node node = this.map.findNode((Comparable) entry.getKey(), KeyMap.KEYS);
		// An entry whose key exists but whose value differs is left in place, and false is
		// returned.
		if (node != null && node.getValue(KeyMap.VALUES).equals(value))
		{
			this.map.deleteNode(node);
			return true;
		}
		return false;
	}
	
	@Override
	public int size()
	{
		return this.map.size();
	}
	
	@Override
	public void clear()
	{
		this.map.clear();
	}
	
	public final KeyMap map;
}
