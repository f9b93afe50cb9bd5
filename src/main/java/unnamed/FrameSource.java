/*
 * Base image reader that decodes the header and metadata once, then serves decoded images and
 * thumbnails from per-index caches. Subclasses supply header parsing, raster creation and
 * thumbnail decoding. A handler taken from the read param's converter counts and decodes images,
 * and the originating provider post-processes both metadata and images. readMetadata sets the
 * decoded flag that prepareImage and assertDecoded check. clearCachedState drops every cache and
 * that flag whenever the input changes or the reader is reset or disposed. A failed read calls
 * abort and rethrows, leaving its cache slot empty so a later call retries.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.DiscreteAlphaIndexColorModel;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public abstract class FrameSource extends ImageReaderBase
{
    private static final String CLASS_NAME = FrameSource.class.getName();
    /**
     * Set only after decodeHeader and the provider's metadata processing both finish; cleared by
     * clearCachedState.
     */
    public boolean decoded = false;
    @Nonnull public StringDecoder2 metadataState;
    public ImageInput input;
    public IFDReference streamHeader;
    /**
     * Expected to be filled by decodeHeader; readMetadata returns this field as it stands, so if a
     * subclass leaves it null, the metadata calls return null.
     */
    public ReaderMetadata metadata;
    public IFDReference imageHeader;
    private static final Logger LOG = Logger.getLogger(CLASS_NAME);
    /**
     * Decoded images by index. The array is sized on the first read from the handler's image count
     * and is not resized until clearCachedState.
     */
    private BufferedImage images[];
    /**
     * Thumbnails by image index, then by thumbnail index; each row is allocated on first use.
     */
    private BufferedImage thumbnails[][];

    public FrameSource(ImageReaderSpi imagereaderspi)
    {
        super(imagereaderspi);
        metadataState = new StringDecoder2();
    }

    public void setInput(Object obj, boolean flag, boolean flag1)
    {
        clearCachedState();
        // wrapInput casts to ImageInputStream, so any other input type fails here with
        // ClassCastException.
        obj = wrapInput(obj);
        if(obj != null)
            LOG.debug(WrappedException.unscramble(""), obj.getClass());
        super.setInput(obj, flag, flag1);
        input = (ImageInput)obj;
    }

    @Nonnull public synchronized ReaderMetadata readMetadata(@Nonnegative int i, @Nonnull TypedReadParam typedreadparam)
            throws IOException
    {
        LOG.trace(WrappedException.unscramble(""), i, typedreadparam, input);
        // Any index above 0 throws here, before anything is decoded.
        checkImageIndex(i);
        if(!decoded)
        {
            // If decodeHeader or processMetadata throws, decoded stays false and the next call
            // decodes again.
            decodeHeader();
            ((ImageReaderBase2)getOriginatingProvider()).processMetadata(metadata, typedreadparam);
            decoded = true;
        }
        LOG.trace(DiscreteAlphaIndexColorModel.K(""));
        return metadata;
    }

    public void assertDecoded()
    {
        if(!decoded)
            throw new IllegalStateException(DiscreteAlphaIndexColorModel.K(""));
        else
            return;
    }

    public abstract void decodeHeader()
            throws IOException;

    @Nonnull public IIOMetadata getImageMetadata(@Nonnegative  int i)
            throws IOException
    {
        // Uses a fresh TypedReadParam; metadata that is already cached is returned whatever the
        // parameters.
        return loadMetadata(i, new TypedReadParam());
    }

    @Override
	public IIOMetadata getStreamMetadata() {
		return null;
	}

    public abstract ReaderMetadata createMetadata(IFDReference ifdreference, IFDReference ifdreference1);
    public abstract IFDReference readHeader()
            throws IOException;

    @Nonnull public Iterator<ImageTypeSpecifier> getImageTypes(@Nonnegative  int i)
    {
        checkImageIndex(i);
        List<ImageTypeSpecifier> list = new ArrayList<>();
        // This is the same colour space that getColorSpace returns. The type has three interleaved
        // bands in order 0, 1, 2, with no alpha and no premultiplication; the index is only
        // range-checked.
        ColorSpace colorspace = ColorSpace.getInstance(1004);
        int i1 = 1;
        int bandOffsets[] = new int[]
        {
            0, 1, 2
        };
        ImageTypeSpecifier imagetypespecifier = ImageTypeSpecifier.createInterleaved(colorspace, bandOffsets, i1, false, false);
        list.add(imagetypespecifier);
        return list.iterator();
    }

    @Nonnull public IIOMetadata loadMetadata(@Nonnegative  int i, @Nonnull  TypedReadParam typedreadparam)
            throws IOException
    {
        if(typedreadparam == null)
            throw new IllegalArgumentException(DiscreteAlphaIndexColorModel.K(""));
        // The result is cached in the field, so the given param matters only until the first
        // successful load.
        if(metadata == null)
            try
            {
                metadata = readMetadata(i, typedreadparam);
            }
            catch(IOException ioexception)
            {
                // abort() marks the read as aborted before the IOException propagates.
                abort();
                throw ioexception;
            }
        return metadata;
    }

	public final BufferedImage createBufferedImage(int dataBufferType, ColorSpace colorSpace, WritableRaster raster) {
        // Builds a component model with no alpha and no premultiplication that uses the raster's
        // own data type, so model and raster agree; the image gets an empty property table.
        ColorModel colormodel = new ComponentColorModel(colorSpace, false, false, 1, dataBufferType);
        Properties properties = new Properties();
        return new BufferedImage(colormodel, raster, false, properties);
    }

    public void prepareImage(int i)
            throws IOException
    {
        if(!decoded)
        {
            // Decodes header and metadata with the default read param; assertDecoded then confirms
            // that the flag was set.
            readMetadata(i, getDefaultReadParam());
            assertDecoded();
        }
    }

    public void processImageProgress(float f)
    {
        super.processImageProgress(f);
    }

    public boolean readerSupportsThumbnails()
    {
        return true;
    }

    public final void dispose()
    {
        LOG.trace(WrappedException.unscramble(""));
        super.dispose();
        clearCachedState();
    }

    public final void reset()
    {
        LOG.trace(DiscreteAlphaIndexColorModel.K(""));
        super.reset();
        clearCachedState();
    }

    /**
     * The flag is ignored; the count comes from the default param's converter handler, or from
     * ImageReaderBase3.defaultHandler if none is registered.
     */
    public int getNumImages(boolean flag)
    {
        ImageReaderBase3 imagereaderbase3 = getDefaultReadParam().getConverter().getOrDefault(ImageReaderBase3.class, ImageReaderBase3.defaultHandler);
        return imagereaderbase3.countImages(this);
    }

    @Nonnull public final BufferedImage read(@Nonnegative int i, @CheckForNull ImageReadParam imagereadparam)
            throws IOException
    {
        LOG.trace(DiscreteAlphaIndexColorModel.K(""), i, imagereadparam);
        // A null param means the defaults; any param that is not a TypedReadParam fails the cast
        // below with ClassCastException.
        imagereadparam = imagereadparam != null ? imagereadparam : getDefaultReadParam();
        TypedReadParam typedreadparam = (TypedReadParam)imagereadparam;
        ImageReaderBase3 imagereaderbase3 = typedreadparam.getConverter().getOrDefault(ImageReaderBase3.class, ImageReaderBase3.defaultHandler);
        LOG.debug(WrappedException.unscramble(""), imagereaderbase3);
        // For example, a count of 3 sizes images to 3 on first use, and index 3 then throws with 2
        // given as the highest index. Negative indices are not checked here and fail on array
        // access.
        int j = imagereaderbase3.countImages(this);
        if(images == null)
            images = new BufferedImage[j];
        if(i >= images.length)
            throw new IllegalArgumentException(DiscreteAlphaIndexColorModel.K("") + i + WrappedException.unscramble("") + (j - 1));
        if(images[i] == null)
        {
            processImageStarted(i);
            processSequenceStarted(i);
            try
            {
                // The handler decodes without being told the index, and what gets cached is the
                // provider's processImage result, not the raw decode.
                BufferedImage bufferedimage = imagereaderbase3.decode(this);
                images[i] = ((ImageReaderBase2)getOriginatingProvider()).processImage(bufferedimage, metadata, typedreadparam);
                processImageComplete();
            }
            catch(IOException ioexception)
            {
                // The slot stays null after a failure, so a later read of this index tries again.
                abort();
                processReadAborted();
                throw ioexception;
            }
        }
        LOG.debug(DiscreteAlphaIndexColorModel.K(""));
        return images[i];
    }

    public final BufferedImage readThumbnail(int imageIndex, int thumbnailIndex)
            throws IOException
    {

        LOG.trace(WrappedException.unscramble(""), imageIndex, thumbnailIndex);
        if(!readerSupportsThumbnails())
            throw new UnsupportedOperationException(DiscreteAlphaIndexColorModel.K(""));
        // The bounds come from getNumImages and getNumThumbnails at call time, but the outer array
        // keeps the image count it was first sized with.
        int numImagePages = getNumImages(true);
        if(imageIndex >= numImagePages)
            throw new IllegalArgumentException(WrappedException.unscramble("")+ imageIndex + DiscreteAlphaIndexColorModel.K("") + (numImagePages - 1));
        int numImageThumbnails = getNumThumbnails(imageIndex);
        if(thumbnailIndex >= numImageThumbnails)
            throw new IllegalArgumentException(WrappedException.unscramble("") + thumbnailIndex + DiscreteAlphaIndexColorModel.K("") + (numImageThumbnails - 1));
        if(thumbnails == null)
            thumbnails = new BufferedImage[numImagePages][];
        // Each image's row is sized by that image's thumbnail count when it is first used.
        if(thumbnails[imageIndex] == null)
            thumbnails[imageIndex] = new BufferedImage[numImageThumbnails];
        if(thumbnails[imageIndex][thumbnailIndex] == null)
        {
            processThumbnailStarted(imageIndex, thumbnailIndex);
            try
            {
                thumbnails[imageIndex][thumbnailIndex] = readThumbnailData(imageIndex, thumbnailIndex);
                processThumbnailComplete();
            }
            catch(IOException ioexception1)
            {
                abort();
                processReadAborted();
                throw ioexception1;
            }
        }
        LOG.debug(WrappedException.unscramble(""));
        return thumbnails[imageIndex][thumbnailIndex];
    }

    public final BufferedImage readRawImage()
            throws IOException
    {
        LOG.trace(WrappedException.unscramble(""), input);
        // The subclass builds the raster; the type of its data buffer then sets the colour model's
        // transfer type.
        WritableRaster writableraster = createRaster();
        int i = writableraster.getDataBuffer().getDataType();
        BufferedImage bufferedimage = createBufferedImage(i, getColorSpace(), writableraster);
        LOG.trace(DiscreteAlphaIndexColorModel.K(""));
        return bufferedimage;
    }

    public BufferedImage readIndexedImage(int i)
            throws IOException
    {
        LOG.trace(DiscreteAlphaIndexColorModel.K(""), i, input);
        checkImageIndex(i);
        prepareImage(i);
        return readRawImage();
    }

    /**
     * Reads j bytes starting at absolute stream offset i and decodes them with ImageIO, which
     * returns null when no installed reader recognises the data; the elapsed milliseconds are
     * logged.
     */
    public static BufferedImage readEmbeddedImage(ImageInputStream imageinputstream, int i, int j)
            throws IOException
    {
        LOG.trace(WrappedException.unscramble(""), imageinputstream, i, j);
        long l = System.currentTimeMillis();
        byte abyte0[] = new byte[j];
        imageinputstream.seek(i);
        imageinputstream.read(abyte0, 0, j);
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        BufferedImage bufferedimage = ImageIO.read(bytearrayinputstream);
        bytearrayinputstream.close();
        LOG.trace(DiscreteAlphaIndexColorModel.K(""), Long.valueOf(System.currentTimeMillis() - l), bufferedimage);
        return bufferedimage;
    }

    /**
     * Never returns normally: it always throws a RuntimeException carrying the message.
     */
    public void abortWithError(String s)
    {
        abortRequested();
        throw new RuntimeException(s);
    }

    /**
     * Called by setInput, dispose and reset, so a new input or a reset reader never serves images,
     * thumbnails or metadata decoded before.
     */
    public void clearCachedState()
    {
        images = null;
        thumbnails = null;
        metadata = null;
        streamHeader = null;
        imageHeader = null;
        decoded = false;
    }

    public abstract WritableRaster createRaster()
            throws IOException;

    public abstract BufferedImage readThumbnailData(int imageIndex, int thumbnailIndex)
            throws IOException;

    public void checkImageIndex(int imageIndex)
    {
        // Only positive indices are rejected; 0 and negative indices pass.
        if (imageIndex > 0)
        {
        	throw new IndexOutOfBoundsException(WrappedException.unscramble("") + imageIndex);

        }

    }

    public ColorSpace getColorSpace()
    {
        // Matches the colour space that getImageTypes reports.
        return ColorSpace.getInstance(1004);
    }

    public Object wrapInput(Object obj)
    {
        // Every input is wrapped in a new ImageInputWrapper.
        return new ImageInputWrapper((ImageInputStream)obj);
    }
}
