package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the metadata of an image file: the directories of a TIFF file and their fields.
 */
public class FileReader2 {

    public static FileContent read(File file) throws CodecException, IOException {
        // Reads the directory tree of the file.
        ImageResult result = new TiffMetadataReader(false).readImageTree(new FileByteSource(file), new HashMap(), Report.create());
        ImageMetadata table = new ImageMetadata(result);
        List directories = result.directories;
        // One entry per directory, in the order the reader gave them.
        for (int i = 0; i < directories.size(); i++)
            table.addEntry(new DirectoryEntry((ImageDirectory) directories.get(i)));
        return new ImageContainer(table);
    }

    /**
     * Static use only.
     */
    private FileReader2() {
    }
}
