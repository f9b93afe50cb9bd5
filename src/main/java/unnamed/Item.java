package unnamed;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * A single record of a record stream: an {@link Element} with a type.
 * Records give their type under one of several names; asking under any of them gives the
 * value of the one the record defines.
 */
public abstract class Item extends Element implements Cloneable {

    /** The names a record gives its type under; where a record has a getter of its own under one, its type's name comes first */
    private static final String[] TYPE_NAMES = {
        "getSid", "getMagic", "getRecordId", "getClassId", "typeCode", "getTypeId", "getTagId",
        "getTagType", "tagValue", "getCode", "getTypeCode", "getTag", "getOpcode", "getType"
    };

    /**
     * Cached per record class by ClassValue, so the name search runs once per class. It is null
     * when the class defines none of TYPE_NAMES itself.
     */
    private static final ClassValue<Method> TYPE_METHOD = new ClassValue<Method>() {
        @Override
        protected Method computeValue(Class<?> type) {
            return findOwn(type, TYPE_NAMES);
        }
    };

    /** The names a record gives its whole size under; a getter of its own under one comes after */
    private static final String[] SIZE_NAMES = {"computeSize", "getRecordSize", "weight", "getSize"};

    /** The names a record writes itself at an offset of an array under */
    private static final String[] WRITE_NAMES = {"readInto", "read", "writeTo", "copyInto"};

    /**
     * Slot 0 holds the size method and slot 1 the (int, byte[]) write method; computeSize and
     * readInto read these slots.
     */
    private static final ClassValue<Method[]> OWN_METHODS = new ClassValue<Method[]>() {
        @Override
        protected Method[] computeValue(Class<?> type) {
            return new Method[] {
                findOwn(type, SIZE_NAMES),
                findOwn(type, WRITE_NAMES, int.class, byte[].class)
            };
        }
    };

    /** Item and the classes that answer under every name */
    static final Set<Class<?>> BASES = Set.of(Element.class, Item.class, Record3.class);

    static Method findOwn(Class<?> type, String[] names, Class<?>... parameterTypes) {
        return NameLookup.find(type, BASES, names, parameterTypes);
    }

    static Object call(Method method, Object target, Object... args) {
        return NameLookup.call(method, target, args);
    }

    /** The type of this record, 0 if it gives none */
    protected final short recordType() {
        Method method = TYPE_METHOD.get(getClass());
        if (method == null) {
            return 0;
        }
        // The getter may return any Number. Narrowing to short keeps the low 16 bits, so 0x10009
        // gives 9.
        return ((Number) call(method, this)).shortValue();
    }

    /**
     * These four are aliases of recordType under names in TYPE_NAMES.
     */
    public short getType() {
        return recordType();
    }

    public short getTag() {
        return recordType();
    }

    public short getTypeCode() {
        return recordType();
    }

    public short getOpcode() {
        return recordType();
    }

    /** The size of the whole record, 0 if it gives none */
    @Override
    public int computeSize() {
        Method method = OWN_METHODS.get(getClass())[0];
        // Gives 0 when the record class defines no size method of its own.
        return method == null ? 0 : ((Number) call(method, this)).intValue();
    }

    /** Writes the record at offset; gives the number of bytes written (0 if it can't be written) */
    @Override
    public int readInto(int offset, byte[] data) {
        Method method = OWN_METHODS.get(getClass())[1];
        // offset and data are passed on as given, and the count is whatever the record's own
        // method returns.
        return method == null ? 0 : ((Number) call(method, this, offset, data)).intValue();
    }

    public int getRecordSize() {
        return computeSize();
    }

    public int read(int offset, byte[] data) {
        return readInto(offset, data);
    }

    public int getSize() {
        return computeSize();
    }

    public int weight() {
        return computeSize();
    }

    public int writeTo(int offset, byte[] data) {
        return readInto(offset, data);
    }

    public int copyInto(int offset, byte[] data) {
        return readInto(offset, data);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Item implements Cloneable, so this is wrapped as unchecked to keep clone free of
            // checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
