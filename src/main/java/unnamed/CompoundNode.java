package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A compound node is an implementation of <code>{@link Container3}</code>. It is read from a
 * cursor as a start marker, followed by items and <code>{@link Group}</code>s, up to an end marker.
 * Values of type 2204 that follow a group are added to that group.
 */
public final class CompoundNode extends Container3 {

    /** This is at the beginning of each chunk. */
    private final StartMarker header;

    /**
     * These are the children of this node, items as well as groups.
     */
    private final List<Element> children;

    /**
     * This field holds the group read from the cursor, if any.
     */
    private Group currentGroup;

    /**
     * Constructor for CompoundNode. Reads the start marker, the children and the end marker
     * from the cursor.
     *
     * @param cursor ListCursor
     */
    public CompoundNode(ListCursor cursor) {
        header = (StartMarker)cursor.next();

        // read the child items or groups
        List list = new ArrayList<>();

        // read until the end marker is reached
        while (cursor.currentClass() != EndMarker.class) {
            if (Group.startsGroup(cursor.currentType())) {
                if (currentGroup != null) {
                    if (cursor.currentType() == 2204) {
                        // add the value to the current group
                        currentGroup.addValue((Value)cursor.next());
                    } else {
                        throw new IllegalStateException(ErrorMessages.decode(""));
                    } // if
                } else {
                    // create a group from the cursor
                    currentGroup = new Group(cursor);
                    list.add(currentGroup);
                } // if
            } else {
                list.add(cursor.next());
            } // if
        } // while

        children = list;

        // ensure we got the terminating tag
        Item th = cursor.next();
        if (!(th instanceof EndMarker)) {
            throw new IllegalStateException(DiscreteAlphaIndexColorModel.K(""));
        } // if
    } // CompoundNode(ListCursor)

    /**
     * Writes the start marker, all children and the end marker. Children that are
     * <code>{@link Container3}</code>s write themselves. Nothing is written if there are no children.
     * 
     * @param writer node writer
     */
    @Override
    public void write(NodeWriter writer) {
        if (children.isEmpty()) {
            return;
        } // if

        writer.write(header);

        for (int index = 0; index < children.size(); index++) {
            Element child = children.get(index);

            if (child instanceof Container3) {
                Container3 container = (Container3)child;

                container.write(writer);
            } else {
                writer.write((Item)child);
            } // if
        } // for

        writer.write(EndMarker.END);
    } // writeChildren(NodeWriter)
} // class CompoundNode
