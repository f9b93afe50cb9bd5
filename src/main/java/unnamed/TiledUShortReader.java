/*
 * Decodes tiled, coded 16-bit samples into a ushort raster with three samples per pixel. For each
 * tile in row-major order it seeks to that tile's offset, reads tables with JpegHuffmanReader, and
 * decodes one row of values per tile row. Each value is optionally mapped through lookupTable,
 * then stored in one channel chosen by the pixel's place in a 2x2 pattern. Byte order is set to
 * big-endian while decoding and set back at the end, and progress is reported after each tile.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

public class TiledUShortReader
extends ImageDecoder3 {
    private static final Logger params = Logger.get("");
    private static final int bufferSize = 131072;

    @Override
    public boolean isCompressed() {
        // Counts as compressed only when the compression code equals EncodingType.QUATERNARY's
        // code.
        return this.compression == EncodingType.QUATERNARY.getCode();
    }

    @Override
    public void decodeRaster(ImageInput imageInput, WritableRaster writableRaster, FrameSource frameSource) throws IOException {
        params.debug(ApiVisitor.decodeObject((Object)""), this.tileWidth, this.tileHeight);
        params.debug(ControlKeys.decode(""), this.tilesAcross, this.tilesDown);
        ByteOrder byteOrder = imageInput.getByteOrder();
        imageInput.setByteOrder(ByteOrder.BIG_ENDIAN);
        DataBufferUShort dataBufferUShort = (DataBufferUShort)writableRaster.getDataBuffer();
        short[] sArray = dataBufferUShort.getData();
        int n = writableRaster.getWidth();
        int n2 = writableRaster.getHeight();
        // With three samples per pixel, a raster row spans width × 3 array elements; n4 is that
        // stride.
        int n3 = 3;
        int n4 = n * n3;
        int n5 = 0;
        JpegHuffmanReader jpegHuffmanReader = new JpegHuffmanReader();
        // The bit state is reset and bit mode is switched on once, before any tile is read.
        imageInput.resetBits(-1, 0);
        imageInput.setBitMode(true);
        for (int i = 0; i < this.tilesDown; ++i) {
            for (int j = 0; j < this.tilesAcross; ++j) {
                // n5 counts tiles across all tile rows, so it indexes tileOffsets; fewer offsets
                // than tilesDown × tilesAcross ends the decode with an IOException.
                if (n5 >= this.tileOffsets.length) {
                    throw new IOException("Missing tile offset: " + n5);
                }
                imageInput.seek(this.tileOffsets[n5]);
                jpegHuffmanReader.readTables(imageInput);
                for (int k = 0; k < this.tileHeight; ++k) {
                    short[] sArray2 = jpegHuffmanReader.readCoefficients(imageInput);
                    // At the raster's bottom the rest of the tile is skipped, and at its right
                    // edge the rest of the decoded row is dropped, so edge tiles may extend past
                    // the raster.
                    int n6 = i * this.tileHeight + k;
                    if (n6 >= n2) break;
                    for (int i2 = 0; i2 < this.tileWidth; ++i2) {
                        int n7 = j * this.tileWidth + i2;
                        if (n7 >= n) break;
                        if (i2 >= sArray2.length) {
                            throw new IOException("Tile row shorter than tile width: " + sArray2.length);
                        }
                        short s = sArray2[i2];
                        if (this.lookupTable != null) {
                            // Samples are read as unsigned, so 0xFFFF indexes entry 65535 rather
                            // than −1.
                            int n9 = s & 0xFFFF;
                            if (n9 >= this.lookupTable.length) {
                                throw new IOException("Sample value outside lookup table: " + n9);
                            }
                            s = (short)this.lookupTable[n9];
                        }
                        // position in the 2x2 colour filter pattern selects the output channel
                        int n8 = (n6 & 1) * 2 + (n7 & 1);
                        if (n8 >= this.bandOffsets.length || this.bandOffsets[n8] < 0 || this.bandOffsets[n8] >= n3) {
                            throw new IOException("Invalid colour filter pattern");
                        }
                        // Example: with width 100, row 3, column 4 and channel 1, the index is
                        // 3·300 + 4·3 + 1 = 913. Only one channel per pixel is written here.
                        sArray[n6 * n4 + n7 * n3 + this.bandOffsets[n8]] = s;
                    }
                }
                // Progress is the fraction of tiles done; for example, 6 of 24 tiles gives 25.0.
                frameSource.processImageProgress(100.0f * (float)(++n5) / (float)(this.tilesDown * this.tilesAcross));
            }
        }
        imageInput.setByteOrder(byteOrder);
    }
}
