/*
 * Holds a set of parameter objects, all built from the same two counts st1 and st2 with a type
 * byte of 2 or 1. copy() first makes a shallow clone. It then replaces some members with their own
 * copies, so the remaining members stay shared between original and copy. A static helper turns a
 * string into another of equal length by XOR with two alternating keys.
 */
package unnamed;

public class Descriptor
  implements Cloneable
{
  public jj2000.j2k.nUl dwtPlane;
  public CodeBlockParams tileHeader;
  public CountingFilter entropyCoder;
  public jj2000.j2k.nUl horizontalBands;
  public jj2000.j2k.IntegerSpec encodedBlocks;
  public jj2000.j2k.nUl transformedPlane;
  public jj2000.j2k.IntegerSpec rateControl;
  public TileHeader markers;
  public J2KCodingParameters codingOptions;
  public jj2000.j2k.IntegerSpec tileCoder;
  public RoiParams roiParams;
  public jj2000.j2k.nUl flagPlane;
  public TileOptionParser markerSet;
  public jj2000.j2k.nUl tileFlags;
  public PrecinctPartition subbandRates;
  public EntropyParams entropyParams;
  public jj2000.j2k.nUl sampleBuffer;
  public jj2000.j2k.nUl outputBuffer;
  
  public Descriptor(int st1, int st2)
  {
    this.codingOptions = new J2KCodingParameters(st1, st2, (byte) 2);
    this.entropyParams = new EntropyParams(st1, st2, (byte) 2);
    this.markerSet = new TileOptionParser(st1, st2, (byte) 2);
    this.roiParams = new RoiParams(st1, st2, (byte) 2);
    this.rateControl = new jj2000.j2k.IntegerSpec(st1, st2, (byte) 2);
    this.entropyCoder = new CountingFilter(st1, st2, (byte) 2);
    this.horizontalBands = new jj2000.j2k.nUl(st1, st2, (byte) 2);
    this.transformedPlane = new jj2000.j2k.nUl(st1, st2, (byte) 2);
    this.tileHeader = new CodeBlockParams(st1, st2, (byte) 2);
    // subbandRates must be built after rateControl, because it is handed that object. Built
    // earlier, it would receive null.
    this.subbandRates = new PrecinctPartition(st1, st2, 
      (byte) 2, this.rateControl);
    
    this.encodedBlocks = new jj2000.j2k.IntegerSpec(st1, st2, 
      (byte) 1);
    this.tileCoder = new jj2000.j2k.IntegerSpec(st1, st2, 
      (byte) 1);
    this.dwtPlane = new jj2000.j2k.nUl(st1, st2, (byte) 1);
    
    this.sampleBuffer = new jj2000.j2k.nUl(st1, st2, (byte) 1);
    this.outputBuffer = new jj2000.j2k.nUl(st1, st2, (byte) 1);
    
    this.tileFlags = new jj2000.j2k.nUl(st1, st2, (byte) 1);
    
    this.flagPlane = new jj2000.j2k.nUl(st1, st2, (byte) 1);
    // flagPlane is the only member given a value at construction, passed to K_6 as Boolean false.
    this.flagPlane.K_6(new Boolean(false));
  }
  
  /**
   * After the clone, codingOptions, entropyParams, markerSet, roiParams, rateControl, entropyCoder
   * and (when set) markers are replaced by their copies. Every other field still refers to the
   * original's object.
   */
  public Descriptor copy()
  {
    Descriptor a;
    try
    {
      a = (Descriptor)clone();
    }
    catch (CloneNotSupportedException e)
    {
      // The class implements Cloneable, so clone() does not throw here. The checked exception is
      // rethrown as an Error only to satisfy the compiler.
      throw new Error(
        jj2000.j2k.util.CON.K(""));
    }
    a.codingOptions = (J2KCodingParameters)this.codingOptions.K_2();
    a.entropyParams = 
      ((EntropyParams)this.entropyParams.K_2());
    a.markerSet = (TileOptionParser)this.markerSet.K_2();
    a.roiParams = (RoiParams)this.roiParams.K_2();
    a.rateControl = ((jj2000.j2k.IntegerSpec)this.rateControl.getCopy());
    a.entropyCoder = ((CountingFilter)this.entropyCoder.K_2());
    // The constructor never sets markers, so it stays null until assigned elsewhere and is copied
    // only when present.
    if (this.markers != null) {
      a.markers = ((TileHeader)this.markers.K_2());
    }
    return a;
  }
  
  /**
   * Each output char is the input char at the same index XORed with a key. The loop starts at the
   * last index and alternates keys: for length 3, index 2 uses firstKey, index 1 uses secondKey
   * and index 0 uses firstKey.
   */
  public static String decodeString(Object encoded)
  {
    int unusedKey = (2 ^ 5) << 4 ^ 5;
    String text = (String) encoded;
    encoded = text;
    int length = text.length();
    char[] chars = new char[length];
    int secondKey = (2 ^ 5) << 4 ^ 3;
    int index;
    int next = index = length - 1;
    int firstKey = (3 ^ 5) << 4 ^ 5 << 1;
    // walks backwards from the last char, alternating the two keys
    for (; next >= 0; next = index)
    {
      int pos = index;
      char c = ((String) encoded).charAt(pos);
      index--;
      chars[pos] = (char) (c ^ firstKey);
      // With an odd length, index 0 is handled by firstKey and the index goes negative, so the
      // loop ends before reading secondKey's position.
      if (index < 0) {
        break;
      }
      int pos2 = index;
      index--;
      chars[pos2] = (char) (((String) encoded).charAt(pos2) ^ secondKey);
    }
    return new String(chars);
  }

  /**
   * Returns its argument unchanged.
   */
  public static String decode(String s) {
    return s;
  }
}
