package solvazo.photo;

import com.twelvemonkeys.image.BufferedImageFactory;

import java.util.Arrays;
import java.util.List;

import unnamed.ExtensionNames;

/**

This class contains a list of image file extensions that are considered for
handling in the program. All other file types are skipped.
 */
public abstract class MyImageFileFilter {

    /**
     * A list of common image file extensions that may not be handled without
     * some additional measures.
     */
    protected final String commonExtensionArray[] = {
        ExtensionNames.decode(""),
        BufferedImageFactory.K("")
    };
    /**
     * An array containing the graphic file extensions to work with.
     */
    protected final String extensionArray[];
    /**
     * This defines the list of common extensions for the image files that may
     * or may not get processed later.
     */
    protected final List commonExtensions;
    /**
     * This defines the default list of extensions for the image files that can
     * be reliably processed.
     */
    protected final List extensions;

    public static String decodeString(Object encoded) {
        int output0 = (2 ^ 5) << 4 ^ 4 << 1;
        String input0=(String)encoded;
        encoded=input0; 
        int len0 = input0.length();
        char[] decoded = new char[len0];
        int def0 = 5 << 4 ^ (3 << 2 ^ 1);
        int i0 = len0 - 1;
        int def1 = (3 ^ 5) << 3 ^ (2 ^ 5);
        while(i0 >= 0) {
            int gi0 = i0;
            char c0 = ((String)encoded).charAt(gi0);
            i0--;
            decoded[gi0] = (char)(c0 ^ def1);
            if (i0 < 0) break; 
            int gi1 = i0;
            i0--;
            decoded[gi1] = (char)(((String)encoded).charAt(gi1) ^ def0); }
        return new String(decoded); 
    } 

    /**

    Default constructor method for the common file filter class.
     */
    public MyImageFileFilter() {
         extensionArray = new String[]{
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),
            ExtensionNames.decode(""),
            BufferedImageFactory.K(""),};
         commonExtensions = Arrays.asList(commonExtensionArray);
         extensions = Arrays.asList(extensionArray);

    }
}
