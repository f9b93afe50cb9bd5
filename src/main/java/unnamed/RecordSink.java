/*
 * Abstract sink with two operations, applyRecord and writeRecord, that take the same
 * eleven-argument record description; code constants come from StateCodes and ProtocolCodes.
 */
package unnamed;

public abstract class RecordSink
    implements StateCodes,
               ProtocolCodes
{
    public abstract void applyRecord( Object tag, int recType, int platformId, int encodingId, Object data, int language,
                                int start, int length, Object user, int recordType, int reference );

    public abstract void writeRecord( Object tag, int recType, int platformId, int encodingId, Object data, int language,
                                int start, int length, Object user, int recordType, int reference );
}
