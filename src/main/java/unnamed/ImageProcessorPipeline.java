package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * An abstract pipeline of image processors.
 */
public abstract class ImageProcessorPipeline implements ImageOperation {

    private static final Logger log = Logger.getLogger(ImageProcessorPipeline.class.getName());

    /**
     * list of image processors
     */
    private final List<Filter2> processors = new ArrayList<Filter2>();

    /** {@inheritDoc} */
    public final void process(@Nonnull ReaderMetadata metadata, @Nonnull TypedReadParam imageContext) {        
        log.debug(LogText.decode(""), metadata, imageContext);
        EvalInput input = new EvalInput(null, metadata, imageContext);
        runProcessors(input);
        runLateProcessors(input);
    }

    /** {@inheritDoc} */
    @Nonnull
    public final BufferedImage filter(@Nonnull BufferedImage image, @Nonnull ReaderMetadata metadata, @Nonnull TypedReadParam imageContext) {        
        log.debug(LogMessages.decode(""), image, metadata, imageContext);
        EvalInput input = new EvalInput(image, metadata, imageContext);
        runProcessors(input);
        runProcessorsAfter(input);
        return input.getImage();
    }

    /**
     * Initializes the image processing pipeline.
     * @param processors list of image processor
     */
    public abstract void initProcessors(@Nonnull List<Filter2> processors);

    /** 
     * Runs the image processors in the pipeline on the image, skipping those
     * that do not support the image kind.
     * @param input evaluation input
     */
    private final void runProcessorsAfter(@Nonnull EvalInput input) {
        for (final Filter2 processor : processors) {
            final String processorName = processor.getClass().getName();            
            try {
                final ImageKind imageKind = input.get(ImageReaderBase3.class).getImageKind();
                
                if (!processor.supports(imageKind)) {
                    log.debug(LogText.decode(""), processorName, imageKind);
                    continue;
                }                

                long executionTime = System.currentTimeMillis();
                log.debug(LogMessages.decode(""), processorName);
                processor.processImage(input);
                executionTime = System.currentTimeMillis() - executionTime;
                log.info(LogText.decode(""), processorName, executionTime);
            } catch(Exception e) {
                log.error(LogMessages.decode(""), processorName);
                throw new RuntimeException(e);
            }            
        }        
    }

    /**
     * Lets the subclass fill the list of image processors.
     */
    public ImageProcessorPipeline() {
        initProcessors(processors);
    }

    /**
     * Runs the image processors in the pipeline.
     * @param input evaluation input
     */
    private final void runProcessors(EvalInput input) {
        for (final Filter2 processor : processors) {
            log.debug(LogMessages.decode(""), processor.getClass());
            try {
                processor.prepare(input);
            } catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
        
    }

    /**
     * Runs the image processors in the pipeline.
     * @param input evaluation input
     */
    private final void runLateProcessors(@Nonnull EvalInput input) {
        for (final Filter2 processor : processors) {
            final String processorName = processor.getClass().getName();
            try {
                long executionTime = System.currentTimeMillis();
                log.debug(LogText.decode(""), processorName);
                processor.processMetadata(input);
                executionTime = System.currentTimeMillis() - executionTime;
                log.info(LogMessages.decode(""), processorName, executionTime);
            } catch(Exception e) {
                log.error(LogText.decode(""), processorName);
                throw new RuntimeException(e);
            }
        }
    }
}
