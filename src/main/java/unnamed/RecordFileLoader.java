/*
 * Reads a binary file of fixed-size records into a TabPainterA of a class chosen by the caller.
 * The file has an 80-byte header, a little-endian record count, and then one 50-byte record per
 * facet. All bytes pass through one shared 12-byte buffer, which readInt and readFloat decode.
 * Errors are printed rather than thrown, and the caller receives the object created so far, or
 * null.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class RecordFileLoader{
	
	/**
	 * Scratch space shared by every read, so one loader must not parse two streams at once.
	 */
	private byte[] buffer = (new byte[12]);
	private static final int BUFFER_SIZE = 1024 * 32;
	public static final Class<? extends TabPainterA> primaryType = DefaultModel.class;
	public static final Class<? extends TabPainterA> secondaryType = AlternateModel.class;
	
	private final int toUnsigned(byte val)
	{
		return val < 0 ? (int)val + 256 : (int)val;
	}

	public TabPainterA loadFile(String fileName, Class<? extends TabPainterA> type)
	{
		return loadFile(fileName, BUFFER_SIZE, type);
	}

	private final int readInt()
	{
		// Assembles the first four buffered bytes little-endian: bytes 01 02 00 00 give 0x0201 =
		// 513.
		return (((int)toUnsigned(buffer[0])) | ((int)toUnsigned(buffer[1])) << 8 | ((int)toUnsigned(buffer[2])) << 16 | ((int)toUnsigned(buffer[3])) << 24);
	}

	public TabPainterA parseStream(InputStream is, String name, int bufferSize, Class<? extends TabPainterA> type)
	{
		return parseStream(is, name, bufferSize, type, Long.MAX_VALUE);
	}

	private TabPainterA parseStream(InputStream is, String name, int bufferSize, Class<? extends TabPainterA> type, long dataLength)
	{
		TabPainterA primary = null;

		try {
			DataInputStream dis = new DataInputStream(new BufferedInputStream(is, bufferSize));

			// Skips the 80-byte header one byte at a time.
			for(int i = 0; i < 80; i++)
				dis.read();

			dis.read(buffer, 0, 4);
			int offset = this.readInt();
			// Bounds the count by what the data can hold: 84 header bytes, then 50 bytes per
			// facet, so a 584-byte file allows at most 10. With the default Long.MAX_VALUE, only
			// negative counts are rejected.
			if (offset < 0 || offset > (dataLength - 84) / 50)
				throw new IOException("Invalid facet count: " + offset);
			primary = type.newInstance();
			primary.init(name, offset, offset);
			Point3D normal = new Point3D();
			Point3D a = new Point3D();
			Point3D b = new Point3D();

			for(int i = 0; i < offset; i++)
			{
				// Each 50-byte record is 12 skipped bytes, then three points of 12 bytes, then 2
				// skipped trailing bytes.
				dis.readFully(buffer, 0, 12);
				readVertex(dis, normal);
				readVertex(dis, a);
				readVertex(dis, b);
				// Points are passed as normal, b, a, so the second and third points read swap
				// places.
				primary.addFacet(normal, b, a);
				dis.readFully(buffer, 0, 2);
			}

			primary.finish();

		} catch (IOException e) {

			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return primary;
	}

	public TabPainterA loadFile(String fileName, int bufferSize, Class<? extends TabPainterA> type)
	{
		TabPainterA ret = null;

		try {
			File file = new File(fileName);
			InputStream is = IoUtils2.openInputStream(file);
			// For anything that is not a regular file the length is unknown, so the count check
			// falls back to rejecting only negatives.
			long dataLength = file.isFile() ? file.length() : Long.MAX_VALUE;
			// Names the result after the text following the last '/', or after the whole path if
			// there is none.
			ret = parseStream(is, fileName.substring(fileName.lastIndexOf('/') + 1), bufferSize, type, dataLength);
		} catch (IOException e) {

			e.printStackTrace();
		}

		return ret;
	}

	private final float readFloat()
	{
		return Float.intBitsToFloat(this.readInt());
	}

	public TabPainterA parseStream(InputStream is, String string, Class<? extends TabPainterA> type)
	{
		return parseStream(is, string, BUFFER_SIZE, type);
	}

	private Point3D readVertex(DataInputStream dis, Point3D ret) throws IOException{
		dis.readFully(buffer, 0, 4);
		ret.x = readFloat();
		dis.readFully(buffer, 0, 4);
		ret.y = readFloat();
		dis.readFully(buffer, 0, 4);
		ret.z = readFloat();
		return ret;
	}
}
