/*
 * Both RecordWriter callbacks have empty bodies, so writes reported to it trigger nothing.
 */
package unnamed;

public class NoOpRecordListener implements RecordWriter
{
	@Override
	public void write(int writePosition, short typeCode, BaseChunk source)
	{
		// no-op
	}

	@Override
	public void write(int writePosition, short typeCode, int length, BaseChunk source)
	{
		// no-op
	}
}
