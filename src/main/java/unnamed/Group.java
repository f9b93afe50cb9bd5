package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page settings of a sheet: page breaks, header and footer, centering, margins, printer
 * records and the header/footer settings. They may stand in any order in the stream; they are
 * written back in the order below. Header/footer settings that belong to a custom view (a
 * non-empty view id) are kept apart until the views take them.
 */
public final class Group extends Container3 {

    private static final int ROW_BREAKS = 0x001B;
    private static final int COLUMN_BREAKS = 0x001A;
    private static final int HEADER = 0x0014;
    /**
     * Taken from the record class, so the cast in getAttribute matches what is stored.
     */
    private static final int FOOTER = StringAttribute.TYPE_CODE;
    private static final int H_CENTER = 0x0083;
    private static final int V_CENTER = 0x0084;
    private static final int LEFT_MARGIN = 0x0026;
    private static final int RIGHT_MARGIN = 0x0027;
    private static final int TOP_MARGIN = 0x0028;
    private static final int BOTTOM_MARGIN = 0x0029;
    private static final int PRINTER_DATA = 0x004D;
    private static final int PRINT_SETUP = 0x00A1;
    private static final int BITMAP = 0x00E9;
    private static final int PRINT_SIZE = 0x0033;
    private static final int HEADER_FOOTER = Value.TYPE_CODE;

    /** Continues the record before it */
    private static final int CONTINUE = 0x003C;

    /** The records of the block in the order they are written */
    private static final int[] ORDER = {
        ROW_BREAKS, COLUMN_BREAKS, HEADER, FOOTER, H_CENTER, V_CENTER, LEFT_MARGIN, RIGHT_MARGIN,
        TOP_MARGIN, BOTTOM_MARGIN, PRINTER_DATA, PRINT_SETUP, BITMAP, PRINT_SIZE, HEADER_FOOTER
    };

    /** The records of the block by type; the printer data records may come several, with their continuations */
    private final Map<Integer, List<Item>> slots = new HashMap<Integer, List<Item>>();

    /** The header/footer settings of the custom views */
    private final List<Value> members = new ArrayList<Value>();

    public Group(ListCursor cursor) {
        // Reads while the next record belongs to the block; the first record of another type ends
        // it and stays unread.
        while (isKnownOpcode(cursor.currentType())) {
            Item item = cursor.next();
            int type = item.getType();
            // Header/footer settings may come once per view, so they skip the duplicate check.
            if (type == HEADER_FOOTER) {
                addValue((Value) item);
                continue;
            }
            List<Item> slot = slots.get(type);
            // Every other type may appear once; a second one is a format error, except printer
            // data, which may repeat.
            if (slot != null && type != PRINTER_DATA) {
                throw new RecordFormatException(String.valueOf(type));
            }
            slot(type).add(item);
            if (type == PRINTER_DATA) {
                // Continuations are kept in the same list right after their printer data record,
                // so they are written straight after it.
                while (cursor.currentType() == CONTINUE) {
                    slot(type).add(cursor.next());
                }
            }
        }
    }

    /** Whether records of this type belong to the block */
    public static boolean isKnownOpcode(int type) {
        switch (type) {
            case ROW_BREAKS:
            case COLUMN_BREAKS:
            case HEADER:
            case FOOTER:
            case H_CENTER:
            case V_CENTER:
            case LEFT_MARGIN:
            case RIGHT_MARGIN:
            case TOP_MARGIN:
            case BOTTOM_MARGIN:
            case PRINTER_DATA:
            case PRINT_SETUP:
            case BITMAP:
            case PRINT_SIZE:
            case HEADER_FOOTER:
                return true;
        }
        return false;
    }

    /**
     * Any record of the block can start it, since its records may come in any order.
     */
    public static boolean isGroupStart(int type) {
        return isKnownOpcode(type);
    }

    public static boolean startsGroup(int type) {
        return isKnownOpcode(type);
    }

    /** The header/footer settings of the custom views, not yet taken by a view */
    public static List<Value> getMembers(Group group) {
        // Returns the live list, not a copy; callers may take settings out of it.
        return group.members;
    }

    /** Adds header/footer settings: of the sheet (empty view id) or of a custom view */
    public void addValue(Value value) {
        // A setting of the sheet replaces any earlier one, so at most one is kept.
        if (value.isEmpty()) {
            List<Item> slot = slot(HEADER_FOOTER);
            slot.clear();
            slot.add(value);
        } else {
            members.add(value);
        }
    }

    private List<Item> slot(int type) {
        List<Item> slot = slots.get(type);
        if (slot == null) {
            // Capacity one: every type but printer data holds a single record.
            slot = new ArrayList<Item>(1);
            slots.put(type, slot);
        }
        return slot;
    }

    private Item first(int type) {
        List<Item> slot = slots.get(type);
        // Null both for a type never seen and for one cleared by set(type, null).
        return slot == null || slot.isEmpty() ? null : slot.get(0);
    }

    private void set(int type, Item item) {
        List<Item> slot = slot(type);
        slot.clear();
        // A null item leaves an empty list, which writes nothing.
        if (item != null) {
            slot.add(item);
        }
    }

    /** The footer */
    public StringAttribute getAttribute() {
        return (StringAttribute) first(FOOTER);
    }

    public void setAttribute(StringAttribute footer) {
        set(FOOTER, footer);
    }

    /** The header */
    public CommentRecord getCommentRecord() {
        return (CommentRecord) first(HEADER);
    }

    public void setCommentRecord(CommentRecord header) {
        set(HEADER, header);
    }

    @Override
    public void write(NodeWriter writer) {
        // Written in ORDER whatever the read order; types never seen are skipped.
        for (int type : ORDER) {
            List<Item> slot = slots.get(type);
            if (slot == null) {
                continue;
            }
            for (Item item : slot) {
                writer.write(item);
            }
        }
    }
}
