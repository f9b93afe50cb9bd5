/*
 * Builds javax.imageio metadata node trees from a linked structure of image directories. The
 * constructor stores the primary directory and finds a first directory through the primary or its
 * listed subdirectories. It then scans the primary chain and the primary's subdirectories, offers
 * each one to isPreferred and isSubImage, and calls initReader last. getAsTree walks that
 * structure recursively through appendDirectoryNodes and createFieldNode, turning each directory
 * into an element and each field into a child element. The getStandard... methods read selected
 * values of the primary directory into standard-format nodes.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

public class ImageMetadataTree extends ReaderMetadata {

    /**
     * Indexed by the orientation value; entry 0 is null, and getStandardDimensionNode reads only
     * indices 0 through 8.
     */
    private static final String[] orientationNames = {
        null,
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
    };

    /**
     * Indexed by the photometric interpretation value; getStandardChromaNode reads only indices 1
     * through 8.
     */
    private static final String[] chromaNames = {
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        null,
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
    };

    /**
     * Indexed by a field's type code in createFieldNode; with 14 entries, a type code outside 0
     * through 13 throws ArrayIndexOutOfBoundsException before any value node is built.
     */
    private static final String[] typeNames = {
        null,
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
        TextUnmasker.decode(""),
        TextDecoder.decode(""),
    };

    /**
     * Head of the directory chain given to the constructor; getAsTree and toString start from it,
     * and the standard-node methods dereference it directly, so they need a non-null primary.
     */
    @Nonnull
    private ExifMetadata primaryDirectory;
    /**
     * Set once by the constructor; null when neither the primary nor any of its listed
     * subdirectories yields one.
     */
    @CheckForNull private ExifMetadata firstDirectory;
    /**
     * Set by the constructor to the last scanned directory that isPreferred accepts; getDimension
     * reads its width and height.
     */
    @CheckForNull public ExifMetadata preferredDirectory;
    /**
     * Filled by the constructor, in scan order, with one reader per scanned directory that
     * isSubImage accepts; the getSubImage... methods index into it.
     */
    public final List<EmbeddedImageReader> subImages = new ArrayList<EmbeddedImageReader>();
    
    /**
     * Consulted by the constructor for each scanned directory; as written it returns false, so no
     * directory becomes preferred unless a subclass overrides it.
     */
    public boolean isPreferred(ExifMetadata ifdReader) {
        return false;
    }
    
    /**
     * Called as the constructor's final step, after preferredDirectory and subImages are settled.
     */
    public void initReader(@Nonnull ImageInput iis) {
    }
    
    /**
     * Consulted by the constructor for each scanned directory; returning false adds no sub-image
     * reader.
     */
    public boolean isSubImage(ExifMetadata ifdReader) {
        return false;
    }
    
    /**
     * Looks one level below the first directory, using the same key the constructor uses, and
     * returns null when there is no first directory.
     */
    @Override @CheckForNull
    public IFDReference getFirstSubDirectory() {
    	ExifMetadata fDir = getFirstDirectory();
        return fDir == null ? null : fDir.getSubDirectory("");
    }

    /**
     * Builds one field element that holds the tag number, the tag name when the codec knows it,
     * and a child array node with the values. Type 2 yields a single node holding the escaped
     * string. Other handled types yield one child per value, up to the field count.
     */
    @Nonnull
    public Node createFieldNode(@Nonnull TiffField dataField, @Nonnull Codec codec) {
    	IIOMetadataNode fieldNode = 
    			new IIOMetadataNode(TextDecoder.decode(""));
    	
        fieldNode.setAttribute(TextUnmasker.decode(""), 
        		Integer.toString(dataField.getTag()));
        
        // When the codec returns null for the tag, the name attribute is simply left off.
        String fieldName = codec.getTagName(dataField.getTag());
        if (fieldName != null) {
            fieldNode.setAttribute(TextDecoder.decode(""), fieldName);
        }
        int n = dataField.getCount();
        int fieldType = dataField.getType();
        
        // Default array element named from typeNames; the type 7 branch replaces it.
        IIOMetadataNode arrayNode = new IIOMetadataNode(TextUnmasker.decode("") + typeNames[fieldType] + "");
        
        // Type 7 is written as one list of unsigned byte values
        if (fieldType == 7) {
            arrayNode = new IIOMetadataNode(TextDecoder.decode(""));
            byte[] subValues = dataField.getBytes();
            // Sized for up to three digits plus one separator per byte.
            StringBuilder toStrBuff = new StringBuilder(n*4);
            for (int i = 0; i < n; i++) {
                // Masking with 0xff prints the byte as unsigned, so a stored -1 appears as 255.
                toStrBuff.append(Integer.toString(subValues[i] & 0xff));
                // Separators go only between values, so n values get n-1 separators.
                if (i < n - 1) {
                    toStrBuff.append("");
                }
            }
            arrayNode.setAttribute("", toStrBuff.toString());
        } else {
            for (int i = 0; i < n; i++) {
                IIOMetadataNode intNode = new IIOMetadataNode(TextUnmasker.decode("") + 
                        typeNames[fieldType]);
                switch (fieldType) {
                case 1:
                case 3:
                case 4:
                case 6:
                case 8:
                case 9:
                    // getIntValues is called again on each pass and read at i, so its array must
                    // hold at least n entries.
                    intNode.setAttribute("", 
                    		Integer.toString(dataField.getIntValues()[i]));
                    break;
                case 2:
                    StringBuilder buff = new StringBuilder();
                    String subStr = dataField.getStringValue();
                    for(int j=0; j<subStr.length(); j++) {
                        final char c = subStr.charAt(j);
                        // Characters from 32 to 127 are copied as they are; any other, such as a
                        // newline (10), is written as the decoded prefix followed by its hex code,
                        // here a.
                        if ((c >= 32 && c <= 127)) {
                            buff.append(c);
                        } else {
                            buff.append(TextDecoder.decode("") + Integer.toHexString(c));
                        }
                    }
                    intNode.setAttribute("", buff.toString());
                    // the whole string goes into a single node
                    i = n;
                    // Because i was set to n, the loop's increment moves it past n-1 and the loop
                    // ends after this one append.
                    break;
                case 5:
                case 10:
                case 11:
                case 12:
                    // Types 5, 10, 11 and 12 use each value's own toString form from getValues.
                    intNode.setAttribute("", dataField.getValues()[i].toString());
                    break;
                }
                // Runs after every case, so a type that matches no case, such as 13, still gets
                // one empty value node per count.
                arrayNode.appendChild(intNode);
            }
        }
        fieldNode.appendChild(arrayNode);
        return fieldNode;
    }
    
    /**
     * Walks a chain through getNextDirectory and adds one directory element per link to
     * parentNode. For each link it recurses into the listed subdirectories first and then into the
     * named ones, and passes the link's full name as their parent name.
     */
    private void appendDirectoryNodes(IIOMetadataNode parentNode,
    		IFDReference ifdReader, String ifdName, String parentIFDName,
                                      int subDirectoryCount) {
        int ifdCount = 0;
        while (ifdReader != null) {
        	IIOMetadataNode ifdNode =
        			new IIOMetadataNode(TextDecoder.decode(""));
        	
            parentNode.appendChild(ifdNode);
            // When ifdName equals the name getAsTree gives the primary chain, the link's position
            // is appended, so successive links are numbered from 0; subdirectory names stay as
            // passed.
            String fullDirectoryName = ifdName;
            if (fullDirectoryName.equals(TextUnmasker.decode(""))) {
                fullDirectoryName += ifdCount;
            }
            
            ifdNode.setAttribute(TextDecoder.decode(""), fullDirectoryName);
            ifdNode.setAttribute(TextUnmasker.decode(""), 
            		Long.toString(ifdReader.getOffset()));
            ifdNode.setAttribute(TextDecoder.decode(""), 
            		Long.toString(ifdReader.getSize()));
            if (parentIFDName != null) {
                ifdNode.setAttribute(TextUnmasker.decode(""), parentIFDName);
            }
            // A zero count writes no attribute.
            if (subDirectoryCount != 0) {
            	ifdNode.setAttribute(TextDecoder.decode(""), 
            			Integer.toString(subDirectoryCount));
            }
            
            Iterator<TiffField> dfIter;            
            dfIter = ifdReader.getFields().iterator();
                        
            TiffField dataField;
            while (dfIter.hasNext()) {
                dataField = dfIter.next();
                
                int fieldTag = dataField.getTag();
                Integer fieldTagNumber = new Integer(fieldTag);
                
                // Fields are added in the order getFields iterates them, each built with this
                // directory's codec.
                Node fieldNode = createFieldNode(dataField, ifdReader.getCodec());
                if (fieldNode != null) {
                    ifdNode.appendChild(fieldNode);
                }
            }
            
            Iterator<IFDReference> 
            subDirectoryListIter = ifdReader.getSubDirectories().iterator();
            IFDReference subIFDReader;
            
            // Listed subdirectories are named by a decoded prefix plus their position, starting at
            // 0; each must be an ExifMetadata, or the cast throws ClassCastException.
            int subDirectoryIndex = 0;
            
            while(subDirectoryListIter.hasNext()) {
                subIFDReader = (IFDReference) subDirectoryListIter.next();
                appendDirectoryNodes(ifdNode, 
                		(ExifMetadata)subIFDReader,
                        TextUnmasker.decode("") + subDirectoryIndex++, 
                        fullDirectoryName, 0);
            }
            
            // Named subdirectories follow the listed ones, each under its own name.
            String[] subDirectoryNames = ifdReader.getSubDirectoryNames();
            for (int i = 0; i < subDirectoryNames.length; i++) {
                IFDReference subDirectory =
                		ifdReader.getSubDirectory(subDirectoryNames[i]);
                appendDirectoryNodes(ifdNode, subDirectory, 
                        subDirectoryNames[i], 
                        fullDirectoryName, 0);
            }
            
            // The loop ends when getNextDirectory returns null.
            ifdReader = ifdReader.getNextDirectory();
            ifdCount++;
        }
    }

    /**
     * Returns a root element named by format; it is empty when there is no primary directory, and
     * otherwise holds the primary chain with no parent name.
     */
    @Override
    @Nonnull
    public Node getAsTree(@Nonnull String format) {
    	IIOMetadataNode rootNode =
    			new IIOMetadataNode(format);
        if (primaryDirectory != null) {
            appendDirectoryNodes(rootNode, primaryDirectory, TextUnmasker.decode(""), null, 0);
        }
        return rootNode;
    }

    @Override
    @Nonnull
    public String toString() {
        // getFirstDirectory and getFirstSubDirectory are evaluated on each call, so the text
        // follows the current directory state.
        StringBuilder buff = new StringBuilder();
        buff.append(getClass().getName() + TextDecoder.decode(""));
        buff.append(TextUnmasker.decode("") + primaryDirectory);
        buff.append(TextDecoder.decode("") + getFirstDirectory());
        buff.append(TextUnmasker.decode("") + getFirstSubDirectory());
        return buff.toString();
    }

    /**
     * Adds a child element named tagName whose single attribute holds value.
     */
    private static void appendAttributeNode(@Nonnull IIOMetadataNode node, @Nonnull String tagName, @Nonnull String value){        	
    	IIOMetadataNode n = new IIOMetadataNode(tagName);
        n.setAttribute("", value);
        node.appendChild(n);
    }

    /**
     * Splits the primary directory's date-time on a decoded separator and copies the first five
     * parts, plus a sixth when present, onto one time node; a value with fewer than five parts
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    @Nonnull
    public IIOMetadataNode getStandardDocumentNode() {
    	IIOMetadataNode rootNode =
    			new IIOMetadataNode(TextUnmasker.decode(""));
        if (primaryDirectory.hasDateTime()) {
            String modDate = primaryDirectory.getDateTime();
            String[] dateAndTime = modDate.split(TextDecoder.decode(""));
            IIOMetadataNode timeNode =
            		new IIOMetadataNode(TextUnmasker.decode(""));
            timeNode.setAttribute("", dateAndTime[0]);
            timeNode.setAttribute("", dateAndTime[1]);
            timeNode.setAttribute(TextDecoder.decode(""), dateAndTime[2]);
            timeNode.setAttribute(TextUnmasker.decode(""), dateAndTime[3]);
            timeNode.setAttribute("", dateAndTime[4]);
            if (dateAndTime.length > 5) {
                timeNode.setAttribute("", dateAndTime[5]);
            }
            rootNode.appendChild(timeNode);
        }
        return rootNode;
    }
    
    /**
     * Derives an aspect ratio and pixel sizes from the primary directory's resolutions, then adds
     * orientation, width and height.
     */
    @Override
    @Nonnull
    public IIOMetadataNode getStandardDimensionNode() {       
        IIOMetadataNode rootNode =
        		new IIOMetadataNode(TextUnmasker.decode(""));
        ExifMetadata prDir = getPrimaryDirectory();
        ExifMetadata fDir = getPrimaryDirectory();
        
        if (prDir.hasXResolution() && prDir.hasYResolution()) {
            Rational2 xPixelSize = prDir.getXResolution();
            Rational2 yPixelSize = prDir.getYResolution();
            
            IIOMetadataNode hpsNode = 
            		new IIOMetadataNode(TextDecoder.decode(""));
            // Ratio of horizontal to vertical resolution; for example, 300 over 150 gives 2.0.
            float hps = xPixelSize.floatValue() / yPixelSize.floatValue();
            hpsNode.setAttribute("", Float.toString(hps));
            rootNode.appendChild(hpsNode);
            
            // Pixel sizes are written only when a resolution unit is present and equals 2 or 3;
            // unit 2 values are first scaled with 254 and 100 before the shared conversion below.
            boolean goodEnough = false;
            if (prDir.hasResolutionUnit()) {
                int unit = prDir.getResolutionUnit().getValue();
                if (unit == 3) {
                    goodEnough = true;
                } else if (unit == 2) {
                    if (xPixelSize != null) {
                        xPixelSize.scale(254, 100);
                    }
                    if (yPixelSize != null) {
                        yPixelSize.scale(254, 100);
                    }
                    goodEnough = true;
                }
            }
            if (goodEnough) {
                if (xPixelSize != null) {
                    // Size is ten divided by the resolution, after any scaling; for example, 10 /
                    // 50 gives 0.2.
                    float xpSize = 10.0F / xPixelSize.floatValue();
                    appendAttributeNode(rootNode, TextUnmasker.decode(""), Float.toString(xpSize));
                }
                if (yPixelSize != null) {
                    float ypSize = 10.0F / yPixelSize.floatValue();
                    appendAttributeNode(rootNode, TextDecoder.decode(""), 
                    		Float.toString(ypSize));
                }
            }
        }
        
        if (fDir.hasOrientation()) {
            int orientation = fDir.getOrientation().getValue();
            // Orientation values outside 0 to 8 are skipped rather than used as an index.
            if ((orientation >= 0) && (orientation < orientationNames.length)) {
                appendAttributeNode(rootNode, TextUnmasker.decode(""), orientationNames[orientation]);
            }    
        }
        
        // Width and height come from the inherited getWidth and getHeight, not from a directory.
        appendAttributeNode(rootNode, TextDecoder.decode(""), 
        		Integer.toString(getWidth()));
        appendAttributeNode(rootNode, TextUnmasker.decode(""), 
        		Integer.toString(getHeight()));
        
        return rootNode;
    }

    /**
     * Reports color space and black-is-zero from the photometric interpretation, and the channel
     * count from the bits-per-sample array.
     */
    @Override
    @Nonnull
    public IIOMetadataNode getStandardChromaNode() {
        IIOMetadataNode rootNode =
        		new IIOMetadataNode(TextDecoder.decode(""));
        if (primaryDirectory.hasPhotometricInterpretation()) {
            int knownPI = primaryDirectory.getPhotometricInterpretation().getValue();
            // A value of 0, or of 9 and above, adds no color-space node, but the black-is-zero
            // node below is still written.
            if (knownPI > 0 && knownPI < chromaNames.length) {
                IIOMetadataNode piNode =
                		new IIOMetadataNode(TextUnmasker.decode(""));
                piNode.setAttribute(TextDecoder.decode(""), chromaNames[knownPI]);
                rootNode.appendChild(piNode);
            }
            IIOMetadataNode blackIsZeroNode =
            		new IIOMetadataNode(TextUnmasker.decode(""));
            // One decoded value is used when the interpretation is nonzero and the other when it
            // is 0.
            blackIsZeroNode.setAttribute("", 
                    knownPI != 0? 
                    TextDecoder.decode(""): TextUnmasker.decode(""));
            rootNode.appendChild(blackIsZeroNode);
        }
        if (primaryDirectory.hasBitsPerSample()) {
            int[] bitsPerSample = primaryDirectory.getBitsPerSample();
            // There is one entry per sample, so {8, 8, 8} reports 3 channels.
            int samplesPerPixel = bitsPerSample.length;
            IIOMetadataNode numChannelNode =
            		new IIOMetadataNode(TextDecoder.decode(""));
            numChannelNode.setAttribute("", 
                    Integer.toString(samplesPerPixel));
            rootNode.appendChild(numChannelNode);
        }
        return rootNode;
    }

    /**
     * index must be below subImages.size(), or the list throws IndexOutOfBoundsException.
     */
    @Nonnegative
    public int getSubImageHeight(@Nonnegative int index) {
    	return (subImages.get(index)).getHeight();
    }

    @Nonnegative
    public int getSubImageWidth(@Nonnegative int index) {
        return (subImages.get(index)).getWidth();
    }

    @Nonnull
    public ExifMetadata getPrimaryDirectory() {
        return primaryDirectory;
    }

    @Nonnull
    public ExifMetadata getPreferredDirectory() {
        return preferredDirectory;
    }

    /**
     * Returns a new array on each call, so changing it leaves subImages untouched.
     */
    @Nonnull
    public EmbeddedImageReader[] getSubImages() {
        return (EmbeddedImageReader[])subImages.toArray(new EmbeddedImageReader[0]);
    }
    
    /**
     * Reads width and height from preferredDirectory, which the constructor must have set.
     */
    @Override
    @Nonnull
    public Dimension getDimension() {
        return new Dimension(
        		this.preferredDirectory.getImageWidth(),
        		this.preferredDirectory.getImageHeight());
    }

    @CheckForNull
    public ExifMetadata getFirstDirectory() {
        return firstDirectory;
    }

    /**
     * The base class receives the primary before the null check; with a null primary the directory
     * fields stay unset, subImages stays empty, and initReader still runs.
     */
    public ImageMetadataTree(@Nonnull IFDReference primaryDirectory, 
    		@Nonnull ImageInput iis, @Nonnull StringDecoder2 stringDecoder) {
    	super(primaryDirectory, TextDecoder.decode(""), stringDecoder);
        if (primaryDirectory != null) {
            this.primaryDirectory = (ExifMetadata)primaryDirectory;            
            // The first directory is the primary's subdirectory under the key getFirstSubDirectory
            // also uses; failing that, the first listed subdirectory that has one supplies it.
            this.firstDirectory = (ExifMetadata)primaryDirectory.getSubDirectory("");
            if (this.firstDirectory == null) {
                Iterator<IFDReference>
                subDirectoryIter = primaryDirectory.getSubDirectories().iterator();
				while (subDirectoryIter.hasNext()) {
                    final IFDReference directory = (IFDReference) subDirectoryIter.next();
                    this.firstDirectory = (ExifMetadata) directory.getSubDirectory("");
                    if (this.firstDirectory != null) {
                        break;
                    }
                }
            }
            
            // Scan order is every link of the primary chain from the primary onward, then the
            // primary's listed subdirectories; subdirectories of later links are not scanned.
            List<ExifMetadata> scannedDirectories = new ArrayList<ExifMetadata>();
            
            ExifMetadata directory;
            for (ExifMetadata primDir = this.primaryDirectory; primDir != null; 
            		primDir = (ExifMetadata) primDir.getNextDirectory()) {
               scannedDirectories.add(primDir);
            }         
            
            Iterator<IFDReference> 
            subDirectoryIter = this.primaryDirectory.getSubDirectories().iterator();
            
            IFDReference directory2;
            while (subDirectoryIter.hasNext()) {
                directory2 = (IFDReference) subDirectoryIter.next();
                scannedDirectories.add((ExifMetadata)directory2);
            }
            
            Iterator<ExifMetadata>
            scDirIterator = scannedDirectories.iterator();
            
            while (scDirIterator.hasNext()) {
                directory = (ExifMetadata)scDirIterator.next();
                // A later match overwrites an earlier one, so the last accepted directory in scan
                // order wins.
                if (isPreferred(directory)) {
                    this.preferredDirectory = (ExifMetadata)directory;
                }
                if (isSubImage(directory)) {
                    // Every sub-image reader shares the same ImageInput.
                    subImages.add(new EmbeddedImageReader(
                    		iis, 
                    		(ExifMetadata)directory));
                }
            }
        }
        initReader(iis);
    }
}
