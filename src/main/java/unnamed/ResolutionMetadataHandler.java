/*
 * Filter step that takes two scale factors from EXIF metadata and applies them to the red and blue
 * channels of the input. It uses GPS values when a complete GPS directory is present, and
 * otherwise falls back to maker-note rationals.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.MetadataReader;

import javax.annotation.Nonnull;

public class ResolutionMetadataHandler extends Filter2 {
    private static final Logger LOG;
    private static final String CLASS_NAME = ResolutionMetadataHandler.class.getName();

    static {
        LOG = Logger.getLogger(CLASS_NAME);
    }

    public ResolutionMetadataHandler() {
        super(ImageKind.DEFAULT);
    }

    public void prepare(@Nonnull EvalInput input) {
        LOG.debug(MetadataReader.K(""), input);
        // Casts the EXIF object to ExifReader2; when there is no EXIF object, nothing is scaled.
        ExifReader2 exif = (ExifReader2) input.getMetadata().getExif();
        if (exif != null) {
            if (exif.hasGpsIfd() && exif.hasCompleteGps()) {
                LOG.info(de.schlichtherle.xml.CON.K(""));
                // Each factor is the first element divided by 256, so a value of 512 scales the
                // channel by 2.
                input.scaleRed(exif.getGpsLatitude()[0] / 256.0);
                input.scaleBlue(exif.getGpsLongitude()[0] / 256.0);
            } else if (exif.hasMakerNoteIfd()) {
                LOG.info(MetadataReader.K(""));
                MakerNoteDirectory makerNote = exif.getMakerNoteIfd();
                // When the maker note is missing or has no values, the input is left unscaled.
                if (makerNote != null && makerNote.hasValues()) {
                    int[] values = makerNote.getRationals();
                    input.scaleRed(values[0] / 256.0);
                    input.scaleBlue(values[1] / 256.0);
                }
            }
        }

    }
}
