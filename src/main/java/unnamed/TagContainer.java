/*
 * Collects at most one record of each of the types 18, 19, 99 and 221 from a cursor, and writes
 * back whichever ones are held. readAll consumes records while the cursor's current type is one of
 * those four. It stops at the first other type and leaves that record unconsumed for the caller. A
 * second record of a type already held throws. set either clears all four fields on null, or adds
 * a marker entry built from the string, creating the header and marker on demand and, when
 * requested and absent, a trailer and ifd marked present. write emits held records in the fixed
 * order header, trailer, ifd, marker, whatever order they were read in.
 */
package unnamed;

/**
 * Holds the header, trailer, ifd and marker records read from a cursor.
 */
public final class TagContainer extends Container3
{
    private HeaderTag headerTag;
    private TrailerTag trailerTag;
    private IfdTag ifdTag;
    private MarkerTag markerTag;

    /**
     * Lists the same four type codes that readField accepts, so the two must stay in step when a
     * type is added.
     */
    public static boolean isKnownTag(int tagType)
    {
        switch (tagType) {
            case 18:
            case 19:
            case 99:
            case 221:
                return true;
            default:
                return false;
        }
    }

    public void readAll(final ListCursor cursor)
    {
        // The loop body is empty because readField both tests the current type and consumes the
        // record.
        while (readField(cursor))
            ;
    }

    private static void acceptIfPresent(Item tag, final NodeWriter writer)
    {
        if (tag != null) {
            writer.accept(tag);
        }
    }

    /**
     * Counts only the marker's entries; the result is 0 when no marker record was read or set.
     */
    public int size()
    {
        return markerTag == null
                ? 0
                : markerTag.getCount();
    }

    private boolean readField(final ListCursor cursor) {
        switch (cursor.currentType()) {
            case 19: {
                // The duplicate check runs before next(), so on a duplicate the cursor is not
                // advanced past the second record.
                throwIfPresent(markerTag);
                // The cast assumes the cursor returns a MarkerTag for type 19; any other class
                // throws ClassCastException.
                markerTag = (MarkerTag) cursor.next();
                break;
            }
            case 18: {
                throwIfPresent(headerTag);
                headerTag = (HeaderTag) cursor.next();
                break;
            }
            case 99: {
                throwIfPresent(trailerTag);
                trailerTag = (TrailerTag) cursor.next();
                break;
            }
            case 221: {
                throwIfPresent(ifdTag);
                ifdTag = (IfdTag) cursor.next();
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public void write(final NodeWriter writer) {
        // Null fields are skipped, so a container that holds no records writes nothing.
        acceptIfPresent(headerTag, writer);
        acceptIfPresent(trailerTag, writer);
        acceptIfPresent(ifdTag, writer);
        acceptIfPresent(markerTag, writer);
    }

    private void throwIfPresent(Item tag) {
        if (tag != null) {
            // The existing record's type code is shown in hexadecimal, so type 221 appears as dd.
            throw new RuntimeWrapException(com.drew.metadata.CON.K("")
                    + Integer.toHexString(tag.getTypeCode())
                    + StringDecoderD.decode(""));
        }
    }

    private HeaderTag ensureHeader() {
        if (this.headerTag == null) {
            this.headerTag = createHeader();
        }
        return this.headerTag;
    }

    private static HeaderTag createHeader() {
        return new HeaderTag(false);
    }

    private MarkerTag ensureMarker() {
        if (this.markerTag == null) {
            this.markerTag = createMarker();
        }
        return this.markerTag;
    }

    private static MarkerTag createMarker() {
        return new MarkerTag(0);
    }

    private static TrailerTag createTrailer() {
        final TrailerTag tag = new TrailerTag();
        // The trailer and ifd start as not present; set marks them present right after creating
        // them.
        tag.setPresent(false);
        return tag;
    }

    private static IfdTag createIfd() {
        final IfdTag tag = new IfdTag();
        tag.setPresent(false);
        return tag;
    }

    public void set(final String value, final boolean withTrailer, final boolean withIfd) {

        // A null value clears all four records, after which size() is 0 and every has method
        // returns false.
        if (value == null) {
            this.markerTag = null;
            this.headerTag = null;
            this.trailerTag = null;
            this.ifdTag = null;
            return;
        }

        // An existing header and marker are reused, so repeated calls add to the same marker
        // record instead of replacing it.
        final HeaderTag header = ensureHeader();
        final MarkerTag marker = ensureMarker();

        header.setPresent(true);
        marker.add(MarkerTag.fromString(value));
        // A trailer already held is kept as it is, even if its present flag is false, and passing
        // false for withTrailer never removes one; the ifd below follows the same rule.
        if (trailerTag == null && withTrailer) {
            final TrailerTag trailer = createTrailer();
            trailer.setPresent(true);
            trailerTag = trailer;
        }
        if (ifdTag == null && withIfd) {
            final IfdTag ifd = createIfd();
            ifd.setPresent(true);
            ifdTag = ifd;
        }
    }

    public MarkerTag getMarker() {
        return markerTag;
    }


    public boolean hasHeader() {
        // A record that exists but is not marked present counts as absent.
        return headerTag != null && headerTag.isPresent();
    }

    public boolean hasTrailer() {
        return trailerTag != null && trailerTag.isPresent();
    }

    public boolean hasIfd() {
        return ifdTag != null && ifdTag.isPresent();
    }

    public IfdTag getIfd() {
        return ifdTag;
    }

}
