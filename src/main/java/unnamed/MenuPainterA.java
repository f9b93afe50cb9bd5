/*
 * Holds a table of 33 label strings and 33 int constants, SLOT_0 to SLOT_32. Each constant equals
 * the index in its name, so every constant selects one entry of labels. Most entries alternate
 * between two helper calls, and entries 27 and 28 are string literals.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.MetadataWriter;

public interface MenuPainterA {
    /**
     * As interface fields, labels and the constants are implicitly public, static and final. The
     * array reference is fixed once the interface initialises.
     */
    String[] labels = new String[]{
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K(""), "", "",
            ColorTriangle.decode(""), MetadataWriter.K(""), ColorTriangle.decode(""),
            MetadataWriter.K("")

    };
    /**
     * The constants are listed out of numeric order. Their values, not their position here, select
     * the entry, so SLOT_32 is labels[32], the last element.
     */
    int SLOT_32 = 32;
    int SLOT_19 = 19;
    int SLOT_10 = 10;
    int SLOT_22 = 22;
    int SLOT_17 = 17;
    int SLOT_24 = 24;
    int SLOT_30 = 30;
    int SLOT_23 = 23;
    int SLOT_29 = 29;
    int SLOT_28 = 28;
    int SLOT_2 = 2;
    int SLOT_25 = 25;
    int SLOT_27 = 27;
    int SLOT_7 = 7;
    int SLOT_3 = 3;
    int SLOT_8 = 8;
    int SLOT_20 = 20;
    int SLOT_31 = 31;
    int SLOT_15 = 15;
    int SLOT_26 = 26;
    int SLOT_5 = 5;
    int SLOT_18 = 18;
    int SLOT_1 = 1;
    int SLOT_9 = 9;
    int SLOT_21 = 21;
    int SLOT_13 = 13;
    int SLOT_0 = 0;
    int SLOT_14 = 14;
    int SLOT_11 = 11;
    int SLOT_16 = 16;
    int SLOT_12 = 12;
    int SLOT_4 = 4;
    int SLOT_6 = 6;
}
