package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;

public class BmpRleDecoder
extends Header {
    public void decode(BufferedImage iconImage) throws CodecException, IOException {
        int n;
        DataBuffer dataBuffer = iconImage.getRaster().getDataBuffer();
        int commandCount = 0;
        int n2 = this.header.field6;
        int n3 = this.header.field8;
        int n4 = 0;
        int n5 = n3 - 1;
        boolean bl3 = false;
        while (!bl3) {
            boolean bl4 = true;
            ++commandCount;
            char c = (char)(0xFF & this.byteReader.readValue(new StringBuffer().append(UInt32ColorModel.K("")).append(n4).append("").append(n5).append(SampleSet.unscrambleText("")).toString(), this.inputStream, UInt32ColorModel.K("")));
            char c2 = (char)(0xFF & this.byteReader.readValue(new StringBuffer().append(SampleSet.unscrambleText("")).append(n4).append("").append(n5).append(UInt32ColorModel.K("")).toString(), this.inputStream, SampleSet.unscrambleText("")));
            // A zero count is an escape: end of line, end of bitmap, delta, or an absolute run
            if (c == '\u0000') {
                switch (c2) {
                    case '\u0001': {
                        bl3 = true;
                        bl4 = false;
                        break;
                    }
                    case '\u0000': {
                        --n5;
                        n4 = 0;
                        bl4 = false;
                        break;
                    }
                    case '\u0002': {
                        bl4 = false;
                        char c3 = (char)(0xFF & this.byteReader.readValue(UInt32ColorModel.K(""), this.inputStream, SampleSet.unscrambleText("")));
                        char c4 = (char)(0xFF & this.byteReader.readValue(UInt32ColorModel.K(""), this.inputStream, SampleSet.unscrambleText("")));
                        n4 += c3;
                        n5 -= c4;
                        break;
                    }
                }
            }
            if (!bl4) continue;
            if (c != '\u0000') {
                int[] nArray = this.unpackByte(c2);
                n4 += this.writeRun(nArray, c, n4, n5, n2, n3, dataBuffer, iconImage);
                continue;
            }
            int n6 = this.getPixelsPerByte();
            n = c2 / n6;
            if (c2 % n6 > 0) {
                ++n;
            }
            // absolute runs are padded to a 16-bit boundary
            if (n % 2 != 0) {
                ++n;
            }
            byte[] byArray = this.byteReader.readBytes(UInt32ColorModel.K(""), n, this.inputStream, SampleSet.unscrambleText(""));
            n = c2;
            int n7 = 0;
            while (n > 0) {
                int[] nArray = this.unpackByte(byArray[n7] & 0xFF);
                int n8 = Math.min(n, n6);
                int n9 = this.writeRun(nArray, n8, n4, n5, n2, n3, dataBuffer, iconImage);
                n4 += n9;
                n -= n9;
                ++n7;
            }
        }
    }

    private int writeRun(int[] nArray, int n, int n2, int n3, int n4, int n5, DataBuffer dataBuffer, BufferedImage bufferedImage) throws CodecException {
        int n6 = 0;
        for (int i = 0; i < n; ++i) {
            if (n2 < 0 || n2 >= n4 || n3 < 0 || n3 >= n5) {
                System.out.println(new StringBuffer().append(UInt32ColorModel.K("")).append(n2).append("").append(n3).append(SampleSet.unscrambleText("")).toString());
            } else {
                int n7 = nArray[i % nArray.length];
                dataBuffer.setElem(n3 * this.header.field6 + n2, n7);
            }
            ++n2;
            ++n6;
        }
        return n6;
    }

    public BmpRleDecoder(PackedRecord packedRecord, byte[] byArray, byte[] byArray2) {
        super(packedRecord, byArray, byArray2);
    }

    private int getPixelsPerByte() throws CodecException, IOException {
        if (this.header.field9 == 8) {
            return 1;
        }
        if (this.header.field9 == 4) {
            return 2;
        }
        throw new CodecException(new StringBuffer().append(UInt32ColorModel.K("")).append(this.header.field9).toString());
    }

    private int[] unpackByte(int n) throws CodecException, IOException {
        int[] nArray;
        if (this.header.field9 == 8) {
            nArray = new int[1];
            nArray[0] = mapPixel(n);
        } else {
            if (this.header.field9 == 4) {
                nArray = new int[2];
                int n2 = n >> 4;
                int n3 = 0xF & n;
                nArray[0] = mapPixel(n2);
                nArray[1] = mapPixel(n3);
                return nArray;
            }
            throw new CodecException(new StringBuffer().append(SampleSet.unscrambleText("")).append(this.header.field9).toString());
        }
        return nArray;
    }
}
