/*
 * Reads and writes XMP metadata for image files and loads bundled default XMP templates.
 * loadParams prefers a sidecar file next to the image; otherwise it merges the XMP directories
 * found by the metadata reader. saveParams writes either a whole XMP file or an image with
 * rewritten embedded XMP, going through a temporary file and renames. loadCachedParams parses one
 * of four classpath templates, chosen by scope and mask version, and keeps each in a static cache
 * guarded by the class lock. The namespace URIs used as property keys are resolved once when the
 * class loads.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collection;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.options.SerializeOptions;
import com.adobe.internal.xmp.properties.XMPProperty;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.xmp.XmpDirectory;

import solvazo.Logger;
import solvazo.photo.PhotoList;

abstract class XmpFiles
{

    public static String keyC;
    public static String keyA;
    public static String keyE;
    public static String keyF;
    public static String keyI;
    public static String metadataKey;
    public static String valueKey;
    /**
     * Scope values for loadCachedParams: 0 selects the primary template, and 1 selects the
     * secondary one, which gets two extra properties set.
     */
    public static final int SCOPE_PRIMARY = 0;
    public static final int SCOPE_SECONDARY = 1;
    /**
     * One cached template for each combination of scope and mask version; each stays null until
     * first loaded.
     */
    private static XMPMeta cachedDefaultA;
    private static XMPMeta cachedDefaultB;
    private static XMPMeta cachedExtendedA;
    private static XMPMeta cachedExtendedB;
    /**
     * Process-wide schema registry from the XMP toolkit, used to register a namespace and to look
     * up namespace URIs.
     */
    private static final XMPSchemaRegistry decoder;

    static {
        decoder = XMPMetaFactory.getSchemaRegistry();
        // A failed registration is only logged and class loading continues, so the URI lookups
        // below may then return null.
        try {
            XmpFiles.decoder.registerNamespace(com.drew.imaging.riff.Con.K(""), com.drew.metadata.iptc.nUl.K(""));
        }
        catch (XMPException ex) {
            Logger.error(com.drew.imaging.riff.Con.K(""), ex);
        }
        XmpFiles.metadataKey = XmpFiles.decoder.getNamespaceURI(com.drew.metadata.iptc.nUl.K(""));
        XmpFiles.keyA = XmpFiles.decoder.getNamespaceURI(com.drew.imaging.riff.Con.K(""));
        XmpFiles.valueKey = XmpFiles.decoder.getNamespaceURI(com.drew.metadata.iptc.nUl.K(""));
        XmpFiles.keyC = XmpFiles.decoder.getNamespaceURI(com.drew.imaging.riff.Con.K(""));
        XmpFiles.keyE = XmpFiles.decoder.getNamespaceURI(com.drew.metadata.iptc.nUl.K(""));
        XmpFiles.keyF = XmpFiles.decoder.getNamespaceURI(com.drew.imaging.riff.Con.K(""));
        XmpFiles.keyI = XmpFiles.decoder.getNamespaceURI(com.drew.metadata.iptc.nUl.K(""));
        XmpFiles.cachedExtendedA = null;
        XmpFiles.cachedDefaultA = null;
        XmpFiles.cachedExtendedB = null;
        XmpFiles.cachedDefaultB = null;
    }

    /**
     * Returns a new, empty XMP object from the toolkit factory.
     */
    public static XMPMeta createParams() throws XMPException {
        return XMPMetaFactory.create();
    }

    /**
     * Files longer than Integer.MAX_VALUE give null instead of an array. A single read call is
     * made, and it reports failure only when the stream is already at its end.
     */
    public static byte[] readAllBytes(final File file) throws IOException {
        if (file.length() > 2147483647L) {
            return null;
        }
        final byte[] array = new byte[(int)file.length()];
        InputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            if (fileInputStream.read(array) == -1) {
                throw new IOException(com.drew.metadata.iptc.nUl.K(""));
            }
        }
        finally {
            // Close errors are swallowed so they cannot replace the read's own exception or
            // result.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
            catch (IOException ex) {}
        }
        return array;
    }

    /**
     * Returns null when no XMP is found or a step fails. Errors are logged, not thrown.
     */
    public static XMPMeta loadParams(final File file) {
        XMPMeta params = null;
        // The sidecar path replaces the last four characters of the image path, for example ".jpg"
        // in "a/photo.jpg", with a fixed suffix. A path shorter than four characters makes
        // substring throw.
        final File file2 = new File(file.getPath().substring(0, file.getPath().length() - 4) + "");
        // Read the sidecar file unless the file itself is at least as recent as the sidecar
        if (file2.isFile() && ((!file.getName().toLowerCase().endsWith(com.drew.imaging.riff.Con.K("")) && !file.getName().toLowerCase().endsWith(com.drew.metadata.iptc.nUl.K(""))) || file.lastModified() < file2.lastModified())) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file2);
                // When a sidecar is used, any XMP embedded in the image itself is not read.
                params = XMPMetaFactory.parse(inputStream);
            }
            catch (FileNotFoundException ex) {
                Logger.error("" + file.getName(), ex);
            }
            catch (XMPException ex) {
                Logger.error("" + file.getName(), ex);
            }
            finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    }
                    catch (IOException ex) {}
                }
            }
        }
        else if (file.getName().toLowerCase().endsWith("") || file.getName().toLowerCase().endsWith(com.drew.imaging.riff.Con.K("")) || file.getName().toLowerCase().endsWith(com.drew.metadata.iptc.nUl.K("")) || file.getName().toLowerCase().endsWith(com.drew.imaging.riff.Con.K(""))) {
            try {
                final Metadata metadata = ImageMetadataReader.readMetadata(file);
                final Collection directories = metadata.getDirectoriesOfType(XmpDirectory.class);
                for (final XmpDirectory directory : (Collection<XmpDirectory>) directories) {
                    // The first directory becomes the result, and each later directory is appended
                    // into it with replacement enabled, so a value from a later directory
                    // overwrites an earlier one.
                    if (params == null) {
                        params = directory.getXMPMeta();
                    }
                    else {
                        XMPUtils.appendProperties(directory.getXMPMeta(), params, true, true);
                    }
                }
            }
            catch (XMPException ex) {
                Logger.error(com.drew.metadata.iptc.nUl.K(""), ex);
            }
            catch (IOException ex) {
                Logger.warn("" + ex.getMessage());
            }
            catch (Exception ex) {
                Logger.warn("" + ex.getMessage());
            }
        }
        return params;
    }

    /**
     * Primary-scope template for the list's mask version.
     */
    public static XMPMeta loadPrimaryParams(final PhotoList list) throws XMPException {
        return loadCachedParams(list, 0);
    }

    /**
     * Synchronized on the class, so the cache check and the cache store cannot interleave between
     * callers. Only mask versions 1 and 2 with scope 0 or 1 have a resource name; any other pair
     * is logged as a warning and s stays null.
     */
    public static synchronized XMPMeta loadCachedParams(final PhotoList list, final int n) throws XMPException {
        String s = null;
        if (n == 0 && list.getMaskVersion() == 1) {
            if (XmpFiles.cachedDefaultA != null) {
                return XmpFiles.cachedDefaultA;
            }
            s = com.drew.metadata.iptc.nUl.K("");
        }
        else if (n == 0 && list.getMaskVersion() == 2) {
            if (XmpFiles.cachedDefaultB != null) {
                return XmpFiles.cachedDefaultB;
            }
            s = com.drew.imaging.riff.Con.K("");
        }
        else if (n == 1 && list.getMaskVersion() == 1) {
            if (XmpFiles.cachedExtendedA != null) {
                return XmpFiles.cachedExtendedA;
            }
            s = com.drew.metadata.iptc.nUl.K("");
        }
        else if (n == 1 && list.getMaskVersion() == 2) {
            if (XmpFiles.cachedExtendedB != null) {
                return XmpFiles.cachedExtendedB;
            }
            s = com.drew.imaging.riff.Con.K("");
        }
        else {
            Logger.warn("" + n + "" + list.getMaskVersion() + "");
        }
        final URL resource = XmpFiles.class.getClassLoader().getResource(s);
        int contentLength = 0;
        try {
            // The length comes from one connection and the bytes from a second one, so the buffer
            // is sized before reading. readFully then fills exactly that many bytes or throws.
            contentLength = resource.openConnection().getContentLength();
        }
        catch (IOException ex) {
            Logger.error(com.drew.metadata.iptc.nUl.K(""), ex);
            // I/O failures return null without caching anything, so the next call tries the load
            // again.
            return null;
        }
        final byte[] array = new byte[contentLength];
        XMPMeta params = null;
        try {
            final InputStream inputStream = resource.openConnection().getInputStream();
            new DataInputStream(inputStream).readFully(array);
        }
        catch (Exception ex) {
            Logger.error(com.drew.imaging.riff.Con.K(""), ex);
            return null;
        }
        try {
            // A parse failure is only logged, which leaves params null.
            params = XMPMetaFactory.parseFromBuffer(array);
        }
        catch (XMPException ex) {
            Logger.error(ex.getMessage(), ex);
        }
        // The secondary template gets two properties in the metadata namespace set on each fresh
        // load; later calls get the cached copy, which already carries them.
        if (n == 1) {
            params.setProperty(XmpFiles.metadataKey, com.drew.metadata.iptc.nUl.K(""), (Object)"");
            params.setProperty(XmpFiles.metadataKey, com.drew.imaging.riff.Con.K(""), (Object)"");
        }
        // The same object is handed to every later caller, so a change one caller makes to it is
        // seen by all the others.
        if (n == 0 && list.getMaskVersion() == 1) {
            XmpFiles.cachedDefaultA = params;
        }
        else if (n == 0 && list.getMaskVersion() == 2) {
            XmpFiles.cachedDefaultB = params;
        }
        else if (n == 1 && list.getMaskVersion() == 1) {
            XmpFiles.cachedExtendedA = params;
        }
        else if (n == 1 && list.getMaskVersion() == 2) {
            XmpFiles.cachedExtendedB = params;
        }
        return params;
    }

    public static XMPMeta loadSecondaryParams(final PhotoList list) throws XMPException {
        return loadCachedParams(list, 1);
    }

    /**
     * Returns false for null metadata or for any failed step. A name matching neither branch
     * returns true without writing anything.
     */
    public static boolean saveParams(final File file, final XMPMeta metadata) {
        if (metadata == null) {
            return false;
        }
        // An XMP file is overwritten whole with the serialized metadata.
        if (file.getName().toLowerCase().endsWith(com.drew.imaging.riff.Con.K(""))) {
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                XMPMetaFactory.serialize(metadata, outputStream);
            }
            catch (XMPException ex) {
                Logger.error(com.drew.metadata.iptc.nUl.K(""), ex);
                return false;
            }
            catch (IOException ex) {
                Logger.error(com.drew.imaging.riff.Con.K(""), ex);
                return false;
            }
            finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    }
                    catch (IOException ex) {}
                }
            }
            return true;
        }
        // For embedded XMP, the new image is first written to a temporary file beside the original
        // and then swapped in through a backup name. The original therefore stays in place until
        // the new file is complete.
        if (file.getName().toLowerCase().endsWith("") || file.getName().toLowerCase().endsWith(com.drew.metadata.iptc.nUl.K(""))) {
            // A leftover file at this derived path is removed before writing starts.
            final File file2 = new File(file.getPath() + "");
            if (file2.exists()) {
                file2.delete();
            }
            final File file3 = new File(file.getPath() + "");
            OutputStream outputStream2 = null;
            boolean success = true;
            String xml = "";
            try {
                outputStream2 = new FileOutputStream(file3);
                final JpegXmpWriter writer = new JpegXmpWriter();
                final FileByteSource source = new FileByteSource(file);
                // Serialization omits the packet wrapper and uses a fixed newline setting.
                final SerializeOptions options = new SerializeOptions().setNewline("");
                options.setOmitPacketWrapper(true);
                // When this property exists, a property whose name is built from its string form
                // is deleted before serializing. This changes the caller's metadata object as
                // well.
                XMPProperty property = metadata.getProperty(XmpFiles.metadataKey, com.drew.imaging.riff.Con.K(""));
                if (property != null) {
                    metadata.deleteProperty(XmpFiles.metadataKey, "" + property.toString());
                }
                xml = XMPMetaFactory.serializeToString(metadata, options);
                writer.updateXmp(source, outputStream2, xml);
            }
            catch (CodecException ex) {
                Logger.error(com.drew.metadata.iptc.nUl.K(""), ex);
                success = false;
            }
            catch (FormatException ex) {
                Logger.error(com.drew.imaging.riff.Con.K(""), ex);
                success = false;
            }
            catch (XMPException ex) {
                Logger.error(com.drew.metadata.iptc.nUl.K(""), ex);
                success = false;
            }
            catch (IOException ex) {
                Logger.error(com.drew.imaging.riff.Con.K(""), ex);
                success = false;
            }
            catch (IndexOutOfBoundsException ex) {
                Logger.warn(com.drew.metadata.iptc.nUl.K(""));
                success = false;
            }
            catch (Throwable t) {
                Logger.error(com.drew.imaging.riff.Con.K(""), t);
                success = false;
            }
            finally {
                if (outputStream2 != null) {
                    try {
                        outputStream2.close();
                    }
                    catch (IOException ex) {}
                }
            }
            // On failure the partial temporary file is deleted and the original image is left
            // untouched.
            if (!success) {
                file3.delete();
                return false;
            }
            // The original moves to a backup name, the temporary file takes the original's name,
            // and then the backup is removed.
            final File file4 = new File(file.getPath() + "");
            if (file4.exists()) {
                file4.delete();
            }
            // If this rename fails, the temporary file stays on disk. If the next one fails, the
            // original remains only under the backup name.
            if (!file.renameTo(file4)) {
                return false;
            }
            if (!file3.renameTo(file)) {
                return false;
            }
            if (file4.exists()) {
                file4.delete();
            }
        }
        return true;
    }
}
