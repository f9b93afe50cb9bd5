/*
 * Record with tag 0x01B0 that holds an index, a 0/1 flag, a combined range and a list of ranges.
 * The DataInput constructor reads the fields in the same order write emits them. setItems rebuilds
 * the list and the combined range together from an array. clone copies the list but shares the
 * combined range object.
 */
package unnamed;

public final class ObjectArrayRecord extends Record3 {
	public static final short TAG = 0x01B0;

	private int index;
	
	private int flag;

	private RangeRef first;

	private BaseList2 list;
	
	public ObjectArrayRecord() {
		list = new BaseList2();
	}
	
	public ObjectArrayRecord(final DataInput in) {
		// Field order here (index, flag, combined range, list) must match write.
		index = in.readShort();
		flag = in.readShort();
		first = new RangeRef(in);
		list = new BaseList2(in);
	}
	
	public ObjectArrayRecord(final RangeRef[] array, final int c) {
		// The array is first merged by FileLabels.mergeRanges, and flag stays 0.
		setItems(FileLabels.mergeRanges(array));
		index = c;
	}
	
	@Override
	public int getRecordLength() {
		// A fixed 12 plus the list's byte size; for example, a list of 16 bytes gives 28.
		return 12 + list.getByteSize();
	}

	@Override
	public short getTag() {
		return TAG;
	}

	@Override
	public Object clone() {
		ObjectArrayRecord a = new ObjectArrayRecord();
		a.index = index;
		a.flag = flag;
		// The combined range is shared with the original, while the list is copied.
		a.first = first;
		a.list = list.copy();
		return a;
	}
	
	public RangeRef[] getItems() {
		return list.toArray();
	}

	public void setItems(RangeRef[] item) {
		// Null is rejected. An empty array gives an empty list with a combined range of null.
		if (item == null) {
			throw new IllegalArgumentException(ReplayException.decryptString(""));
		} 
		BaseList2 list = new BaseList2();
		RangeRef first = null;
		for (int i = 0; i < item.length; i++) {
			// Folds combine over the items, starting from null, so the stored combined range
			// reflects every item in the array.
			first = FileLabels.combine(item[i], first);
			list.add(item[i]);
		}
		this.first = first;
		this.list = list;
	}
	
	@Override
	public void write(DataOutput e) {
		e.writeShort(index);
		e.writeShort(flag);
		first.write(e);
		list.write(e);
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		
		buf.append(StreamUtils.decodeText(""));
		buf.append(ReplayException.decryptString("")).append(Integer.toHexString(getTag())).append("\n");
		buf.append(StreamUtils.decodeText("")).append(getIndex()).append("\n");
		buf.append(ReplayException.decryptString("")).append(isFlag()).append("\n");
		buf.append(StreamUtils.decodeText("")).append(getFirst()).append("\n");
		buf.append(ReplayException.decryptString(""));
		for (int i = 0; i < list.count(); i++) {
			buf.append(i == 0 ? "" : "").append(list.get(i).toString());
		}
		buf.append(StreamUtils.decodeText(""));
		buf.append(ReplayException.decryptString(""));
		return buf.toString();
	}

	public RangeRef getFirst() {
		return first;
	}
	
	public int getIndex() {
		return index;
	}
	
	public boolean isFlag() {
		// Only 1 counts as true; a value read as 2 reports false. setFlag stores only 0 or 1.
		return flag == 1 ? true : false;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}

	public void setFlag(boolean flag) {
		this.flag = (flag == true ? 1 : 0);
	}

	public void setFirst(RangeRef first) {
		this.first = first;
	}
}
