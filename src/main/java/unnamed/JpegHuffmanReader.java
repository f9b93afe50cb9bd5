/*
 * Parses the header segments of a lossless (SOF3) JPEG stream, then decodes one differential value
 * per component for each of mcuRows steps into a flat short array. readTables must run first. It
 * reads markers up to the start-of-scan segment and stores the frame values, the starting
 * predictors and the table chosen for each component. readCoefficients uses that state and throws
 * if any of it is missing. The coefficient array is allocated once per frame header and returned
 * directly, so each decoding call overwrites the same array.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads the Huffman tables and the predictively coded samples of a JPEG scan.
 *
 */
public class JpegHuffmanReader {
    private static final int MARKER_MASK = 0xff;

    private static final String CLASS_NAME = JpegHuffmanReader.class.getName();

    private static final Logger LOG =
            Logger.getLogger(CLASS_NAME);
    private static final int MAX_VALUE = 65535;

    @Nonnegative
    private int precision;

    @Nonnegative
    private int mcuCols;

    @Nonnegative
    private int restartInterval;

    @Nonnegative
    private int componentCount;

    @Nonnegative
    private int mcuRows;

    private int[] dcPredictors;

    private HuffmanNode[] huffmanTables;

    private short[] coefficients;

    /**
     * Parse huffman tables from JPEG and store in {@code huffmanTables}.
     *
     */
    public void readTables(@Nonnull final ImageInputStream in) throws IOException
    {
        final short soi = in.readShort();
        // readShort sign-extends, so the value is masked to 16 bits for the message; a stray
        // 0xFFD9 prints as ffd9 rather than a negative number.
        if (soi != (short) 0xFFD8)
            throw new RuntimeException(FileLabels.decode(
                    "") + Integer.toHexString(soi & MAX_VALUE));
        final HuffmanNode[] huffmanLookup = new HuffmanNode[4];
        while (true)
        {
            short marker = in.readShort();
            // The length field counts its own two bytes, hence the -2. readShort is signed, so a
            // length above 32767 comes out negative and is rejected below.
            int segmentLength = in.readShort() - 2;
            LOG.trace(Localizer.decode(
                    ""), marker & MAX_VALUE, segmentLength);
            // Rejects anything at or below 0xFF00 as a non-marker. Also rejects any segment body
            // over 255 bytes, which bounds the DHT buffer allocated below.
            if ((marker & MAX_VALUE) <= 0xff00 || segmentLength < 0 || segmentLength > MARKER_MASK)
                throw new RuntimeException(FileLabels.decode(
                        "") + Integer.toHexString(marker & MAX_VALUE));

            switch (marker)
            {
                // DHT
                case (short) 0xFFC4:
                {
                    final byte[] data = new byte[segmentLength];
                    in.readFully(data);

                    // Each table begins with a class/id byte. A byte from 4 to 127 ends parsing of
                    // the rest of this segment, a negative byte throws, and only ids 0..3 are
                    // stored.
                    for (int i = 0; i < segmentLength; )
                    {
                        if (data[i] >= 4) break;
                        final int dest = data[i++];
                        if (dest < 0 || i + 16 > segmentLength)
                            throw new RuntimeException(FileLabels.decode(
                                    "") + Integer.toHexString(marker & MAX_VALUE));
                        // max becomes 16 plus the sum of the 16 count bytes, which covers the
                        // counts and the symbol values that follow them. For example, counts
                        // summing to 12 give a 28-byte table. Negative count bytes lower the sum,
                        // and a result under 16 is rejected.
                        int max = 16;
                        for (int j = i; j < i + 16; ++j)
                            max += data[j];
                        if (max < 16 || i + max > segmentLength)
                            throw new RuntimeException(FileLabels.decode(
                                    "") + Integer.toHexString(marker & MAX_VALUE));
                        byte[] table = new byte[max];
                        System.arraycopy(data, i,
                                table, 0, table.length);
                        i += max;
                        // A later table with the same id replaces the earlier one.
                        huffmanLookup[dest] = HuffmanNode.buildTree(table, 0);
                        LOG.debug(FileLabels.decode(""),
                                dest, huffmanLookup[dest]);
                    }
                    break;
                }
                // SOF3
                case (short) 0xFFC3:
                {
                    precision = in.readByte() & 0xFF;
                    restartInterval = in.readShort() & MAX_VALUE;
                    mcuRows = in.readShort() & MAX_VALUE;
                    componentCount = in.readByte() & 0xFF;
                    mcuCols = mcuRows * componentCount;
                    // The fixed part read above is 6 bytes. With 3 components, the length field is
                    // 17 and segmentLength is 15, so 9 bytes of component entries are skipped.
                    in.skipBytes(segmentLength - 6);
                    coefficients = new short[mcuCols];
                    // initial predictor per component
                    dcPredictors = new int[componentCount];
                    for (int i = 0; i < componentCount; i++)
                        dcPredictors[i] = 1 << (precision - 1);
                    LOG.debug(Localizer.decode(
                            ""), precision, restartInterval,
                            mcuCols, componentCount);
                    break;
                }
                // SOS
                case (short) 0xFFDA:
                {
                    // Only the component count and the table selectors are read. Component id n
                    // gets the table chosen by the high nibble at index n - 1, and the low nibble
                    // is only logged.
                    int cmpCt = in.readUnsignedByte();
                    huffmanTables = new HuffmanNode[cmpCt];
                    // Huffman table selectors for each component
                    for (int i = 0, cmpId, tables; i < cmpCt; i++)
                    {
                        cmpId = in.readUnsignedByte();
                        tables = in.readUnsignedByte();
                        int dcTableId = tables >> 4;
                        int acTableId = tables & 0x0f;
                        LOG.debug(Localizer.decode(""),
                                cmpId, dcTableId, acTableId);
                        // Ids must lie in 1..cmpCt. A selector of 4..15 is rejected against the
                        // 4-slot lookup. A selected slot that no DHT filled stays null and is
                        // caught in readCoefficients.
                        if (cmpId < 1 || cmpId > cmpCt || dcTableId >= huffmanLookup.length)
                            throw new RuntimeException(FileLabels.decode(
                                    "") + Integer.toHexString(marker & MAX_VALUE));
                        // Id starts at 1
                        huffmanTables[cmpId - 1] = huffmanLookup[dcTableId];
                    }
                    // skip the remaining three bytes of the scan header
                    in.skipBytes(3);
                    // Returns with the stream at the first byte after the scan header, which is
                    // where readCoefficients starts reading.
                    return;
                }
                default:
                    // Any other marker's segment is skipped by its length.
                    in.skipBytes(segmentLength);
            }
        }
    }

    /**
     * Reads coefficient data from a scan.
     * @param input input
     * @throws IOException when stream is truncated
     */
    @Nonnull
    public short[] readCoefficients(@Nonnull final ImageInput input) throws IOException
    {
        // Fails unless readTables has seen both SOF3 and SOS, and unless the scan lists at least
        // as many components as the frame.
        if (huffmanTables == null || huffmanTables.length < componentCount
                || coefficients == null || dcPredictors == null)
            throw new RuntimeException("Huffman tables do not match the frame components");
        for (int j = 0; j < componentCount; j++)
            if (huffmanTables[j] == null)
                throw new RuntimeException("Missing Huffman table for component " + j);
        // For i = 0, each difference is added to the component's running predictor, which persists
        // across calls. For later i, the prediction is the value stored componentCount entries
        // earlier, which is the same component from the previous step. Example with two components
        // at 128: diffs 5 and -3 give 133 and 125, then a diff of 2 for component 0 gives 135.
        for (int i = 0, cmp = 0, cat, diff, rd; i < mcuRows; i++)
            for (int j = 0; j < componentCount; j++)
            {
                HuffmanNode table = huffmanTables[j];
                cat = table.decodeSymbol(input);
                diff = table.readSigned(input, cat);
                if (i == 0)
                {
                    // first row adds to the running predictor of the component
                    rd = dcPredictors[j] + diff;
                    dcPredictors[j] += diff;
                }
                else rd = coefficients[cmp - componentCount] + diff;
                // The short cast keeps the low 16 bits, so a sum above 32767 wraps negative.
                coefficients[cmp++] = (short) rd;
            }

        return coefficients;
    }
}
