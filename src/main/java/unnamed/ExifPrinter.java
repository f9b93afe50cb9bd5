/*
 * Prints an image file's metadata as text. printMetadata reads the file and acts only when the
 * result is an ImageContainer. buildMetadata then walks every directory in the container's table
 * and adds each tag's id and value under the namespace that namespaceFor gives for the directory's
 * tag. Directories that map to null are skipped.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ExifPrinter {

    private static Metadata buildMetadata(ImageContainer aImage)  throws CodecException, IOException, ErrorCodeException2 {
        Metadata mMetadata = ImageFacade.createEmpty();
        final ArrayList<DirectoryEntry> dirs = aImage.getTable().getEntries();
        for (int j = 0; j < dirs.size(); j++) {
            final DirectoryEntry dir = dirs.get(j);

            final ArrayList<TagEntry> tags = dir.getTags();
            for (int i = 0; i < tags.size(); i++) {
                final TagEntry tag = tags.get(i);
                final FieldValue field = tag.getField();
                if(namespaceFor(dir.tag) != null) {
                    mMetadata.add(namespaceFor(dir.tag), field.getTagId(), (Object) field.getValue());
                }
            }
        }
        return mMetadata;
    }

    /**
     * Only -2 (the EXIF namespace) and 0 (the TIFF namespace) map to a URI; every other directory
     * tag gives null.
     */
    public static final String namespaceFor(int kind) {
        switch (kind) {
            case -4: return null;
            case -3: return null;
            case -2: return "http://ns.adobe.com/exif/1.0/";
            case -1: return null;
            case 0: return "http://ns.adobe.com/tiff/1.0/";
            case 1: return null;
            case 2: return null;
            default: return null;
        }
    }

    public static void printMetadata(File aImageFile)  throws CodecException, IOException, ErrorCodeException2, XMPException{
        FileContent rawData = FileReader2.read(aImageFile);
        // Any other kind of file content prints nothing.
        if( rawData instanceof ImageContainer) {
            ImageContainer image = (ImageContainer)rawData;
            Metadata metadata = buildMetadata(image);
            System.out.println(ImageFacade.toText(metadata, null));
        }
    }
}
