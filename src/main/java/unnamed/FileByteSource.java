/*
 * Serves the bytes of one file in three ways: a range read through RandomAccessFile, a new
 * buffered stream, or the whole content read into a byte array. The entry name passed to the
 * superclass is the file's name. The length comes from the file system each time it is asked for.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileByteSource extends ResourceEntry {

    private final File file;

    public byte[] readRange(final int offset, final int length) throws IOException
    {
        RandomAccessFile randomAccessFile = null;
        try
        {
            // The file is opened on each call and closed in the finally block, so no handle is
            // kept between reads. A failure while closing is logged, not thrown.
            randomAccessFile = new RandomAccessFile(file, com.drew.lang.nUl.K
                (""));
            return readBytes(randomAccessFile, offset, length,
                Utf8Converter.decode(""));
        }
        finally
        {
            try
            {
                randomAccessFile.close();
            }
            catch (final Exception e)
            {
                Log.error(e);
            }
        }
    }

    public FileByteSource(File file) {
        super(file.getName());
        this.file=file;
    }

    /**
     * The caller owns the returned stream. Closing the buffered wrapper also closes the file
     * stream beneath it.
     */
    public InputStream openStream() throws IOException {
        InputStream is = null;
        InputStream nis = null;
            is = new FileInputStream(this.file);
            nis = new BufferedInputStream(is);
        return nis;
    }

    public byte[] readAll() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream is = null;
        try {
            is = new FileInputStream(this.file);
            is = new BufferedInputStream(is);
            // Copies the file in 1024-byte chunks until read returns -1 at end of stream. An empty
            // file gives an empty array.
            byte[] buffer = new byte[1024];
            int c;
            while ((c = is.read(buffer)) > 0) {
                baos.write(buffer, 0, c);
            }
        } finally {
            // Errors from close are swallowed, so data that was read is still returned.
            try {
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return baos.toByteArray();
    }

    public String getMimeType() {
        // Joins a decoded prefix with the file's absolute path.
        return new StringBuffer().append(com.drew.lang.nUl.K("")).append
            (this.file.getAbsolutePath())
            .append
            ("").toString();
    }

    public long getLength() {
        // File.length returns 0 for a missing file; it does not throw.
        return this.file.length();
    }
}
