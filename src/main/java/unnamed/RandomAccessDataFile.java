/*
 * Buffered random-access file from jj2000 that reads and writes multi-byte numbers most
 * significant byte first. Every constructor sets the inherited byteOrdering field to 0 after the
 * superclass opens the file. Each multi-byte method is built from single-byte read and write
 * calls, so all input and output goes through the superclass buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

public class RandomAccessDataFile extends jj2000.j2k.io.BufferedRandomAccessFile implements jj2000.j2k.io.RandomAccessIO, Constants2 {
   public RandomAccessDataFile(String name, String mode, int bufsize) throws IOException {
      super(name, mode, bufsize);
      this.byteOrdering = 0;
   }

   public final void writeFloat(float v) throws IOException {
      int i = Float.floatToIntBits(v);
      // Bytes go out high first; e.g. 1.0f has bits 0x3F800000 and writes 3F, 80, 00, 00.
      this.write(i >>> 24);
      this.write(i >>> 16);
      this.write(i >>> 8);
      this.write(i);
   }

   public RandomAccessDataFile(String name, String mode) throws IOException {
      super(name, mode);
      this.byteOrdering = 0;
   }

   public RandomAccessDataFile(File file, String mode) throws IOException {
      super(file, mode);
      this.byteOrdering = 0;
   }

   public final long readLong() throws IOException, EOFException {
      // Each byte is cast to long before shifting, because an int shifted by 32 or more wraps its
      // shift count and would land in the wrong bits.
      return (long)this.read() << 56 | (long)this.read() << 48 | (long)this.read() << 40 | (long)this.read() << 32 | (long)this.read() << 24 | (long)this.read() << 16 | (long)this.read() << 8 | (long)this.read();
   }

   public final int readUnsignedShort() throws IOException, EOFException {
      // Unsigned result; e.g. bytes FF FE give 65534.
      return this.read() << 8 | this.read();
   }

   public final int readInt() throws IOException, EOFException {
      return this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read();
   }

   public final float readFloat() throws EOFException, IOException {
      return Float.intBitsToFloat(this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read());
   }

   /**
    * Same eight-byte order that readDouble reads, so a write then read gives back the same bits.
    */
   public final void writeDouble(double v) throws IOException {
      long l = Double.doubleToLongBits(v);
      this.write((int)(l >>> 56));
      this.write((int)(l >>> 48));
      this.write((int)(l >>> 40));
      this.write((int)(l >>> 32));
      this.write((int)(l >>> 24));
      this.write((int)(l >>> 16));
      this.write((int)(l >>> 8));
      this.write((int)l);
   }

   public final void writeShort(int v) throws IOException {
      // Writes two bytes, high then low; e.g. 0x1234 writes 12 then 34.
      this.write(v >>> 8);
      this.write(v);
   }

   public final void writeLong(long v) throws IOException {
      this.write((int)(v >>> 56));
      this.write((int)(v >>> 48));
      this.write((int)(v >>> 40));
      this.write((int)(v >>> 32));
      this.write((int)(v >>> 24));
      this.write((int)(v >>> 16));
      this.write((int)(v >>> 8));
      this.write((int)v);
   }

   public final void writeInt(int v) throws IOException {
      this.write(v >>> 24);
      this.write(v >>> 16);
      this.write(v >>> 8);
      this.write(v);
   }

   public String toString() {
      return (new StringBuffer()).append(super.toString()).append(SectorChain.decode("")).toString();
   }

   public final double readDouble() throws IOException, EOFException {
      return Double.longBitsToDouble((long)this.read() << 56 | (long)this.read() << 48 | (long)this.read() << 40 | (long)this.read() << 32 | (long)this.read() << 24 | (long)this.read() << 16 | (long)this.read() << 8 | (long)this.read());
   }

   public final short readShort() throws IOException, EOFException {
      // The cast sign-extends; e.g. bytes FF FE give -2, while readUnsignedShort gives 65534.
      return (short)(this.read() << 8 | this.read());
   }

   public RandomAccessDataFile(File file, String mode, int bufsize) throws IOException {
      super(file, mode, bufsize);
      this.byteOrdering = 0;
   }

   public final long readUnsignedInt() throws IOException, EOFException {
      // The int is built first and then masked to 32 bits, so FF FF FF FF gives 4294967295 where
      // readInt gives -1.
      return (long)(this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read()) & 0xFFFFFFFFL;
   }
}
