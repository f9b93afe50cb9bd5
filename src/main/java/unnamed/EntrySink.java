package unnamed;

import java.io.IOException;

/**
 * Told of the segments of a JPEG stream by {@link EntryScanner}, one after the
 * other, and of the image data at the end.
 * <p>
 * The sinks name each of their three methods differently; here each name
 * defers to the next one of its group, so a sink that implements one of
 * them answers to all.
 */
public interface EntrySink {

    /**
     * A segment was read: its marker, the marker bytes, the length and its bytes, and the data.
     * Returns false to stop the traversal.
     */
    default boolean processSegment(int marker, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws CodecException, IOException {
        // Each group of methods forms a ring, so a sink must override at least one method in each
        // group. With none overridden, the calls go round the ring without end.
        return addRecord(marker, markerBytes, segmentLength, segmentLengthBytes, segmentData);
    }

    default boolean addRecord(int marker, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws CodecException, IOException {
        return onPacket(marker, markerBytes, segmentLength, segmentLengthBytes, segmentData);
    }

    default boolean onPacket(int marker, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws CodecException, IOException {
        return acceptMarker(marker, markerBytes, segmentLength, segmentLengthBytes, segmentData);
    }

    default boolean acceptMarker(int marker, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws CodecException, IOException {
        return readSegment(marker, markerBytes, segmentLength, segmentLengthBytes, segmentData);
    }

    default boolean readSegment(int marker, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws CodecException, IOException {
        return accept(marker, markerBytes, segmentLength, segmentLengthBytes, segmentData);
    }

    default boolean accept(int marker, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws CodecException, IOException {
        return onSegment(marker, markerBytes, segmentLength, segmentLengthBytes, segmentData);
    }

    /**
     * Shares its name with the three-argument onSegment, but this one belongs to the segment ring.
     */
    default boolean onSegment(int marker, byte[] markerBytes, int segmentLength, byte[] segmentLengthBytes, byte[] segmentData) throws CodecException, IOException {
        return processSegment(marker, markerBytes, segmentLength, segmentLengthBytes, segmentData);
    }

    /**
     * The image data after the start-of-scan marker was read, to the end of the stream.
     */
    default void onSegmentEnd(int marker, byte[] markerBytes, byte[] imageData) {
        // The image-data ring runs from onSegmentEnd through onSegmentStart and back to
        // onSegmentEnd.
        addEntry(marker, markerBytes, imageData);
    }

    default void addEntry(int marker, byte[] markerBytes, byte[] imageData) {
        onBlock(marker, markerBytes, imageData);
    }

    default void onBlock(int marker, byte[] markerBytes, byte[] imageData) {
        onMarker(marker, markerBytes, imageData);
    }

    default void onMarker(int marker, byte[] markerBytes, byte[] imageData) {
        onSegment(marker, markerBytes, imageData);
    }

    /**
     * EntryScanner calls this overload with the data that follows the marker.
     */
    default void onSegment(int marker, byte[] markerBytes, byte[] imageData) {
        onEntry(marker, markerBytes, imageData);
    }

    default void onEntry(int marker, byte[] markerBytes, byte[] imageData) {
        onSegmentStart(marker, markerBytes, imageData);
    }

    default void onSegmentStart(int marker, byte[] markerBytes, byte[] imageData) {
        onSegmentEnd(marker, markerBytes, imageData);
    }

    /**
     * Whether the image data after the start-of-scan marker is wanted.
     */
    default boolean hasPendingOutput() {
        // Five names form a ring here, so overriding one answers for all of them.
        return isComplete();
    }

    default boolean isComplete() {
        return isEnabled();
    }

    default boolean isEnabled() {
        return isFinished();
    }

    default boolean isFinished() {
        return isDone();
    }

    default boolean isDone() {
        return hasPendingOutput();
    }

}
