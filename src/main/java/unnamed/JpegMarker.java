/*
 * Base for marker segments that keeps a marker code and segment length and turns the code into a
 * display name. Subclasses supply describe(), which toString wraps between two labels, and may
 * override dump to print their fields, using dumpEntry for single bytes.
 */
package unnamed;

import java.io.PrintWriter;

import solvazo.photo.ReferencePoints;

public abstract class JpegMarker extends ByteOrderedBase
{
  public final int markerCode;
  /**
   * Stored as passed; nothing here checks it against any data.
   */
  public final int segmentLength;


  public JpegMarker(final int markerCode, final int segmentLength)
  {
    this.markerCode = markerCode;
    this.segmentLength = segmentLength;
  }


  public abstract String describe();


  /**
   * Prints nothing by default, so a marker without an override adds no dump output.
   */
  public void dump(PrintWriter pw)
  {
  }


  /** Prints one entry of a dump: its label and the byte's unsigned value. */
  protected void dumpEntry(PrintWriter pw, String label, byte value)
  {
    pw.println(label + "\t" + (value & 0xFF));
  }


  public String getMarkerName()
  {
    // Codes 65281, 65472 through 65503 and 65534 each have their own case; the default ranges
    // cover the gaps, and any code outside them, such as 65535 or anything below 65281, gets an
    // empty name.
    switch (markerCode)
    {
      case 65281:
        return ReferencePoints.decodeText("");
      case 65472:
        return HittingSetGraph.decode("");
      case 65473:
        return ReferencePoints.decodeText("");
      case 65474:
        return HittingSetGraph.decode("");
      case 65475:
        return ReferencePoints.decodeText("");
      case 65476:
        return HittingSetGraph.decode("");
      case 65477:
        return HittingSetGraph.decode("");
      case 65478:
        return ReferencePoints.decodeText("");
      case 65479:
        return HittingSetGraph.decode("");
      case 65480:
        return ReferencePoints.decodeText("");
      case 65481:
        return HittingSetGraph.decode("");
      case 65482:
        return ReferencePoints.decodeText("");
      case 65483:
        return HittingSetGraph.decode("");
      case 65484:
        return ReferencePoints.decodeText("");
      case 65485:
        return ReferencePoints.decodeText("");
      case 65486:
        return HittingSetGraph.decode("");
      case 65487:
        return ReferencePoints.decodeText("");
      case 65488:
        return HittingSetGraph.decode("");
      case 65489:
        return ReferencePoints.decodeText("");
      case 65490:
        return HittingSetGraph.decode("");
      case 65491:
        return ReferencePoints.decodeText("");
      case 65492:
        return HittingSetGraph.decode("");
      case 65493:
        return ReferencePoints.decodeText("");
      case 65494:
        return HittingSetGraph.decode("");
      case 65495:
        return ReferencePoints.decodeText("");
      case 65496:
        return HittingSetGraph.decode("");
      case 65497:
        return ReferencePoints.decodeText("");
      case 65498:
        return HittingSetGraph.decode("");
      case 65499:
        return ReferencePoints.decodeText("");
      case 65500:
        return HittingSetGraph.decode("");
      case 65501:
        return ReferencePoints.decodeText("");
      case 65502:
        return HittingSetGraph.decode("");
      case 65503:
        return ReferencePoints.decodeText("");
      case 65534:
        return HittingSetGraph.decode("");
      default:
        // Every code from 65282 to 65471 shares this one name.
        if ((markerCode >= 65282) && (markerCode <= 65471))
          return HittingSetGraph.decode("");
        // Numbered markers get their offset from 65504 appended.
        if ((markerCode >= 65504) && (markerCode <= 65519))
          return new StringBuffer().append(ReferencePoints.decodeText("")).append(markerCode - 65504).toString();
        // This range also counts from 65504, so 65520 gets suffix 16 and 65533 gets 29, continuing
        // after the 0 to 15 of the range above.
        if ((markerCode >= 65520) && (markerCode <= 65533))
          return new StringBuffer().append(HittingSetGraph.decode("")).append(markerCode - 65504).toString();
        return "";
    }
  }


  public String toString()
  {
    return new StringBuffer().append(HittingSetGraph.decode("")).append(describe()).append(ReferencePoints.decodeText("")).toString();
  }
}
