package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A directory of a compound file: its streams and directories by name. What is added or taken
 * out here is added to or taken out of the file too.
 */
public class Directory extends BaseNode implements Reporter, Dumpable {

    private final DirectoryInfo info;
    private final CodestreamReader file;
    /**
     * LinkedHashMap keeps names in the order they were added, which iterator follows.
     */
    private final Map<String, BaseNode> entries = new LinkedHashMap<String, BaseNode>();

    public Directory(DirectoryInfo info, CodestreamReader file, Directory parent) {
        super(info, parent);
        this.info = info;
        this.file = file;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    protected boolean isDeletable() {
        // Only an empty directory can be deleted.
        return entries.isEmpty();
    }

    /** Adds a stream holding the bytes of the input */
    public StreamEntry createStream(String name, InputStream in) throws IOException {
        return addStream(new BlockEntry(name, in, file.getOptions()));
    }

    /** Adds a stream of the size whose bytes the writer gives when the file is written */
    public StreamEntry createStream(String name, int size, EntryWriter writer) throws IOException {
        return addStream(new BlockEntry(name, size, writer, file.getOptions()));
    }

    public StoreStream createEntry(String name, InputStream data) throws IOException {
        return createStream(name, data);
    }

    public StreamEntry addStream(BlockEntry stream) throws IOException {
        EntryHolder holder = stream.getDescriptor();
        // Names are unique within a directory, and a duplicate fails before the file or the stored
        // entry is touched.
        if (entries.containsKey(holder.getName())) {
            throw new IOException(Messages5.decode("") + holder.getName());
        }
        // The block size follows the file options and is set before the stream joins the file.
        stream.setBlockSize(file.getOptions());
        ElementNode node = new ElementNode(holder, this);
        // The stored entry, the file and this map are all updated, with the map last.
        info.addChild(holder);
        file.addSegment(stream);
        entries.put(holder.getName(), node);
        return node;
    }

    /** Adds a directory */
    public Reporter createDirectory(String name) throws IOException {
        // A duplicate name fails before anything is created or added.
        if (entries.containsKey(name)) {
            throw new IOException(Messages5.decode("") + name);
        }
        DirectoryInfo child = new DirectoryInfo(name);
        Directory node = new Directory(child, file, this);
        info.addChild(child);
        file.addAnnotation(child);
        entries.put(name, node);
        return node;
    }

    /** The entry of the name */
    public StoreStream openEntry(String name) throws FileNotFoundException {
        BaseNode node = entries.get(name);
        if (node == null) {
            throw new FileNotFoundException(Messages5.decode("") + name);
        }
        return node;
    }

    /** The bytes of the stream of the name */
    public InputStream getEntry(String name) throws IOException {
        StoreStream node = openEntry(name);
        // A directory of that name is not a stream, so it counts as not found.
        if (!(node instanceof ElementNode)) {
            throw new FileNotFoundException(Messages5.decode("") + name);
        }
        return ((ElementNode) node).getContent().openStream();
    }

    boolean deleteEntry(BaseNode node) {
        // Only the very node held under its name is removed; another node of the same name changes
        // nothing and gives false.
        if (entries.get(node.getDisplayName()) != node) {
            return false;
        }
        // The node leaves the map, the stored entry and the file together.
        entries.remove(node.getDisplayName());
        info.removeChild(node.getHeader());
        file.removeSegment(node);
        return true;
    }

    public void setClassId(byte[] classId) {
        info.setClassId(classId);
    }

    public String getName() {
        return getDisplayName();
    }

    public Object[] getChildren() {
        return new Object[0];
    }

    public boolean hasChildren() {
        return false;
    }

    /** The stored entry, then the entries */
    public Iterator iterator() {
        // A snapshot: later adds or deletes never affect an iterator already taken.
        List<Object> parts = new ArrayList<Object>();
        parts.add(info);
        parts.addAll(entries.values());
        return parts.iterator();
    }
}
