/*
 * Static helpers for files: NIO copying, moving single files or whole trees with a copy fallback
 * when renaming fails, deleting or emptying directories, building and trimming file names, reading
 * the EXIF original date, and checking whether a file can be opened or locked. moveFiles counts
 * the files first so it can report progress to the main window, then hands the work to moveTree.
 * purge and deleteAll call each other to clear nested directories, and the name helpers build on
 * getExtension.
 */
package unnamed;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.twelvemonkeys.io.enc.EncoderStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Date;
import java.util.TimeZone;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.Messages;

public class FileUtils {

    /**
     * Copies the whole source with one transferTo call from position 0. FileOutputStream creates
     * or truncates the target. Any IOException propagates after both channels are closed.
     */
    public static void copyFile(File source, File target) throws IOException {
        // Copies src file to dst file with NIO.
        FileChannel in = new FileInputStream(source).getChannel();
        FileChannel out = new FileOutputStream(target).getChannel();
        try {
            in.transferTo(0, in.size(), out);
        } catch (IOException e) {
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns the name without its last extension, e.g. photo.JPG gives photo; stripExtension
     * holds the rules for dots.
     */
    public static String getBaseName(File file) {
        return stripExtension(file.getName());
    }

    /**
     * Walks sourceDir depth first, recreating each subdirectory under targetDir and moving each
     * file, then deletes sourceDir, which only works if it is empty by then. errorCount is passed
     * through the recursion, so the top-level caller gets the total number of files that failed to
     * copy.
     */
    private static int moveTree(File sourceDir, File targetDir, int errorCount)
    {
        File[] children = sourceDir.listFiles();

        for(File sourceChild : children)
        {
            File targetChild = new File(targetDir.getPath() + File.separator + sourceChild.getName());
            if(sourceChild.isDirectory()) {
                // directory
                if(!targetChild.exists())
                    targetChild.mkdir();
                errorCount = moveTree(sourceChild, targetChild, errorCount);
            } else {
                // file
                SolvaZoMain.mainWindow.setProgress(EncoderStream.K(""), Messages.translate(jj2000.j2k.cOn.K("")), 0, 0);
                // renameTo is tried first. If it fails, for example across file systems, the
                // contents are copied and renamed into place, and the source is deleted only if
                // that last rename succeeds.
                if(!sourceChild.renameTo(targetChild))
                {
                    File tmp = null;
                    try
                    {
                        tmp = new File(targetChild.getPath() + "");
                        copyContents(sourceChild, tmp);
                        if(tmp.renameTo(targetChild)){
                            sourceChild.delete();
                        }
                    }
                    catch(IOException ex)
                    {
                        // Any partial copy is removed before the failure is counted, and the loop
                        // goes on with the next child.
                        if(tmp!=null && tmp.exists())
                            tmp.delete();
                        Logger.error("Error moving file " +sourceChild.getPath()+""+ targetChild.getPath(), ex);
                        errorCount++;
                    }
                }
            }
        }

        // delete source directory
        sourceDir.delete();
        return errorCount;
    }

    /**
     * Builds a new file name from the timestamp and the file name without its date prefix.
     */
    public static String makeTimestampName(String datetime, String filename)
    {
        // datetime must have at least 14 characters. The result takes characters 0-3, 5-6, 8-9 and
        // 11-12, so a value shaped like yyyy-MM-dd HH:mm gives yyyyMMddHH followed by the name
        // with any old prefix removed. A shorter datetime leaves the name as it was.
        String newname = filename;
        if (!datetime.isEmpty() && datetime.length() > 13) {
            filename = stripDatePrefix(filename); // remove previous date prefix if present
            newname = datetime.substring(0, 4) + datetime.substring(5, 7) + datetime.substring(8, 10) + "" + datetime.substring(11, 13) + "" + filename;
        }
        return newname;
    }

    /**
     * Deletes children depth first and stops at the first failure, returning false and leaving the
     * remaining entries and path itself in place.
     */
    private static boolean deleteRecursive( File path )
    {
        if ( path.isDirectory() )
        {
            for ( String child : path.list() )
            {
                boolean ret = deleteRecursive( new File( path, child ) );
                if ( !ret )
                {
                    return false;
                }
            }
        }
        return path.delete();
    }

    /**
     * countFiles gives the progress maximum before anything moves, and the final setProgress with
     * zeros ends the display. Returns the number of files that could not be moved.
     */
    public static int moveFiles(File sourceDir, File targetDir)
    {
        // move file tree: source -> target

        SolvaZoMain.mainWindow.setProgress(jj2000.j2k.cOn.K(""),
                Messages.translate(EncoderStream.K("")) + "" + sourceDir.getName(), 0, countFiles(sourceDir));
        int res = moveTree(sourceDir, targetDir, 0);
        // end progress
        SolvaZoMain.mainWindow.setProgress(jj2000.j2k.cOn.K(""), "", 0, 0);
        return res;
    }

    /**
     * Uses the same rename-then-copy approach as moveTree for one file. Returns false only when
     * the copy throws IOException, after removing any partial copy.
     */
    public static boolean moveFile(File source, File target) {

        if(!source.renameTo(target))
        {
            File tmp = null;
            try
            {
                tmp = new File(target.getPath() + "");
                copyContents(source, tmp);
                if(tmp.renameTo(target)){
                    source.delete();
                }
            }
            catch(IOException ex)
            {
                if(tmp!=null && tmp.exists())
                    tmp.delete();
                return false;
            }
        }
        return true;
    }

    public static String getExtension(File file)
    {
        return getExtension((file.getName()));
    }

    /**
     * Two prefix shapes are recognised by underscore positions alone, with no check for digits:
     * abcd_ef_x.jpg gives x.jpg (underscores at 4 and 7), and abcdefgh_ij_x.jpg gives x.jpg
     * (underscores at 8 and 11).
     */
    public static String stripDatePrefix(String filename)
    {
        String res = filename;
        if (!filename.isEmpty()) {
            // strip existing prefix?
            if (filename.length() > 7 && filename.charAt(4) == '_' && filename.charAt(7) == '_') {
                res = filename.substring(8);
            } else if (filename.length() > 11 && filename.charAt(8) == '_' && filename.charAt(11) == '_') {
                res = filename.substring(12);
            }
        }
        return res;
    }

    /**
     * Reads the first EXIF SubIFD directory and interprets DateTimeOriginal in the default time
     * zone. Returns null if the directory or tag is missing. Any Throwable, including errors from
     * the parser, is logged and not propagated.
     */
    public static Date readDateTaken(File file)
    {
        Date dateTaken = null;
        try {
            Metadata metadata = ImageMetadataReader.readMetadata(file);
            ExifSubIFDDirectory directory = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
            if(directory!=null) {
                dateTaken = directory.getDateOriginal(TimeZone.getDefault());
            }
        } catch (ImageProcessingException e) {
            Logger.error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        } catch (IOException e) {
            Logger.error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        } catch (Throwable e) {
            Logger.error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        }
        return dateTaken;
    }

    /**
     * Returns the text after the last dot in lower case, e.g. Photo.JPG gives jpg and a.tar.gz
     * gives gz. It is empty when there is no dot, the dot is the first character (.profile), or
     * the name ends with a dot.
     */
    public static String getExtension(String filename)
    {
        String ext = null;
        int i = filename.lastIndexOf('.');
        if ((i > 0) && (i < (filename.length() - 1))) {
            ext = filename.substring(i+1).toLowerCase();
        }
        if (ext == null) {
            ext = "";
        }
        return ext;

    }

    /**
     * createNewFile leaves an existing file untouched, so its content is kept and only the
     * modification time changes to now.
     */
    public static void touch(File file) throws IOException {
        file.createNewFile();
        file.setLastModified(System.currentTimeMillis());
    }

    /**
     * Deletes the contents but keeps dir. It returns true whenever dir is kept, even if some
     * deletions failed.
     */
    public static boolean emptyDirectory(File dir) {
        boolean res = purge(dir, true);
        return res;
    }

    /**
     * Casts the argument to String and XORs each character with one of two constants. The last
     * character uses key3 and the keys alternate toward the front, so for length 3, indices 2 and
     * 0 use key3 and index 1 uses key2.
     */
    public static String decodeText(Object encryptedText)
    {
        int key = (3 ^ 5) << 3 ^ 4;
        String _text = (String) encryptedText;
        encryptedText = _text;
        int len = ((String) encryptedText).length();
        char[] plainTextChars = new char[len];
        int key2 = 5 << 4 ^ (3 << 2 ^ 1);
        int key3 = 4 << 4 ^ 3;
        int i = len - 1;
        // characters are decoded from the end, alternating between two keys
        while (i >= 0)
        {
            plainTextChars[i] = (char) (((String) encryptedText).charAt(i) ^ key3);
            i--;
            if (i < 0) {
                break;
            }
            plainTextChars[i] = (char) (((String) encryptedText).charAt(i) ^ key2);
            i--;
        }
        String res = new String(plainTextChars);
        return res;
    }

    /**
     * Removes the contents and then path itself. The result is that of the final delete.
     */
    public static boolean deleteAll(File path)
    {
        boolean res = purge(path, false);
        return res;
    }

    /**
     * Starts as locked and is cleared only when tryLock returns a lock. A missing file, a null
     * lock (held by another program) or any exception all give true. A lock that is obtained is
     * released at once, so the check does not keep the file locked.
     */
    public boolean isFileLocked(File file) throws IOException
    {
        boolean isLocked = true;
        if (file.exists())
        {
            RandomAccessFile raf = new RandomAccessFile(file, EncoderStream.K(""));
            FileChannel channel = raf.getChannel();
            FileLock lock = null;
            try
            {
                lock = channel.tryLock();
                if (lock != null) {
                    isLocked = false;
                }
            }
            catch (Exception e)
            {
                System.out.println("Error when checkFileLock: " + e);
            }
            finally
            {
                if (lock != null) {
                    lock.release();
                }
                if (channel != null) {
                    channel.close();
                }
                if (raf != null) {
                    raf.close();
                }
            }
        } else {
            System.out.println(jj2000.j2k.cOn.K(""));
        }
        return isLocked;
    }

    /**
     * Uniqueness depends on System.nanoTime differing between calls. A null prefix or ext becomes
     * empty. ext is added as given, so the caller must include any dot.
     */
    public static String makeUniqueName(String prefix, String ext)
    {
        String name = (prefix!=null ? prefix:"") + System.nanoTime() + (ext!=null ? ext:"");
        return name;
    }

    /**
     * Files are deleted directly, and subdirectories go through deleteAll, which calls purge again
     * with keepDirectory false. Individual delete results are ignored. When dir does not exist,
     * nothing is listed and the result is true if dir is kept, otherwise the result of delete.
     */
    public static boolean purge(File dir, boolean keepDirectory)
    {
        if( dir.exists() )
        {
            File[] files = dir.listFiles();
            for(int i=0; i<files.length; i++)
            {
                if(files[i].isDirectory())
                {
                    deleteAll(files[i]);
                }
                else
                {
                    files[i].delete();
                }
            }
        }
        if (!keepDirectory)
            return(dir.delete());
        else
            return true;
    }


    /**
     * Removes the extension and its dot. A trailing dot is dropped even though getExtension is
     * empty then: a.txt gives a, notes. gives notes, and .profile and README stay as they are.
     */
    public static String stripExtension(String filename)
    {
        String ext = getExtension(filename);
        String name = filename.substring(0, filename.length() - ext.length() - (ext.isEmpty() && !filename.endsWith(".") ? 0 : 1));
        return name;
    }

    /**
     * Counts regular files only, going into subdirectories. Directories themselves add nothing.
     */
    private static int countFiles(File sourceDir) {
        File[] children = sourceDir.listFiles();
        int count = 0;
        for(File sourceChild : children) {
            if (sourceChild.isDirectory()) {
                count += countFiles(sourceChild); // recursive call
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * True when opening a FileInputStream fails for any reason, such as a missing file or no read
     * permission. Nothing is read.
     */
    public static boolean isUnreadable(File f) {
        boolean result;
        try
        {
            InputStream input = new BufferedInputStream(new FileInputStream(f));
            result = false;
            // making sure to close the input stream
            input.close();
        }
        catch(Exception ex){
            result = true;
        }
        return result;
    }

    /**
     * Unlike copyFile, this calls transferTo in a loop until size bytes are written, since one
     * call may transfer fewer. Close failures are ignored so they cannot hide an earlier
     * exception.
     */
    @SuppressWarnings("resource")
    public static void copyContents(File src, File dst) throws IOException
    {
        // Copies src file to dst file with NIO.
        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(src).getChannel();
            out = new FileOutputStream(dst).getChannel();

            long size = in.size();
            long pos = in.transferTo(0, size, out);
            long count;
            while(pos != size) {
                count = in.transferTo(pos, size - pos, out);
                pos += count;
            }
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch(IOException ex) {
                // ignore
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch(IOException ex) {
                // ignore
            }
        }
    }

    /**
     * FileInputStream also throws FileNotFoundException when an existing file cannot be opened,
     * for example a directory or denied access, and that case counts as in use. Any other
     * exception is printed and counts as not in use.
     */
    public static boolean isInUse(File f)
    {
        try
        {
            FileInputStream jj2000 = new FileInputStream(f);
            jj2000.close();
            return false;
        }
        catch(FileNotFoundException e)
        {
            if (f.exists())
                return true;
            else
                return false;

        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only casts to String; a non-String argument throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
