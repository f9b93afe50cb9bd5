package unnamed;

import java.lang.reflect.Method;

/**
 * A record of a binary stream: a 2-byte type, a 2-byte data length, then the data.
 * Records give their type, their data size and the writing of their data under one of several
 * names each; asking under any name of a kind reaches the one the record defines.
 */
public abstract class Record3 extends Item {

    // Where a record has a getter of its own under one of the names, the name of its data size comes first
    private static final String[] SIZE_NAMES = {
        "getDataSize", "byteSize", "getDataLength", "sizeInBytes", "byteLength", "getEncodedSize", "getRecordLength", "getHeaderLength",
        "length", "getSize", "getLength", "size"
    };

    private static final String[] WRITE_NAMES = {"serialize", "write", "writeTo"};

    /**
     * ClassValue runs the lookup once per record class and keeps the result for later calls.
     */
    private static final ClassValue<Method> SIZE_METHOD = new ClassValue<Method>() {
        @Override
        protected Method computeValue(Class<?> type) {
            return findOwn(type, SIZE_NAMES);
        }
    };

    private static final ClassValue<Method> WRITE_METHOD = new ClassValue<Method>() {
        @Override
        protected Method computeValue(Class<?> type) {
            // A writer taking a DataWriter is looked for first, then one taking a DataOutput, then
            // one taking a RecordOutput.
            Method method = findOwn(type, WRITE_NAMES, DataWriter.class);
            if (method == null) {
                method = findOwn(type, WRITE_NAMES, DataOutput.class);
            }
            if (method == null) {
                method = findOwn(type, WRITE_NAMES, RecordOutput.class);
            }
            return method;
        }
    };

    protected Record3() {
    }

    // The record type

    public short getSid() {
        // readInto writes the type through this getter, so overriding it changes the type that is
        // written.
        return recordType();
    }

    @Override
    public short getTypeCode() {
        return recordType();
    }

    public short typeCode() {
        return recordType();
    }

    public short getTypeId() {
        return recordType();
    }

    @Override
    public short getTag() {
        return recordType();
    }

    public short getMagic() {
        return recordType();
    }

    public short getTagId() {
        return recordType();
    }

    public short getRecordId() {
        return recordType();
    }

    @Override
    public short getType() {
        return recordType();
    }

    public short getClassId() {
        return recordType();
    }

    public short getTagType() {
        return recordType();
    }

    // The size of the data, without the 4-byte header

    private int dataSize() {
        Method method = SIZE_METHOD.get(getClass());
        // A class with no size method counts as having no data.
        if (method == null) {
            return 0;
        }
        // The found method may return any Number; intValue narrows it, so a long beyond int range
        // wraps.
        return ((Number) call(method, this)).intValue();
    }

    public int getDataSize() {
        return dataSize();
    }

    public int getLength() {
        return dataSize();
    }

    public int size() {
        return dataSize();
    }

    public int byteSize() {
        return dataSize();
    }


    public int getRecordLength() {
        return dataSize();
    }

    public int byteLength() {
        return dataSize();
    }

    public int getHeaderLength() {
        return dataSize();
    }

    public int getEncodedSize() {
        return dataSize();
    }

    public int length() {
        return dataSize();
    }

    public int sizeInBytes() {
        return dataSize();
    }

    /** True for a record that ends a list of records */
    public boolean isEmpty() {
        return false;
    }

    // Writing the data

    private void writeData(DataWriter out) {
        Method method = WRITE_METHOD.get(getClass());
        // Without a write method, the data part is left empty.
        if (method == null) {
            return;
        }
        // The only parameter of the found method decides whether out can be passed as it is.
        Class<?> wanted = method.getParameterTypes()[0];
        // Forwarding is a DataOutput and a RecordOutput, and so also a DataWriter, so it fits any
        // of the three parameter types.
        call(method, this, wanted.isInstance(out) ? out : new Forwarding(out));
    }

    public void serialize(DataWriter out) {
        writeData(out);
    }

    public void write(DataWriter out) {
        writeData(out);
    }

    public void writeTo(DataWriter out) {
        writeData(out);
    }

    public void serialize(DataOutput out) {
        writeData(out);
    }

    public void write(DataOutput out) {
        writeData(out);
    }

    public void write(RecordOutput out) {
        writeData(out);
    }

    /** The whole record: 4-byte header and data */
    @Override
    public int computeSize() {
        // For example, 10 data bytes make a 14-byte record.
        return 4 + getDataSize();
    }

    /** Writes the type, the data length and the data at offset */
    @Override
    public int readInto(int offset, byte[] data) {
        // The size is read once, so the length field and the buffer bound agree. For example, 10
        // data bytes give a 14-byte window, and 14 is returned.
        int dataSize = getDataSize();
        ArrayRecordOutput out = new ArrayRecordOutput(data, offset, 4 + dataSize);
        out.writeShort(getSid());
        // The length field holds the data size only, without the 4 header bytes.
        out.writeShort(dataSize);
        writeData(out);
        return out.getWriteIndex() - offset;
    }

    /** Lets a plain writer stand where a record asks for its own kind of output */
    private static final class Forwarding implements DataOutput, RecordOutput {
        private final DataWriter target;

        Forwarding(DataWriter target) {
            this.target = target;
        }

        public void writeByte(int value) {
            target.writeByte(value);
        }

        public void writeShort(int value) {
            target.writeShort(value);
        }

        public void writeInt(int value) {
            target.writeInt(value);
        }

        public void writeLong(long value) {
            target.writeLong(value);
        }

        public void writeDouble(double value) {
            target.writeDouble(value);
        }

        public void write(byte[] bytes) {
            target.write(bytes);
        }

        public void write(byte[] bytes, int offset, int length) {
            target.write(bytes, offset, length);
        }
    }
}
