/*
 * Declares byte-array decoding that may fail with DecodeException2, as a kind of Converter.
 */
package unnamed;

public interface ByteDecoder extends Converter {

    byte[] decode(byte[] data) throws DecodeException2;
}
