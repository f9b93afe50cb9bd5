/*
 * A ByteBackedSegment whose text description reports the length of its data array.
 */
package unnamed;

public class ByteArraySegment extends ByteBackedSegment
{
	public String describe(boolean poString)
	  {
	    // Joins two decoded text pieces around data.length. The poString flag does not affect the
	    // result.
	    return new StringBuffer().append(StringDecoderC.decryptString("")).
	      append(data.length).append(SequenceExporter.decryptString("")).toString();
	  }

	  public ByteArraySegment(int txID, int length, byte[] data)
	  {
	    super(txID, length, data);
	  }
	
}
