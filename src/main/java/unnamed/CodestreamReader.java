/*
 * Holds a tree of storages and byte streams that can be read from an input stream or built up
 * entry by entry, and written back out as one block-structured file. The stream constructor reads
 * the header, the block lists and the directory table, then walks the directory entries with
 * addSegments to rebuild the tree under the lazily created root Directory. The write method
 * reserves start blocks for the owners in a fixed order, lays them out, builds the header and its
 * DIFAT blocks, and writes the parts in that same order. headerInfo and segments must change
 * together, which addSegment and removeSegment do.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CodestreamReader implements Inspectable {

    private static final LeveledLogger LOGGER = LoggerRegistry.getLogger(CodestreamReader.class);

    /**
     * Stays null until the first getDecoder call, so the stream constructor can replace headerInfo
     * before the root is built from it.
     */
    private Directory decoderCache;

    /**
     * Table of directory entries, laid out and written as its own run of blocks.
     */
    private DirectoryTable headerInfo;

    /**
     * Stream entries, in the order they are given blocks and written.
     */
    private List segments;

    /**
     * Block size settings; the stream constructor replaces the defaults with those the header
     * reports.
     */
    private BlockSizeInfo options;

    /**
     * Logs an error for streams that support mark, other than ByteArrayInputStream, and then
     * closes the stream.
     */
    private void closeQuietly(InputStream in, boolean success) {
        if (in.markSupported() && !(in instanceof ByteArrayInputStream)) {
            String message = XmpPath.decode("") + in.getClass().getName() + FallbackNumberFormat.decode("") + XmpPath.decode("") + FallbackNumberFormat.decode("") + XmpPath.decode("");
            LOGGER.logMessage(LeveledLogger.LEVEL_ERROR, message);
        }
        // A close failure after a successful read is rethrown unchecked; after a failed read it is
        // only printed, so the exception already leaving the caller's try block is not replaced.
        try {
            in.close();
        } catch (IOException ex) {
            if (success) {
                throw new RuntimeException(ex);
            }
            ex.printStackTrace();
        }
    }

    public StreamEntry decodeStream(InputStream imageStream, String streamName) throws IOException {
        return getDecoder().createStream(streamName, imageStream);
    }

    /**
     * Registers the stream both for block layout and in the directory table, so write both places
     * it and describes it.
     */
    public void addSegment(BlockEntry segment) {
        this.segments.add(segment);
        this.headerInfo.addEntry(segment.getDescriptor());
    }

    public void write(OutputStream out) throws IOException {
        this.headerInfo.prepare();
        BlockWriter blockWriter = new BlockWriter(this.options, this.segments, this.headerInfo.getRoot());
        Assembler assembler = new Assembler(this.options);
        // Reservation order is segments, directory table, small-block writer, then its table; an
        // owner needing zero blocks gets no start block, so owners needing 3, 0 and 2 blocks cause
        // only reserveSlots(3) and reserveSlots(2).
        List blocks = new ArrayList();
        blocks.addAll(this.segments);
        blocks.add(this.headerInfo);
        blocks.add(blockWriter);
        blocks.add(blockWriter.getTable());
        Iterator it = blocks.iterator();
        while (it.hasNext()) {
            BlockOwner owner = (BlockOwner) it.next();
            int count = owner.countBlocks();
            if (count != 0) {
                owner.setStartBlock(assembler.reserveSlots(count));
            }
        }
        // The total from layout and the assembler's own block count size the DIFAT blocks the
        // header builds.
        int totalBlocks = assembler.layout();
        CompoundFileHeader header = new CompoundFileHeader(this.options);
        PackedIntBlocks[] difatBlocks = header.buildDifat(assembler.getBlockCount(), totalBlocks);
        // The header records where the directory and the small-block table start and how many
        // small blocks there are.
        header.setDirectoryStart(this.headerInfo.getStartBlock());
        header.setMiniFatStart(blockWriter.getTable().getStartBlock());
        header.setMiniFatCount(blockWriter.getBlockCount());
        // Header first, then the parts in the same order their blocks were reserved, with the
        // assembler and the DIFAT blocks last.
        List writables = new ArrayList();
        writables.add(header);
        writables.addAll(this.segments);
        writables.add(this.headerInfo);
        writables.add(blockWriter);
        writables.add(blockWriter.getTable());
        writables.add(assembler);
        for (int i = 0; i < difatBlocks.length; i++) {
            writables.add(difatBlocks[i]);
        }
        it = writables.iterator();
        while (it.hasNext()) {
            Writable writable = (Writable) it.next();
            writable.writeTo(out);
        }
    }

    /**
     * Reads the file named by the first argument into a tree and writes it again to the second;
     * any other argument count prints a usage line and exits with status 1.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println(FallbackNumberFormat.decode(""));
            System.exit(1);
        }
        FileInputStream input = new FileInputStream(args[0]);
        FileOutputStream output = new FileOutputStream(args[1]);
        new CodestreamReader(input).write(output);
        input.close();
        output.close();
    }

    public Reporter getFile(String fileName) throws IOException {
        return getDecoder().createDirectory(fileName);
    }

    public StreamEntry decodeRegion(String streamName, int resolution, EntryWriter region) throws IOException {
        return getDecoder().createStream(streamName, resolution, region);
    }

    public Directory getDecoder() {
        if (this.decoderCache == null) {
            this.decoderCache = new Directory(this.headerInfo.getRoot(), this, null);
        }
        return this.decoderCache;
    }

    public boolean isFinished() {
        return this.getDecoder().isFinished();
    }

    public static InputStream wrapStream(InputStream pushbackStream) {
        return new NonClosingInputStream(pushbackStream);
    }

    public BlockSizeInfo getOptions() {
        return this.options;
    }

    public String getFormatName() {
        return XmpPath.decode("");
    }

    public Object[] getMetadata() {
        if (this.isFinished()) {
            return this.getDecoder().getMetadata();
        }
        return new Object[0];
    }

    public int getNumberOfLayers() {
        return this.options.getBlockSize();
    }

    public InputStream getProperty(String propertyName) throws IOException {
        return this.getDecoder().getEntry(propertyName);
    }

    /**
     * Starts an empty tree with the standard block sizes and a directory table built for them.
     */
    public CodestreamReader() {
        this.options = StorageDefaults.STANDARD;
        this.headerInfo = new DirectoryTable(this.options);
        this.segments = new ArrayList();
        this.decoderCache = null;
    }

    /**
     * Recursively rebuilds the tree: container entries become subdirectories carrying their class
     * id, with their children added beneath them, and other entries become BlockEntry streams in
     * the current directory. A null parent stands for the root from getDecoder.
     */
    private void addSegments(BlockList smallBlockSource, BlockList bigBlockSource, Iterator entries, Directory parent, int directoryStart) throws IOException {
        while (entries.hasNext()) {
            StorageEntry entry = (StorageEntry) entries.next();
            String name = entry.getName();
            Directory dir = parent == null ? this.getDecoder() : parent;
            if (entry.isContainer()) {
                Directory subDir = (Directory) dir.createDirectory(name);
                subDir.setClassId(entry.getClassId());
                this.addSegments(smallBlockSource, bigBlockSource, ((DirectoryInfo) entry).getChildren(), subDir, directoryStart);
            } else {
                int startBlock = entry.getStartBlock();
                int size = entry.getSize();
                BlockEntry stream = null;
                // Compact entries read their chunks from the small-block source, others from the
                // file's big blocks; both also pass directoryStart and keep the entry's declared
                // size.
                if (entry.isCompact()) {
                    stream = new BlockEntry(name, smallBlockSource.readChunks(startBlock, directoryStart), size);
                } else {
                    stream = new BlockEntry(name, bigBlockSource.readChunks(startBlock, directoryStart), size);
                }
                dir.addStream(stream);
            }
        }
    }

    public Iterator iterator() {
        if (!this.isFinished()) {
            return this.getDecoder().iterator();
        }
        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * Peeks at the first 8 bytes and compares the value LongField builds from them with a fixed
     * constant. The bytes are pushed back or the mark is reset, so the stream is left where it
     * started; a PushbackInputStream needs room for 8 pushed-back bytes, and other streams need
     * mark and reset support.
     */
    public static boolean isJpeg2000Signature(InputStream i) throws IOException {
        i.mark(8);
        byte[] b = new byte[8];
        StreamUtils.readFully(i, b);
        LongField s = new LongField(0, b);
        if (i instanceof PushbackInputStream) {
            PushbackInputStream p = (PushbackInputStream) i;
            p.unread(b);
        } else {
            i.reset();
        }
        return s.getValue() == -2226271756974174256L;
    }

    public CodestreamReader(InputStream stream) throws IOException {
        this();
        boolean success = false;
        HeaderReader jp2BoxReader;
        ChunkListReader fileBlockReader;
        try {
            jp2BoxReader = new HeaderReader(stream);
            // Must happen before any getDecoder call, since the cached root is built from whatever
            // headerInfo holds at that moment.
            this.options = jp2BoxReader.getOptions();
            this.headerInfo = new DirectoryTable(this.options);
            fileBlockReader = new ChunkListReader(stream, this.options);
            success = true;
        } finally {
            this.closeQuietly(stream, success);
        }
        // the chain itself is not kept; only its construction over fileBlockReader is needed
        new SectorChain(jp2BoxReader.getOptions(), jp2BoxReader.getFatCount(), jp2BoxReader.getFatArray(), jp2BoxReader.getDifatCount(), jp2BoxReader.getDifatStart(), fileBlockReader);
        // The stream is closed by now, so from here on only what jp2BoxReader and fileBlockReader
        // already hold is used; the directory is read starting at the block the header names.
        DirectoryTable entryTable = new DirectoryTable(this.options, jp2BoxReader.getDirectoryStart(), fileBlockReader);
        // The small-block source comes from ComponentFactory, built from the directory root and
        // the mini table start.
        this.addSegments(ComponentFactory.createComponent(this.options, fileBlockReader, entryTable.getRoot(), jp2BoxReader.getMiniFatStart()), fileBlockReader, entryTable.getRoot().getChildren(), null, jp2BoxReader.getDirectoryStart());
        // The root directory takes the class id of the directory's own root entry.
        this.getDecoder().setClassId(entryTable.getRoot().getClassId());
    }

    public void addAnnotation(DirectoryInfo annotation) {
        this.headerInfo.addEntry(annotation);
    }

    /**
     * Drops the entry from the table, and a stream node also drops its content from segments so
     * write no longer lays it out.
     */
    public void removeSegment(BaseNode ch) {
        this.headerInfo.removeEntry(ch.getInfo());
        if (ch.isStream()) {
            this.segments.remove(((ElementNode) ch).getContent());
        }
    }
}
