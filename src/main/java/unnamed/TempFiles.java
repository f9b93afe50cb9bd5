package unnamed;

import java.io.File;
import java.util.Random;

/**
 * Utility class for creating temporary files in a shared temporary directory.
 */
public final class TempFiles {
   
    private static final Random RANDOM = new Random();
    private static File tempDir;
    
    /**
     * Returns a new file in the temporary directory, creating the directory first if needed.
     * 
     * @return the temp file
     */
    public static File createTempFile(String prefix, String suffix) {
        if (tempDir == null) {
            tempDir = new File(System.getProperty(ByteReader.xorText("")),
                                          IntBox.unscramble(""));
            tempDir.mkdir();
            if (System.getProperty(ByteReader.xorText("")) == null) {
                tempDir.deleteOnExit();
            }
        }
        
        File file = new File(tempDir, prefix + RANDOM.nextInt() + suffix);
        if (System.getProperty(IntBox.unscramble("")) == null) {
            file.deleteOnExit();
        }
            
        return file;
    }
}
