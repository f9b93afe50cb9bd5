/*
 * Before evaluation, takes the tag from the primary directory of the input's metadata, parses it
 * with ResourceMetadataParser, logs the parsed result and attaches the parser to the metadata.
 * Inputs whose primary directory has no tag pass through untouched, and completion does nothing.
 */
package unnamed;

import javax.annotation.Nonnull;

public class ResponseProcessor extends Filter2 {
   public final ProcessorRegistry context;

   @Override
   public void prepare(@Nonnull EvalInput input) throws Exception {
      // The cast assumes the input's metadata is an ImageDimensionsIFD; any other metadata type
      // raises ClassCastException here.
      ImageDimensionsIFD ifdTiff = (ImageDimensionsIFD)input.getMetadata();
      ImageWithMetadata ifdExif = ifdTiff.getPrimaryIFD();
      if (ifdExif.hasTag()) {
         TagValueStrip mnTag = ifdExif.getTag();
         ResourceMetadataParser parser = new ResourceMetadataParser(mnTag);
         ProcessorRegistry.getLogger().log(parser.toString());
         ifdTiff.setAttachment(parser);
      }

   }

   public void onCompleted(@Nonnull EvalInput input) throws Exception {
   }

   public ResponseProcessor(ProcessorRegistry context) {
      // Passes the SOURCE and TARGET image kinds to the Filter2 constructor.
      super(ImageKind.SOURCE, ImageKind.TARGET);
      this.context = context;
   }
}
