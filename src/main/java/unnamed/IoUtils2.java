/*
 * Static stream and file helpers. Files whose lowercase name ends in a fixed suffix are read and
 * written through GZIP, and openOutputStream creates missing parent folders first. Readers and
 * writers default to UTF-8, and whole streams can be read into a byte array, a string or a
 * line-joined string. parseNumberedName splits a file name into prefix, digit run and extension,
 * and chooseFile shows an AWT file dialog.
 */
package unnamed;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class IoUtils2
{
	/**
	 * Opens an input stream for a file.
	 *
	 * @param file
	 *            The file to open
	 * @return An input stream, wrapped in a GZIP stream for matching names
	 * @throws IOException
	 *             Thrown if any I/O exceptions occur
	 */
	public static InputStream openInputStream(final File file) throws IOException
	{
		if (file != null)
		{
			InputStream stream;
			stream = new FileInputStream(file);
			// The name is lowercased first, so the suffix test ignores case, and matching files
			// are unzipped as they are read.
			if (file.getName().toLowerCase().endsWith(StringProvider.decode(""))) stream = new GZIPInputStream(stream);
			return stream;
		} else
		{
			// A null file is rejected with IllegalArgumentException before any stream is opened.
			throw new IllegalArgumentException(TextCodec.decode(""));
		}
	}

	public static PrintWriter newPrintWriter(OutputStream output)
	{
		return newPrintWriter(output, "UTF-8");
	}

	public static byte[] readAllBytes(InputStream input) throws IOException
	{
		// Reads one byte at a time until end of stream, so the buffer keeps each read from going
		// to the source; the input is not closed here.
		final BufferedInputStream inB = new BufferedInputStream(input);
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int value;
		while ((value = inB.read()) != -1)
		{
			bytes.write(value);
		}
		return bytes.toByteArray();
	}

	public static void printLine(PrintWriter out, String data)
	{
		out.println(data);
		out.flush();
		// Closing the PrintWriter also closes the stream under it, so the writer and its stream
		// cannot be used after this call.
		out.close();
	}

	public static OutputStream openOutputStream(final File file) throws IOException
	{
		if (file != null)
		{
			// Parent folders are created first so that opening the FileOutputStream does not fail
			// on a missing folder.
			ensureParentDirs(file);
			OutputStream stream;
			// Uses the same suffix test as openInputStream, so a file written here reads back
			// unzipped there.
			if (file.getName().toLowerCase().endsWith(StringProvider.decode("")))
			{
				stream = new GZIPOutputStream(new FileOutputStream(file));
			} else
			{
				stream = new FileOutputStream(file);
			}
			return stream;
		}
		throw new IllegalArgumentException(TextCodec.decode(""));
	}

	public static BufferedReader newBufferedReader(InputStream input,
			String encoding)
	{
		InputStreamReader inW = null;
		try
		{
			inW = new InputStreamReader(input, encoding);
		} catch (UnsupportedEncodingException e)
		{
			// Unsupported encoding: the reader stays null
		}
		return new BufferedReader(inW);
	}

	public static String chooseFile(Frame parent, String dialogTitle,
			String defaultFileAndFolderName, String[] validExtensionsMatch,
			int mode)
	{
		FileDialog fc = null;
		String result = null;
		fc = new FileDialog(parent, dialogTitle, mode);
		if (defaultFileAndFolderName != null)
		{
			fc.setDirectory(defaultFileAndFolderName);
		}
		if (validExtensionsMatch != null)
		{
			fc.setFilenameFilter(new ContainsAnyFilter(validExtensionsMatch));
		}
		// FileDialog is modal, so this blocks until the user closes it; a null getFile means
		// nothing was chosen and null is returned.
		fc.setVisible(true);
		if (fc.getFile() != null)
		{
			String str = fc.getFile();
			result = fc.getDirectory() + str;
		}
		return result;
	}

	public static void writeString(OutputStream output, String data)
	{
		// Writes the text plus a line break as UTF-8, then closes the output.
		final PrintWriter out = newPrintWriter(output);
		printLine(out, data);
	}

	public static PrintWriter newPrintWriter(OutputStream output, String encoding)
	{
		OutputStreamWriter outW = null;
		try
		{
			outW = new OutputStreamWriter(output, encoding);
		} catch (UnsupportedEncodingException e)
		{
			// Unsupported encoding: the writer stays null
		}
		return new PrintWriter(outW);
	}

	public static BufferedReader newUtf8Reader(InputStream input)
	{
		return newBufferedReader(input, "UTF-8");
	}

	public static BufferedReader openUtf8Reader(File file) throws IOException
	{
		return newUtf8Reader(openInputStream(file));
	}

	public static String readString(InputStream input, String encoding)
			throws IOException
	{
		final byte[] bytes = readAllBytes(input);
		// The whole stream is held in memory before it is decoded.
		final String output = new String(bytes, encoding);
		return output;
	}

	public static String readUtf8String(InputStream input) throws IOException
	{
		return readString(input, "UTF-8");
	}

	public static StringProvider parseNumberedName(String file)
	{
		StringProvider kp = null;
		final int extPos = file.lastIndexOf('.');
		// Example: in "frame-012.png" the hyphen is at 5 and the dot at 9, so the digits run from
		// 6 to 9. In "frame012.png" the backward scan from index 7 stops at 'e', giving numPos 5.
		int numPos = file.lastIndexOf('-'), i, lenInt;

		if (numPos == -1)
		{
			// No hyphen: scan back over the digits before the extension
			i = extPos - 1;
			while (i >= 0 && file.charAt(i) >= '0' && file.charAt(i) <= '9')
				i--;
			numPos = i + 1;
		} else
		{
			numPos++; // We don't want to keep the hyphen in the filename
		}

		lenInt = extPos - numPos;
		// The result is null when there is no dot, no digits, or when the text between hyphen and
		// dot holds a non-digit, as in "my-file.txt" or "a-b12.png".
		if (extPos != -1 && lenInt > 0 && file.substring(numPos, extPos).chars().allMatch(Character::isDigit))
		{
			String part1 = file.substring(0, numPos);
			String extra = file.substring(extPos, file.length());
			String sub = file.substring(numPos, extPos);

			// The new name is the prefix, then fixed text, the digit count, more fixed text and
			// the extension, so "frame-012.png" contributes prefix "frame-", count 3 and ".png".
			part1 = part1 + TextCodec.decode("") + lenInt + StringProvider.decode("") + extra;
			// parseInt drops leading zeros, so "012" gives 12, and lenInt keeps the original
			// width; a digit run past int range throws NumberFormatException.
			kp = new StringProvider(part1, extra, lenInt, Integer.parseInt(sub));
		}

		return kp;
	}

	public static PrintWriter openUtf8Writer(File file) throws IOException
	{
		return newPrintWriter(openOutputStream(file));
	}

	public static void ensureParentDirs(File file)
	{
		// Ensure that the parent path exists
		try
		{
			final String parentPath = file.getParent();
			if (parentPath != null)
			{
				File dir = new File(parentPath);
				// mkdirs runs only when the folder is missing; a SecurityException is printed to
				// stderr and swallowed, so the caller goes on to open the file anyway.
				if (!dir.exists()) dir.mkdirs();
			}
		} catch (SecurityException e)
		{
			System.err.println(StringProvider.decode("")
					+ file.getAbsolutePath());
		}
	}

	public static String readAllLines(BufferedReader r) throws IOException
	{
		// Read every line, keeping a line break after each
		final StringBuilder b = new StringBuilder();
		String line;
		while ((line = r.readLine()) != null)
		{
			// Every line, the last one included, ends with "\n" whatever terminator it had, so
			// "\r\n" input comes back as "\n".
			b.append(line).append("\n");
		}
		return b.toString();
	}
}
