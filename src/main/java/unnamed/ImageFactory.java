/*
 * Creates FileEntry values from records in a RecordSource, with a RecordReader built on that same
 * source. Factories come only from create, which accepts only FileSource descriptors. readRecord
 * looks up an item and turns it into an entry by its type code. linkAll passes the readers of
 * several factories to RecordLinker together.
 */
package unnamed;

public final class ImageFactory {
	private RecordSource source;
	private RecordReader reader;

	public void addRecord(String path, int linkType, int id, FileEntry entry) {
		RecordContainer container = this.source.createContainer(path, linkType, id);
		container.setEntry(entry);
		this.reader.addContainer(container);
	}

	private ImageFactory(NativeSource source, PasswordProvider password, Encryption enc) {
		this.source = new RecordSource(source);
		// The reader is given the same RecordSource the factory uses, so containers added through
		// addRecord and items resolved in readRecord share one source.
		this.reader = new RecordReader(this.source, password, enc);
	}

	public FileEntry readRecord(String path, int linkType, int id) {
		RecordItem item = this.source.lookup(path, linkType, id);
		// Type codes 0, 1, 4 and 5 become int, float, boolean and string entries; 2 is resolved
		// through the reader; 3 yields null; any other code throws IllegalStateException.
		switch (item.getType()) {
			case 0:
				return new IntEntry(item.getIntValue());
			case 1:
				return new FloatEntry(item.getFloatValue());
			case 2:
				return this.reader.resolve(item);
			case 3:
				return null;
			case 4:
				return BoolValue.valueOf(item.getBooleanValue());
			case 5:
				return StringEntry.valueOf(item.getStringValue());
		}
		throw new IllegalStateException(EncodeException.decode("") + item.getType() + TextBank.decode(""));
	}

	public static ImageFactory create(SourceDescriptor source, PasswordProvider password) {
		return create(source, password, null);
	}

	public static void linkAll(String[] childPaths, ImageFactory[] factories) {
		RecordReader[] refReaders = new RecordReader[factories.length];
		// Readers are gathered in the same order as the factories array, so RecordLinker receives
		// them in that order alongside childPaths.
		for ( int i = 0; i < refReaders.length; i++ ) {
			refReaders[i] = factories[i].reader;
		}
		RecordLinker.link(childPaths, refReaders);
	}

	public static ImageFactory create(SourceDescriptor source, PasswordProvider password, Encryption enc) {
		return new ImageFactory(toNative(source), password, enc);
	}

	public void setSource(SourceDescriptor source) {
		this.source.setSource(source);
	}

	private static NativeSource toNative(SourceDescriptor source) {
		// Only FileSource descriptors can be converted; any other descriptor class throws
		// IllegalArgumentException.
		if ( source instanceof FileSource ) {
			return NativeSources.fromFile((FileSource) source);
		}
		throw new IllegalArgumentException(EncodeException.decode("") + source.getClass().getName() + TextBank.decode(""));
	}
}
