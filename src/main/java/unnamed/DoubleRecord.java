/*
 * Record carrying one double under type code 515, read after the base record fields and written as
 * eight data bytes.
 */
package unnamed;

public final class DoubleRecord extends DataRecord implements IndexedReferenceTarget {
	public static final short TYPE_CODE = 515;
	private double value;

	 public DoubleRecord() {
	  }
	 
	 @Override
	 public short getTypeCode() {
		    return TYPE_CODE;
		  }
	 
	 @Override
	 public String typeName() {
		    return RecordNames.decode("");
		  }
	 
	 /**
	  * The base constructor reads the shared fields first, so the double is read from the position
	  * right after them.
	  */
	 public DoubleRecord(TokenReader in) {
		    super(in);
		    value = in.readDouble();
		  }

	 @Override
	 public int getDataSize() {
		    // Matches the single eight-byte writeDouble in writeData.
		    return 8;
		  }
	 
	@Override
	public void appendDetails(StringBuilder buf) {
		buf.append(RecordLabels.decode("")).append(NumberText.format(value));
	}

	@Override
	public Object clone() {
		DoubleRecord copy = new DoubleRecord();

		// copyInto fills the base fields; the double is then copied on its own.
		copyInto(copy);

		copy.value = value;

		return copy;
	}

	@Override
	public void writeData(DataWriter writer) {
	    writer.writeDouble(getValue());
	  }
	
	
	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

}
