/*
 * Segment callback that collects chosen JPEG marker segments into a caller-supplied list, building
 * a typed object for each marker range. The return value of onSegment tells the scanner whether to
 * keep going.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class JpegSegmentCollector2 implements EntrySink {
   private final ImageSource sourceTables;
   private final int[] markerIds;
   private final ArrayList segments;
   private final ImageSource fallbackTables;
   private final boolean stopAfterMatch;

   public JpegSegmentCollector2(ImageSource source, int[] markers, ArrayList out, ImageSource fallback, boolean stop) {
      this.sourceTables = source;
      this.markerIds = markers;
      this.segments = out;
      this.fallbackTables = fallback;
      this.stopAfterMatch = stop;
   }

   public void onSegmentStart(int marker, byte[] body, byte[] payload) {
   }

   public boolean onSegment(int marker, byte[] headerBytes, int headerLen, byte[] payload, byte[] payloadOffset) throws CodecException, IOException {
      // 65497 is 0xFFD9, the JPEG end-of-image marker, so scanning stops here.
      if (marker == 65497) {
         return false;
      } else {
         // Markers that the source tables do not accept for the requested ids are skipped, and
         // scanning continues.
         if (!ImageSource.accepts(this.sourceTables, marker, this.markerIds)) {
            return true;
         } else {
            // 0xFFED, 0xFFE2 and 0xFFE0 are tested before the wider 0xFFE1 to 0xFFEF range so that
            // they get their own types, and 0xFFC0 to 0xFFCF become ParsedRecord. An accepted
            // marker outside all of these adds nothing but still counts as a match.
            if (marker == 65517) {
               this.segments.add(new PhotoshopSegment(this.fallbackTables, marker, payloadOffset));
            } else if (marker == 65506) {
               this.segments.add(new VersionedHeader(marker, payloadOffset));
            } else if (marker == 65504) {
               this.segments.add(new JfifSegment(marker, payloadOffset));
            } else if (marker >= 65472 && marker <= 65487) {
               this.segments.add(new ParsedRecord(marker, payloadOffset));
            } else if (marker >= 65505 && marker <= 65519) {
               this.segments.add(new AppSegment(marker, payloadOffset));
            }

            // When stopAfterMatch is set, the first accepted segment ends the scan.
            return !this.stopAfterMatch;
         }
      }
   }

   public boolean isDone() {
      return false;
   }

}
