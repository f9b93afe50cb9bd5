package unnamed;

/**
 * Utility class for building '!'-separated reference strings
 */
public final class ReferenceFormatter {
  private ReferenceFormatter() {
  }

  /**
   * Creates a string representation of a reference
   *
   * @param sheet the table holding the referenced entry
   * @param r the index of the referenced entry
   * @param c the text appended after the '!' separator
   * @return the string representation
   */
  public static String formatReference(Table sheet, int r, String c) {
    String rn;
    StringBuffer sb;

    // Use the entry's key and value when the table has one for this index
    KeyValuePair cb = sheet.getEntry(r);

    if (cb != null) {
      String bf = cb.getKey();
      String bn = cb.getValue();
      sb = new StringBuffer(bf.length() + bn.length() + c.length() + 4);
      Appender.appendPair(sb, bf, bn);
    } else {
      rn = sheet.getLabel(r);
      sb = new StringBuffer(rn.length() + c.length() + 4);

      if (rn.length() < 1) {
        sb.append(Messages.translate(""));
      } else {
        Appender.appendText(sb, rn);
      }
    }

    sb.append('!');
    sb.append(c);

    return sb.toString();
  }
}
