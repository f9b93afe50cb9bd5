package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A string as the records store it: the characters, the style runs over them (each a start offset
 * and a style index) and the extra bytes some strings carry after the runs.
 */
public class Block implements Comparable<Block>, Cloneable {

    private static final int WIDE = 0x01;
    private static final int EXTENDED = 0x04;
    private static final int RICH = 0x08;

    private String text;
    private List<VersionPair> runs;
    private byte[] extended;

    public Block(String text) {
        this.text = text;
    }

    /** Reads the character count, the flags, the run count and extra length where flagged, the characters, the runs and the extra bytes */
    public Block(TokenReader in) {
        int count = in.readUnsignedShort();
        int flags = in.readUnsignedByte();
        // Follows the record order: run count, then extra length, each read only when its flag bit
        // is set.
        int runCount = (flags & RICH) != 0 ? in.readUnsignedShort() : 0;
        int extendedLength = (flags & EXTENDED) != 0 ? in.readInt() : 0;
        // WIDE picks two-byte characters, otherwise the compressed form; either way count
        // characters are read.
        text = (flags & WIDE) != 0 ? in.readUnicodeString(count) : in.readCompressedString(count);
        if (runCount > 0) {
            runs = new ArrayList<VersionPair>(runCount);
            for (int i = 0; i < runCount; i++) {
                // Each run is a start offset and a style index, read as two shorts.
                runs.add(new VersionPair(in.readShort(), in.readShort()));
            }
        }
        if (extendedLength > 0) {
            extended = new byte[extendedLength];
            in.readFully(extended);
        }
    }

    public String getText() {
        return text;
    }

    public String text() {
        return text;
    }

    public int length() {
        return text.length();
    }

    public int runCount() {
        return runs == null ? 0 : runs.size();
    }

    public VersionPair runAt(int index) {
        return runs.get(index);
    }

    /** Adds a run, keeping the runs in order of their start; a run starting where one starts replaces it */
    public void add(VersionPair run) {
        if (runs == null) {
            runs = new ArrayList<VersionPair>();
        }
        int i = 0;
        // A linear scan that relies on the runs already being sorted by start, as this method
        // keeps them.
        while (i < runs.size() && runs.get(i).getMajor() < run.getMajor()) {
            i++;
        }
        if (i < runs.size() && runs.get(i).getMajor() == run.getMajor()) {
            runs.set(i, run);
        } else {
            runs.add(i, run);
        }
    }

    /** The runs, which may be removed through it; null when there are none */
    public Iterator<VersionPair> iterator() {
        return runs == null ? null : runs.iterator();
    }

    /** Drops each run whose style repeats the one before it */
    public void merge() {
        if (runs == null) {
            return;
        }
        // Needs the runs in start order. For example, (0,1),(5,1),(9,2) becomes (0,1),(9,2).
        Iterator<VersionPair> it = runs.iterator();
        VersionPair previous = null;
        while (it.hasNext()) {
            VersionPair run = it.next();
            if (previous != null && previous.getMinor() == run.getMinor()) {
                it.remove();
            } else {
                previous = run;
            }
        }
    }

    /** Writes the string as it is read, the header and characters going on in a new block when one fills */
    public void write(BlockWriter2 out) {
        int runCount = runCount();
        int extendedLength = extended == null ? 0 : extended.length;
        out.writeTaggedString(text, runCount, extendedLength);
        for (int i = 0; i < runCount; i++) {
            // A run is 4 bytes, and room for all of it is asked for before each one.
            out.ensureRoom(4);
            runs.get(i).writeTo(out);
        }
        if (extendedLength > 0) {
            out.write(extended);
        }
    }

    @Override
    public Object clone() {
        Block copy = new Block(text);
        if (runs != null) {
            // A deep copy, so the copy's runs and extra bytes can change without touching this
            // block.
            copy.runs = new ArrayList<VersionPair>();
            for (VersionPair run : runs) {
                copy.runs.add(new VersionPair(run.getMajor(), run.getMinor()));
            }
        }
        if (extended != null) {
            copy.extended = extended.clone();
        }
        return copy;
    }

    /** By text, then by run count, then run by run */
    public int compareTo(Block other) {
        // The extra bytes take no part in the order.
        int result = text.compareTo(other.text);
        if (result != 0) {
            return result;
        }
        int count = runCount();
        if (count != other.runCount()) {
            // Both counts are non-negative, so the difference cannot overflow.
            return count - other.runCount();
        }
        for (int i = 0; i < count; i++) {
            result = runs.get(i).compareTo(other.runs.get(i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Block)) {
            return false;
        }
        Block other = (Block) obj;
        // Also needs equal extra bytes, which compareTo leaves out. Arrays.equals treats two nulls
        // as equal.
        return compareTo(other) == 0 && Arrays.equals(extended, other.extended);
    }

    @Override
    public int hashCode() {
        // Uses text only: blocks that are equal always share their text, so their hashes agree.
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
