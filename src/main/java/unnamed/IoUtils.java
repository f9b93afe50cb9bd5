package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * <p>This class provides general io utility methods as static methods</p>
 */
public class IoUtils implements Tagged {

    private IoUtils(){
        //utility class private Constructor to prevent instantiation
    }

    public static final boolean copyFile(File srFile, File dtFile) throws IOException {
        FileChannel in = null;
        FileChannel out = null;

        try {
            in = new FileInputStream(srFile).getChannel();
            out = new FileOutputStream(dtFile).getChannel();

            // copy in chunks of at most 16 MiB
            int maxCount = 16 * 1024 * 1024;
            long size = in.size();
            long position = 0;

            while (position < size){
                position += in.transferTo(position, maxCount, out);
            }

            in.close();
            in = null;
            out.close();
            out = null;
            return true;
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e){
                Log.logException(e);
            }

            try{
                if (out != null) out.close();
            } catch (IOException e){
                Log.logException(e);
            }
        }
    }

    public static void copyStream(InputStream in, OutputStream out, boolean close) throws IOException {

        BufferedInputStream bIn = null;
        BufferedOutputStream bOut = null;

        try {
            // Buffer the input and output streams
            bIn = new BufferedInputStream(in);
            bOut = new BufferedOutputStream(out);

            byte[] buffer = new byte[4096];
            int read;
            while ((read = bIn.read(buffer, 0, buffer.length)) > 0){
                out.write(buffer, 0, read);
            }

            // flush the output
            bOut.flush();

        } finally {
            // close the streams if requested
            if (close){
                try {
                    if (bIn != null) bIn.close();
                } catch (IOException e) {
                    Log.logException(e);
                }

                try {
                    if (bOut != null) bOut.close();
                } catch (IOException e) {
                    Log.logException(e);
                }
            }
        }
    }

    /**
     * <p>Copy's the data from the passed in input stream to the file specified in destFile.</p>
     *
     * <p>If the directory specified in destFile does not exist, it is created without error</p>
     * @param  in InputStream - the data to copy to the file from
     * @param  destFile       - the destination filename
     * @throws IOException    - if there is an error copying the file
     */
    public static void writeStreamToFile(InputStream in, File destFile) throws IOException {
        FileOutputStream out = null;

        try {
            //create the dir if necessary
            if (destFile.getParentFile() != null)
                destFile.getParentFile().mkdirs();

            out = new FileOutputStream(destFile);
            copyStream(in, out);
        }
        finally {
            try {
                if (out != null) out.close();
            } catch (Exception e){
                Log.logException(e);
            }
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        copyStream(in, out, true);
    }


    /**
     * <p>Reads all of the bytes from the passed in InputStream and returns them as
     * a byte array</p>
     *
     * Note: this method does not close the passed in InputStream
     * @param  in         - the InputStream to read from
     * @return            - the bytes read from the input stream
     * @throws IOException- if their is an error reading from the file
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = null;

        try {
            out = new ByteArrayOutputStream(4096);
            in = new BufferedInputStream(in);

            int read = 0;
            byte buffer[] = new byte[4096];
            while((read = in.read(buffer, 0, 4096)) > 0){
                out.write(buffer, 0, read);
            }
            out.flush();

            return out.toByteArray();
        }finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                Log.logException(e);
            }
        }
    }

    public static void writeBytesToFile(byte[] bytes, File dstFile) throws IOException {
        ByteArrayInputStream in = null;

        try {
            in = new ByteArrayInputStream(bytes);
            writeStreamToFile(in, dstFile);

        } finally{
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                Log.logException(e);
            }
        }
    }

    public static byte[] readFileBytes(File file) throws IOException {
        InputStream in = null;

        try {
            in = new FileInputStream(file);

            return readAllBytes(in);
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                Log.logException(e);
            }
        }
    }

}
