package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns an Inspectable and its parts into indented lines of text.
 */
public final class TreeDumper {

    private TreeDumper() {
    }

    /**
     * @param drillDown whether the parts are shown below the object's own line
     * @param level the indenting of the object's own line
     * @param indent the text put before a line once for each level
     * @return the lines, each ended by a line feed
     */
    public static List dump(Inspectable item, boolean drillDown, int level, String indent) {
        // One entry per object or part; an entry holds several lines when its text has line feeds.
        List<String> lines = new ArrayList<String>();
        // The object's own line always comes first, also when drillDown is false.
        lines.add(indented(level, indent, item.getFormatName()));
        if (drillDown) {
            // A finished object gives its parts from getMetadata(); an unfinished one from its
            // iterator.
            if (item.isFinished()) {
                Object[] parts = item.getMetadata();
                for (int i = 0; i < parts.length; i++) {
                    lines.addAll(dumpPart(parts[i], drillDown, level + 1, indent));
                }
            } else {
                Iterator it = item.iterator();
                while (it.hasNext()) {
                    lines.addAll(dumpPart(it.next(), drillDown, level + 1, indent));
                }
            }
        }
        return lines;
    }

    private static List dumpPart(Object part, boolean drillDown, int level, String indent) {
        // Nested Inspectable parts recurse one level deeper. Other parts print through
        // String.valueOf, so null shows as "null".
        if (part instanceof Inspectable) {
            return dump((Inspectable) part, drillDown, level, indent);
        }
        List<String> lines = new ArrayList<String>();
        lines.add(indented(level, indent, String.valueOf(part)));
        return lines;
    }

    // puts the indent before every line of the text
    private static String indented(int level, String indent, String text) {
        StringBuffer prefix = new StringBuffer();
        for (int i = 0; i < level; i++) {
            prefix.append(indent);
        }
        StringBuffer result = new StringBuffer();
        // The -1 limit keeps inner empty lines, and only the empty piece after a final line feed
        // is dropped. "a\n\nb\n" gives three lines, and an empty text gives one empty line.
        String[] lines = text.split("\n", -1);
        int count = lines.length;
        if (count > 1 && lines[count - 1].length() == 0) {
            count--;
        }
        for (int i = 0; i < count; i++) {
            result.append(prefix).append(lines[i]).append('\n');
        }
        return result.toString();
    }
}
