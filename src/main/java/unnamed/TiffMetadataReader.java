/*
 * Parses a TIFF-structured resource. It reads the header (byte order, magic number 42 and first
 * directory offset) and then walks the chain of image file directories. The header, each field and
 * each directory are reported to a DirectoryHandler, which can stop parts of the walk. Directories
 * pointed to by SUB_IFD, EXIF_IFD and GPS_IFD fields are visited recursively, and strip or tile
 * data is loaded when the handler asks for it. The public read methods differ in which handler
 * they use and in whether an empty result is an error.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TiffMetadataReader extends ByteOrderedBase implements Convertible{
	
	private RangeValue readHeader(InputStream input, Report report) throws CodecException, IOException
	{
		// The two byte-order bytes are read separately and handed to setByteOrder, which fixes how
		// all later multi-byte values are assembled.
		int byteOrder = readByte(TypeAdapter.decode((Object) ""), input, TextDecoder.decode(""));

		int k1value = readByte(TypeAdapter.decode((Object) ""), input, TextDecoder.decode(""));

		setByteOrder(byteOrder,k1value);
		int magicNumber = read2Bytes(TypeAdapter.decode((Object) ""), input, TextDecoder.decode(""));
		// 42 is the fixed TIFF magic number; any other value rejects the resource.
		if(magicNumber != 42)
			throw new CodecException(TypeAdapter.decode((Object) "") + magicNumber);
		int firstIfdOffset = read4Bytes(TextDecoder.decode(""), input, TypeAdapter.decode((Object) ""));
		// After the 8-byte header the stream sits at byte 8, so skipping offset - 8 bytes lands on
		// the first directory; an offset of 8 skips nothing.
		skipBytes(input, firstIfdOffset - 8, TextDecoder.decode(""));
		if(DEBUG)
			System.out.println("");
		return new RangeValue(byteOrder, magicNumber, firstIfdOffset);
	}
	
	public TiffMetadataReader(boolean ignoreErrors)
	{
		this.ignoreErrors = ignoreErrors;
	}


	public void process(ResourceEntry rr, Map hints, Report report, DirectoryHandler traverser) throws CodecException, IOException
	{
		traverse(rr, report, traverser);
	}
	
	private ByteArraySegment readImageData(ResourceEntry rr, ImageDirectory dir) throws CodecException, IOException
	{
		LabelledNode bounds = dir.getImageDataBounds();
		int width = bounds.offset;
		int height = bounds.length;

		// Here width holds the offset and height the length. If they run exactly one byte past the
		// resource end, the length is trimmed by one. Example: resource length 1000, offset 900,
		// length 101 gives 1001, so 100 bytes are read.
		if (width + height == rr.getLength() + 1L) height--;

		byte[] bytes = rr.getBlock(width, height);

		return new ByteArraySegment(width, height, bytes);
	}
	
	public ImageResult readImageChecked(ResourceEntry rr, Map hints, boolean skipThumbnail, Report report) throws CodecException, IOException
	{
		ImageResultHandler traverser = new FilteredResultHandler(skipThumbnail);

		this.process(rr, hints, report, traverser);

		ImageResult ret = traverser.getResult();

		// An empty directory list is an error for this filtered read, unlike readImageTree, which
		// returns whatever was collected.
		if (ret.directories.size() < 1)
			throw new CodecException(TextDecoder.decode(""));

		return ret;
	}
	
	public ImageResult readImageTree(ResourceEntry rr, Map hints, Report report) throws CodecException, IOException
	{
		ImageResultHandler traverser = new ImageResultHandler(hints);

		this.process(rr, hints, report, traverser);

		ImageResult ret = traverser.getResult();

		return ret;
	}
	
	/**
	 * Opens a fresh stream just for the header and always closes it. Close failures are logged
	 * rather than thrown, so they cannot replace the header result or its exception.
	 */
	private RangeValue readHeader(ResourceEntry rr, Report report) throws CodecException, IOException
	{
		InputStream is = null;
		try {
			is = rr.getInputStream();
			return this.readHeader(is, report);
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (Exception e) {
				Log.error(e);
			}
		}

	}
	
	private boolean visitIfd(ResourceEntry rr, int offset, int ifdType, Report report, DirectoryHandler traverser, List ifdOffsets) throws CodecException, IOException
	{
		boolean isSubDir = false;
		return visitIfd(rr, offset, ifdType, report, traverser, isSubDir,
				ifdOffsets);
	}
	
	private boolean visitIfd(ResourceEntry rr, int offset, int ifdType, Report report, DirectoryHandler traverser, boolean isSubDir, List ifdOffsets) throws CodecException, IOException
	{
		Number ifdOffset = new Integer(offset);
		// An offset seen before returns false at once, which breaks cycles and repeats in the
		// directory links. For a sub-directory, that false makes the caller drop the pointing
		// field. The offset is recorded before reading, so a directory pointing to itself is also
		// caught.
		if (ifdOffsets.contains(ifdOffset)) {
			return false;
		}
		ifdOffsets.add(ifdOffset);

		InputStream is = null;

		try {
			is = rr.getInputStream();

			// Each visit opens its own stream and skips from the start to its offset, so recursive
			// visits never share a read position.
			if (offset > 0)
				is.skip(offset);

			ArrayList fields = new ArrayList();

			// An offset at or past the end ends this branch quietly; returning true lets the rest
			// of the walk continue.
			if (offset >= rr.getLength()) {
				return true;
			}

			int count = 0;
			try {
				count = read2Bytes(TypeAdapter.decode((Object) ""), is, TextDecoder.decode(""));
			} catch (IOException e) {
				if (this.ignoreErrors) throw e;
				else return true;
			}
			for (int i = 0; i < count; i++) {
				int tag = read2Bytes("Tag", is, TypeAdapter.decode((Object) ""));
				int type = read2Bytes(TextDecoder.decode(""), is, TypeAdapter.decode((Object) ""));
				int componentCount = read4Bytes(TextDecoder.decode(""), is, TypeAdapter.decode((Object) ""));
				// Each 12-byte entry holds a tag, a type, a component count and a 4-byte value
				// field. The value bytes are kept raw alongside their int reading.
				byte[] value = readBytes(TextDecoder.decode(""), 4, is, TypeAdapter.decode((Object) ""));
				int valueLength = toInt(TextDecoder.decode(""), value);
				// Tag-0 entries are fully consumed before being skipped, so the next entry stays
				// aligned; the index i still counts them.
				if (tag == 0) {
					continue;
				}
				FieldValue field = new FieldValue(tag, ifdType, type, componentCount, valueLength,
						value, getByteOrder());
				field.setIndex(i);
				field.loadValue(rr);
				fields.add(field);
				boolean keepGoing = traverser.visitField(field);
				// A false from visitField ends this directory before it is built or passed to
				// visitDirectory, so neither its sub-directories nor its next directory are
				// followed.
				if (!keepGoing)
					return true;
			}

			// The 4-byte value after the entries links to the next directory in the chain; 0 ends
			// the chain.
			int nextIfdOffset = read4Bytes(TypeAdapter.decode((Object) ""), is, TextDecoder.decode(""));

			ImageDirectory currentDir = new ImageDirectory(ifdType, fields, offset, nextIfdOffset);
			// Image data is read only when the handler wants it. Tiled data is turned into a
			// TileDecoder, and getImageDataBounds yields one block of bytes.
			if (traverser.wantsImageData()) {
				if (currentDir.hasTiledData()) {
					TileDecoder decoder = readTiledImageData(rr, currentDir);
					currentDir.setTileDecoder(decoder);
				}

				if (currentDir.hasImageData()) {
					ByteArraySegment segment = this.readImageData(rr, currentDir);
					currentDir.setImageData(segment);
				}
			}

			boolean keepGoing = traverser.visitDirectory(currentDir);
			if (!keepGoing)
				return true;

			if (traverser.wantsSubDirectories()) {
				// follow the sub-directory tags; those pointing at an already visited offset are dropped
				List subdirFieldsToRemove = new ArrayList();
				for (int i = 0; i < fields.size(); i++) {
					FieldValue field = (FieldValue) fields.get(i);
					if (field.tag == ((EntryKey)Convertible.SUB_IFD).key || field.tag == ((EntryKey)Convertible.EXIF_IFD).key || field.tag == ((EntryKey)Convertible.GPS_IFD).key) {
						int subDirOffset = ((Number)field.getValue()).intValue();
						int tmpIfdType;
						// Sub-directories get negative types: -4 for SUB_IFD, -2 for EXIF_IFD and
						// -3 for GPS_IFD. Main-chain directories count up 0, 1, 2 and so on.
						if (field.tag == ((EntryKey) Convertible.SUB_IFD).key)
							tmpIfdType = -4;
						else if (field.tag == ((EntryKey)Convertible.EXIF_IFD).key)
							tmpIfdType = -2;
						else if (field.tag == ((EntryKey)Convertible.GPS_IFD).key)
							tmpIfdType = -3;
						else
							throw new CodecException(TypeAdapter.decode((Object) ""));
						// Passing isSubDir as true stops a sub-directory from following its own
						// next-directory link.
						keepGoing = this.visitIfd(rr, subDirOffset, tmpIfdType, report, traverser,true, ifdOffsets);
						if (!keepGoing)
							subdirFieldsToRemove.add(field);
					}
				}
				fields.removeAll(subdirFieldsToRemove);
			}

			// Only main-chain directories follow the next offset, each one with an ifdType one
			// higher than the last.
			if(!isSubDir && currentDir.nextOffset > 0)
				this.visitIfd(rr, currentDir.nextOffset, ifdType + 1, report, traverser, ifdOffsets);


			return true;
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (Exception e) {
				Log.error(e);
			}
		}
	}
	
	private void traverse(ResourceEntry rr, Report report, DirectoryHandler traverser) throws CodecException, IOException
	{
		RangeValue header = this.readHeader(rr, report);
		// A handler that rejects the header stops the walk before any directory is read.
		boolean xxx = traverser.visitHeader(header);
		if(!xxx) return;

		// thirdValue holds the first directory offset, the third value that readHeader passed to
		// RangeValue.
		int firstIfdOffset = header.thirdValue;
		int ifdType = 0;

		// One visited-offset list is shared by the whole walk, main chain and sub-directories
		// alike.
		List ifdOffsets = new ArrayList();
		this.visitIfd(rr, firstIfdOffset, ifdType, report, traverser, ifdOffsets);
	}
	
	/**
	 * Works like readImageChecked but calls traverse directly and takes no hints.
	 */
	public ImageResult readImageSimple(ResourceEntry rr, boolean skipThumbnail, Report report) throws CodecException, IOException
	{
		ImageResultHandler traverser = new FilteredResultHandler(skipThumbnail);

		this.traverse(rr, report, traverser);

		ImageResult ret = traverser.getResult();

		if (ret.directories.size() < 1)
			throw new CodecException(TypeAdapter.decode((Object) ""));

		return ret;
	}
	
	private TileDecoder readTiledImageData(ResourceEntry rr, ImageDirectory dir) throws CodecException, IOException
	{
		// Every strip or tile is loaded up front from its bounds. Stripped layouts need
		// ROWS_PER_STRIP, tiled ones need TILE_WIDTH and TILE_LENGTH, and a missing field throws
		// CodecException.
		ArrayList bounds = dir.getStripBounds();
		ByteSegment[] strips = new ByteSegment[bounds.size()];
		for (int i = 0; i < bounds.size(); i++) {
			LabelledNode bounds2 = (LabelledNode) bounds.get(i);
			byte[] bytes = rr.getBlock(bounds2.offset, bounds2.length);
			strips[i] = new ByteSegment(bounds2.offset, bounds2.length, bytes);
		}

		if (dir.isStripped()) {

			FieldValue f_rowsPerStrip = dir.findField(ROWS_PER_STRIP);
			if(null == f_rowsPerStrip)
				throw new CodecException(TextDecoder.decode(""));
			int rowsPerStrip = f_rowsPerStrip.getIntValue();
			return new StripLayoutA(strips, rowsPerStrip);
		} else {
			FieldValue f_tileWidth = dir.findField(TILE_WIDTH);
			if(null == f_tileWidth)
				throw new CodecException(TypeAdapter.decode((Object) ""));
			int tileWidth = f_tileWidth.getIntValue();
			FieldValue f_tileHeight = dir.findField(TILE_LENGTH);
			if(null == f_tileHeight)
				throw new CodecException(TextDecoder.decode(""));
			int tileHeight = f_tileHeight.getIntValue();
			return new ComponentSet(strips, tileWidth, tileHeight);
		}
	}
	/**
	 * Set only by the constructor; it decides whether a failed read of a directory's entry count
	 * is rethrown.
	 */
	private final boolean ignoreErrors;
}
