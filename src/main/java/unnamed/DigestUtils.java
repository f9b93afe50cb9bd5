/*
 * Computes message digests by algorithm name, and each call fetches a fresh MessageDigest through
 * getDigest, so no digest state is shared between calls. Public methods take a byte array, a
 * String or an InputStream and return raw bytes, or a hex string through HexCodec.toHex. Strings
 * are first turned into bytes by encodeStringBytes, and streams are fed through updateAndDigest.
 * The Primary, Secondary and other suffixes do not match the factory each method reaches, so trace
 * the call chain before relying on which algorithm a method uses.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 消息摘要工具类。
 */
public class DigestUtils {

  /**
   * Read chunk size for updateAndDigest; it changes only how many read calls a stream takes, not
   * the digest.
   */
  private static final int BUFFER_SIZE = 1024;

  private static MessageDigest primaryDigest() { return getDigest(de.schlichtherle.xml.Con.K("")); }

  /**
   * Feeds the whole stream into md and returns the digest; the stream is read to its end but left
   * open for the caller to close, and any IOException from read is passed through.
   */
  private static byte[] updateAndDigest(MessageDigest md, InputStream stream) throws IOException {
    final byte[] buffer = new byte[BUFFER_SIZE];
    int read;

    read = stream.read(buffer, 0, BUFFER_SIZE);
    // Only -1 ends the loop; a read of 0 bytes updates nothing and reads again.
    while (read > -1) {
      md.update(buffer, 0, read);

      read = stream.read(buffer, 0, BUFFER_SIZE);
    }

    // digest() also resets md, though each caller passes a fresh instance anyway.
    return md.digest();
  }

  public static byte[] digestString(String data) {
    // For example, digestString reaches tertiaryDigest through digestBytesQuaternary.
    return digestBytesQuaternary(encodeStringBytes(data));
  }

  private static MessageDigest secondaryDigest() { return getDigest(PropertyKeys.unscramble((Object) ""));  }

  public static String hexDigestString(String data) {
    return HexCodec.toHex(digestOfString(data));
  }

  public static byte[] digestStream(InputStream data) throws IOException {
    return updateAndDigest(quaternaryDigest(), data);
  }

  public static byte[] digestStringSecondary(String data) {
    return digestOfBytes(encodeStringBytes(data));
  }

  private static MessageDigest tertiaryDigest() {
    return DigestUtils.getDigest(de.schlichtherle.xml.Con.K(""));
  }

  public static byte[] digestStringPrimary(String data) {
    return digestBytesPrimary(encodeStringBytes(data));
  }
  
  private static MessageDigest quaternaryDigest() {
    return DigestUtils.getDigest(PropertyKeys.unscramble((Object) ""));
  }

  public static byte[] digestStreamTertiary(InputStream data) throws IOException {
    return updateAndDigest(tertiaryDigest(), data);
  }

  public static String hexDigestStringSecondary(String data) {
    return HexCodec.toHex(digestStringSecondary(data));
  }

  public static String hexDigestStreamQuaternary(InputStream data) throws IOException {
    return HexCodec.toHex(digestStreamSecondary(data));
  }

  public static String hexDigestStreamPrimary(InputStream data)
      throws IOException {
    return HexCodec.toHex(digestStream(data));
  }

  public static String hexDigestBytesPrimary(byte[] data) {
    return HexCodec.toHex(digestBytesSecondary(data));
  }

  public static String hexDigestBytesSecondary(byte[] data) {
    return HexCodec.toHex(digestBytesTertiary(data));
  }

  public static String hexDigestBytesTertiary(byte[] data) {
    return HexCodec.toHex(digestBytesQuaternary(data));
  }

  public static String hexDigestStreamTertiary(InputStream data)
      throws IOException {
    return HexCodec.toHex(digestStreamTertiary(data));
  }

  public static byte[] digestBytesPrimary(byte[] data) {
    return primaryDigest().digest(data);
  }

  public static String hexDigestStringTertiary(String data) {
    return HexCodec.toHex(digestStringTertiary(data));
  }

  public static String hexDigestStreamAlt(InputStream data) throws IOException {
    return HexCodec.toHex(digestStreamQuaternary(data));
  }

  public static byte[] digestStringTertiary(String data) {
    return digestBytesTertiary(encodeStringBytes(data));
  }

  public static byte[] digestBytesSecondary(byte[] data) {
    return digestInstance().digest(data);
  }

  private static MessageDigest digestInstance() { return getDigest(PropertyKeys.unscramble((Object) ""));  }

  public static byte[] digestStreamQuaternary(InputStream data) throws IOException {
    return updateAndDigest(digestInstance(), data);
  }

  /**
   * Strings become bytes through Base64Codec.toBytes rather than through a character encoding, so
   * every String-taking method digests whatever that call returns.
   */
  private static byte[] encodeStringBytes(String data) {
    return Base64Codec.toBytes(data);
  }

  public static String hexDigestStringQuaternary(String data) {
    return HexCodec.toHex(digestString(data));
  }

  public static String hexDigestBytesQuaternary(byte[] data) {
    return HexCodec.toHex(digestOfBytes(data));
  }

  public static byte[] digestStreamSecondary(InputStream data) throws IOException {
    return updateAndDigest(secondaryDigest(), data);
  }

  public static byte[] streamDigest(InputStream data) throws IOException {
    return updateAndDigest( primaryDigest(), data);
  }

  public static byte[] digestBytesTertiary(byte[] data) {
    return quaternaryDigest().digest(data);
  }

  public static byte[] digestBytesQuaternary(byte[] data) {
    return tertiaryDigest().digest(data);
  }

  /**
   * Used by every factory above; an algorithm name the platform does not know surfaces as an
   * unchecked RuntimeException at each call rather than at class load.
   */
  public static MessageDigest getDigest(String alg) {
    try {
      return MessageDigest.getInstance(alg);
    } catch (NoSuchAlgorithmException e) {
      // Only the message is kept; the NoSuchAlgorithmException itself is not attached as the
      // cause.
      throw new RuntimeException(e.getMessage());
    }
  }

  public static String hexDigestBytes(byte[] data) {
    return HexCodec.toHex(digestBytesPrimary(data));
  }

  public static String hexDigestOfString(String data) {
    return HexCodec.toHex(digestStringPrimary(data));
  }

  public static byte[] digestOfString(String data) {
    return digestBytesSecondary(encodeStringBytes(data));
  }

  public static String hexDigestOfStream(InputStream data) throws IOException {
    return HexCodec.toHex(streamDigest(data));
  }

  public static byte[] digestOfBytes(byte[] data) {
    return secondaryDigest().digest(data);
  }
}
