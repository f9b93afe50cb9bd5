/*
 * Builds a directory of id-tagged entries and serializes it as a header holding the total size and
 * entry count, followed by (id, offset) pairs and then the entry data. Entries live in a
 * LinkedList, where addTag replaces any entry with the same id. Id 0 holds the strings map that
 * writeStrings writes, and id 1 holds the code page it uses. Each mutator sets dirty, and getSize
 * serializes through serialize and writeTo, caches the bytes and clears dirty. After that, writeTo
 * replays cachedBytes until the next change.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class DirectoryBuilder extends Context2 {

	private List<Tag> entries;
	private boolean dirty = true;
	private byte[] cachedBytes;

	public int writeTo(OutputStream out) throws IdentifiedValue, IOException {
		// Cached bytes are reused only when nothing has changed since getSize last serialized.
		if (!dirty && cachedBytes != null) {
			out.write(cachedBytes);
			return cachedBytes.length;
		}
		ByteArrayOutputStream entryData = new ByteArrayOutputStream();
		ByteArrayOutputStream directory = new ByteArrayOutputStream();
		int offset = 0;

		// Offsets count from the start of the output: 8 header bytes plus 8 per pair, so with 3
		// entries the first entry's data starts at 32.
		offset += 8 + getEntryCount() * 2 * 4;

		int codePage = -1;
		// When a strings entry exists, the code page entry must be an Integer; if it is missing,
		// it is added with 1200.
		if (getEntry(0L)!=null) {
			Object i = getEntry(1L);
			if (i!=null) {
				if (!(i instanceof Integer))
					throw new FormatException3(MessageStrings.decode((Object) ""));
			} else {
				addEntry(1, 2L, 1200);
			}
			codePage = getCodePage();
		}
		// Directory order follows ByValueComparator, not insertion order.
		Collections.sort(entries, new ByValueComparator(this));
		ListIterator<Tag> entryIterator = entries.listIterator();
		while(entryIterator.hasNext()) {
			// Every entry must be a BaseRecord2, or this cast throws ClassCastException.
			BaseRecord2 entry = (BaseRecord2)entryIterator.next();
			long id = entry.getId();
			StreamWriter.write(directory, entry.getId());
			// Each pair records where that entry's data begins, and the offset then advances by
			// the bytes the entry wrote.
			StreamWriter.write(directory, (long) offset);

			// Id 0 is written through writeStrings with the code page read above; all other
			// entries write themselves.
			if (id != 0L) {
				offset += entry.write(entryData, getCodePage());
			} else {
				if (codePage==-1)
					throw new FormatException3(DirectoryStrings.decode(""));
				offset += writeStrings(entryData, strings, codePage);
			}
		}

		entryData.close();
		directory.close();

		byte[] d1 = directory.toByteArray();
		byte[] d2 = entryData.toByteArray();
		// The size written here matches the value returned: 8 plus both buffers.
		StreamWriter.write(out, 8 + d1.length + d2.length);
		StreamWriter.write(out, getEntryCount());
		out.write(d1);
		out.write(d2);
		return 8 + d1.length + d2.length;
	}

	@Override
	public Tag[] toArray() {
		// Refreshes the inherited entryArray snapshot from the live list.
		entryArray = (Tag[])entries.toArray(new Tag[0]);
		return entryArray;
	}

	/**
	 * Writes the map size, then for each key the key, a length and the string bytes with a
	 * terminator, and returns the number of bytes written.
	 */
	private static int writeStrings(OutputStream out, Map<Long, String> strings, int encoding) throws IOException {
		int ret = StreamWriter.write(out, (long) strings.size());
		Iterator<?> keyIt = strings.keySet().iterator();
		while(keyIt.hasNext()) {
			Long key = (Long)keyIt.next();
			String value = strings.get(key);
			if (encoding==1200) {
				// The length counts characters plus a terminator, rounded up to even: for "ab" it
				// is 4, and after the content, 4 minus 2 = 2 zero characters are written.
				int chars = value.length()+1;
				if (chars%2==1) { // align content to int32
					chars++;
				}
				ret += StreamWriter.write(out, key.longValue()); // write string key
				ret += StreamWriter.write(out, (long) chars); // write string length
				byte[] b = value.getBytes(CharsetLookup.forCodePage(encoding));
				// Bytes are copied from index 2 onward, with the order of each pair swapped.
				for (int i=2; i<b.length; i+=2) {
					out.write(b[i+1]);
					out.write(b[i]);
					ret+=2;
				}
				chars -= value.length();
				while (chars>0) { // pad char array to int32 alignment
					out.write(0);
					out.write(0);
					ret+=2;
					chars--;
				}
			} else {
				ret += StreamWriter.write(out, key.longValue());
				// Other code pages record length + 1 and end with a single zero byte.
				ret += StreamWriter.write(out, (long) (value.length()+1));
				byte[] b = value.getBytes(CharsetLookup.forCodePage(encoding));
				for (int i=0; i<b.length; i++) {
					out.write(b[i]);
					ret++;
				}
				out.write(0);
				ret++;
			}
		}
		return ret;
	}

	private int serialize() throws IdentifiedValue, IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeTo(out);
		out.close();
		cachedBytes = ByteBlocks.wrap(out.toByteArray());
		return cachedBytes.length;
	}

	@Override
	public int getSize() {
		// Serializes only when dirty; any other failure is wrapped in ChainedException2, so
		// callers see a single unchecked type.
		if(dirty) {
			try {
				size = serialize();
				dirty = false;
			}
			catch(ChainedException2 e) {
				throw e;
			}
			catch(Exception e) {
				throw new ChainedException2(e);
			}
		}
		return size;
	}

	public void setHeader(DataBuffer2 d) {
		header = d;
	}

	public DataBuffer2 getData() {
		return getHeader();
	}

	public void setData(byte[] d) {
		DataBuffer2 dbuf = getHeader();
		// Creates and attaches a header buffer on first use.
		if (dbuf==null) {
			dbuf = new DataBuffer2();
			setHeader(dbuf);
		}
		dbuf.setData(d);
	}

	public DirectoryBuilder() {
		// Starts with an empty entry list, position -1 and no header.
		position=-1;
		entries = new LinkedList<Tag>();
		header = null;
		dirty = true;
	}

	public DirectoryBuilder(Context2 t) {
		setHeader(t.getHeader());

		// Each source tag is wrapped in a BaseRecord2 so that the cast in writeTo holds.
		Tag[] e = t.toArray();
		BaseRecord2[] obj = new BaseRecord2[e.length];
		for (int i=0; i<e.length; i++) {
			obj[i] = new BaseRecord2(e[i]);
		}

		setEntries(obj);
		// setStrings re-adds entry 0 from the source's map and makes sure a code page entry
		// exists.
		setStrings(t.getStrings());
	}

	/**
	 * Adds a new entry with the given id, type and value
	 */
	public void addEntry(int id, long type, Object value) {
		BaseRecord2 obj = new BaseRecord2();
		obj.setId(id);
		obj.setType(type);
		obj.setValue(value);
		// Goes through addTag, so this replaces any earlier entry with the same id.
		addTag(obj);
		dirty = true;
	}

	/**
	 * Adds a string entry to the directory set
	 */
	public void addStringEntry(int id, String value) {
		addEntry(id, 31L, value);
		dirty = true;
	}

	/**
	 * Adds a int32 entry to the directory set
	 */
	public void addInt(int id, int value) {
		addEntry(id, 3L, value);
		dirty = true;
	}

	/**
	 * Sets the code page entry used for the string dictionary
	 */
	public void setIntValue(int value) {
		// Writes id 1 with type 2, the code page entry that writeTo checks and defaults.
		addEntry(1, 2L, value);
	}


	/**
	 * Adds a int64 entry to the directory set
	 */
	public void addLong(int id, long value) {
		addEntry(id, 20L, value);
		dirty = true;
	}

	/**
	 * Adds a bool entry to the directory set
	 */
	public void addFlag(int id, boolean value) {
		addEntry(id, 11L, value);
		dirty = true;
	}

	/**
	 * Adds a bool entry to the directory set
	 */
	public void addBoolean(int id, boolean value) {
		// Produces the same entry as addFlag.
		addEntry(id, 11L, value);
	}

	public void setEntries(Tag[] entries) {
		// Replaces the list with the array's elements; duplicate ids are kept as given.
		entryArray = entries;
		this.entries = new LinkedList<Tag>();
		for (int i=0; i<entries.length; i++) {
			this.entries.add(entries[i]);
		}
		dirty = true;
	}

	public void addTag(Tag entry) {
		long key = entry.getId();
		// Removing first keeps one entry per id for entries added through this method.
		removeEntry(key);
		entries.add(entry);
		dirty = true;
	}

	public void addValue(int key, Object value) {
		// Picks the entry type from the runtime class, widening Short to an int entry; an
		// unsupported class, or a null value, reaches the final branch and throws.
		if (value instanceof String) {
			addStringEntry(key, (String)value);
		}
		else
		if (value instanceof Long) {
			addLong(key, ((Long)value).longValue());
		}
		else
		if (value instanceof Integer) {
			addInt(key, ((Integer)value).intValue());
		}
		else
		if (value instanceof Short) {
			addInt(key, ((Short)value).intValue());
		}
		else
		if (value instanceof Boolean) {
			addFlag(key, ((Boolean)value).booleanValue());
		}
		else
		if (value instanceof Date) {
			addEntry(key, 64L, value);
		}
		else {
			throw new ChainedException2(MessageStrings.decode((Object) "")+value.getClass().getName()+"");
		}
	}

	/**
	 * Sets the string entries in the tag directory
	 * @param strings Map of Long keys and String values
	 */
	public void setStrings(Map<Long, String> strings) throws FormatException3 {
		// A null map removes entry 0 only.
		if (strings!=null) {
			this.strings = strings;
			addEntry(0, -1L, strings);
			Integer encoding = (Integer)getEntry(1L);
			if (encoding==null) {
				// if no code page entry is found, insert 1200 by default
				addEntry(1, 2L, 1200);
			}
		}
		else {
			removeEntry(0L);
		}
	}

	/**
	 * Removes the entry with the given id
	 */
	public void removeEntry(long key) {
		Iterator<Tag> iterator = entries.iterator();
		while(iterator.hasNext()) {
			Tag entry = (Tag)iterator.next();
			// Only the first entry with a matching id is removed; dirty is set even when none
			// matched.
			if(entry.getId() == key) {
				iterator.remove();
				break;
			}
		}
		dirty = true;
	}

	/**
	 * Removes all tag entries from directory
	 */
	public void clearEntries() {
		// Iterating the toArray snapshot avoids changing the list while it is being iterated.
		Tag[] entries = toArray();
		for(int i = 0; i < entries.length; i++) {
			Tag entry = (Tag)entries[i];
			removeEntry(entry.getId());
		}
	}

	/**
	 * Gets the entry with the given id
	 */
	@Override
	public Object getEntry(long key) {
		// Refreshes entryArray before the inherited lookup.
		toArray();
		return super.getEntry(key);
	}

	/**
	 * Gets the number of entries in the directory
	 */
	@Override
	public int getEntryCount() {
		return entries.size();
	}

}
