/*
 * An entry table reporting type code 26, whose clone rebuilds its entries in a new instance.
 */
package unnamed;

import java.util.Iterator;

public final class DictionaryObject
extends EntryTable {
    public static final short TYPE_CODE = 26;

    @Override
    public short getTypeCode() {
        return 26;
    }

    @Override
    public Object clone() {
        // Each triple from the iterator is re-inserted with putEntry into a new empty table, in
        // iteration order.
        EntryTable table = new DictionaryObject();
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            TripleIndexRecord tripleIndexRecord = (TripleIndexRecord)iterator.next();
            table.putEntry(tripleIndexRecord.firstValue, tripleIndexRecord.secondValue, tripleIndexRecord.thirdValue);
        }
        return table;
    }

    public DictionaryObject() {
    }

    public DictionaryObject(TokenReader tokenReader) {
        super(tokenReader);
    }
}
