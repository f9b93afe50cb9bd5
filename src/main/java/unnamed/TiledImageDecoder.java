/*
 * Decodes an image stored as compressed strips: each strip is decompressed and its samples are
 * streamed, row by row, into the image through the inherited predictor and pixel writer. colIndex
 * and rowsDone carry the pixel position across strips and are never reset, so a second writeImage
 * call starts where the first stopped.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class TiledImageDecoder extends TiffDecoder {
   private final int bitDepth;
   private final int width;
   private final int totalRows;
   private final int blockSize;
   private final int tileRows;
   private final StripLayoutA tiles;
   private int colIndex = 0;
   private int rowsDone = 0;

   public void writeImage(BufferedImage image) throws CodecException, IOException {
      for (int r = 0; r < this.tiles.strips.length; ++r) {
         // The last strip may be short: 100 rows in strips of 32 gives 32, 32, 32 and 4 rows.
         int rows = Math.min(this.totalRows - r * this.tileRows, this.tileRows);
         int pixels = rows * this.width;
         // Each row is padded to whole bytes: width 10 at 1 bit per sample needs (10 + 7) / 8 = 2
         // bytes.
         int dataLen = rows * ((this.width * this.bitDepth + 7) / 8);
         byte[] src = this.tiles.strips[r].data;
         byte[] buffer = this.decompress(src, this.blockSize, dataLen);
         this.writeRows(image, buffer, pixels);
      }
   }

   private void writeRows(BufferedImage image, byte[] buffer, int pixels) throws CodecException, IOException {
      ByteArrayInputStream in = new ByteArrayInputStream(buffer);
      BitReader2 reader = new BitReader2(in);

      for (int x = 0; x < pixels; ++x) {
         int[] sample = this.readSamples(reader);
         // Samples past the image bounds are still read, keeping the bit stream in step, but are
         // not written.
         if (this.colIndex < this.width && this.rowsDone < this.totalRows) {
            sample = this.applyPredictor(sample, this.colIndex);
            this.header.readPixels(image, sample, this.colIndex, this.rowsDone);
         }

         ++this.colIndex;
         if (this.colIndex >= this.width) {
            this.colIndex = 0;
            ++this.rowsDone;
            // Skips the padding bits at each row end, so the next row starts on a byte boundary as
            // the row size above assumes.
            reader.alignToByte();
            if (this.rowsDone >= this.totalRows) {
               break;
            }
         }
      }
   }

   public TiledImageDecoder(
      PixelWriter writer,
      int bitDepth,
      int[] sampleTypes,
      int compression,
      int predictor,
      int width,
      int totalRows,
      int blockSize,
      int tileRows,
      StripLayoutA tiles
   ) {
      super(writer, sampleTypes, compression, predictor);
      this.bitDepth = bitDepth;
      this.width = width;
      this.totalRows = totalRows;
      this.blockSize = blockSize;
      this.tileRows = tileRows;
      this.tiles = tiles;
   }
}
