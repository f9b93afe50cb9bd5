/*
 * Loads a sampler and a raster transform by class name, with both names built from this class's
 * package name. It then applies the transform, with the stored scales, offset and optional lookup
 * table, to an image's raster.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ReflectiveImageWriter {

	
	private static final Logger logger = Logger.getLogger("");
	
	private static final String EMPTY = "";
	
	private RasterTransform writer;
	private TransformStep reader;
	private double scaleX = 1, scaleY = 1, gain = 1, threshold = 0;
	private ToneCurve metadata;
	
	public ReflectiveImageWriter(
				String rasterSampler,
				String raster,
	            double windowSize,
	            double scale,
	            double gain,
	            double threshold,
				ToneCurve metadata
		) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		
		String packageName = getClass().getPackage().getName();

        try {
            // The reader is assigned only after both classes are found, so if either lookup fails
            // the reader stays null.
            Class readerClass = Class.forName(packageName + ImplPrefixes.get(EMPTY) + rasterSampler);
            Class writerClass = Class.forName(packageName + EMPTY + raster + ImplSuffixes.get(EMPTY));

            reader = (TransformStep)readerClass.newInstance();
            writer =  (RasterTransform)writerClass.newInstance();
            
        } catch (ClassNotFoundException e) {

        	Class writerClass = Class.forName(packageName + EMPTY + ImplPrefixes.get(EMPTY) + rasterSampler);
            writer =  (RasterTransform)writerClass.newInstance();
        }
		
		// windowSize becomes the input scale and scale becomes the output scale in write.
		this.scaleX = windowSize;
		this.scaleY = scale;
		this.gain = gain;
		this.threshold = threshold;
		this.metadata = metadata; 
		
	}

    public void write(BufferedImage image) {
    	
    	logger.log(ImplSuffixes.get(EMPTY), scaleX, scaleY, gain, threshold, metadata);
    	if (reader != null) {
    		reader.configure(image.getSampleModel());
    	}
    	
    	writer.setInScale(scaleX);
    	writer.setOutScale(scaleY);
    	writer.setBaseScale(gain);
    	// The threshold is truncated toward zero, so 2.9 gives an offset of 2.
    	writer.setOffset((int)threshold);
    	if (metadata != null) {
    		// The tone curve is resampled to 65536 entries, one for each 16-bit sample value.
    		writer.setLookupTable(metadata.resample(65536).getTable());
    	}

    	// The reader is passed even when it is null.
    	writer.apply(image.getRaster(), reader);
    }

}
