package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The directories of a TIFF file to be written, one of each type.
 */
public class TiffDirectories implements Convertible {

    public final int byteOrder;
    /**
     * Holds at most one ClassBuilder per attributeId; add keeps that rule.
     */
    private final List directories = new ArrayList();

    public TiffDirectories(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public List getDirectories() {
        // Returns a copy, so changes to the returned list do not reach this one.
        return new ArrayList(directories);
    }

    /** The directory of that type, or null. */
    public ClassBuilder getDirectory(int type) {
        // Linear search that stops at the first match.
        for (int i = 0; i < directories.size(); i++) {
            ClassBuilder directory = (ClassBuilder) directories.get(i);
            if (directory.attributeId == type)
                return directory;
        }
        return null;
    }

    public void add(ClassBuilder directory) throws FormatException {
        // A second directory of the same type throws, and nothing is added.
        if (null != getDirectory(directory.attributeId))
            throw new FormatException(TileDecoder.decode("") + directory.attributeId);
        directories.add(directory);
    }

    private ClassBuilder addDirectory(int type) throws FormatException {
        ClassBuilder directory = new ClassBuilder(type);
        add(directory);
        return directory;
    }

    /** Adds the first image directory. */
    public ClassBuilder addRootDirectory() throws FormatException {
        return addDirectory(0);
    }

    /** Adds the EXIF sub directory. */
    public ClassBuilder addImageFileDirectory() throws FormatException {
        // The EXIF sub directory uses type -2, the root directory type 0.
        return addDirectory(-2);
    }

    /** The parts of all the directories in writing order, the writer's first directory first. */
    public List collectEntries(ChunkWriter writer) throws FormatException {
        List result = new ArrayList();
        // The writer's target comes first. The loop skips it by identity so its parts appear only
        // once, and they come first even if the target was never added.
        result.addAll(writer.target.collectParts(writer));
        for (int i = 0; i < directories.size(); i++) {
            ClassBuilder directory = (ClassBuilder) directories.get(i);
            if (directory != writer.target)
                result.addAll(directory.collectParts(writer));
        }
        return result;
    }
}
