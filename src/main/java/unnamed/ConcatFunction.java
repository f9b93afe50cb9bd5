/*
 * Binary text-concatenation combiner: evaluateBinary resolves both operands at the given row and
 * height through ScriptConversions, turns each into text with toText, and returns the joined
 * StringValue, or that failure's error code if resolving either operand raises ParseFailure.
 */
package unnamed;

public final class ConcatFunction extends BaseComparison {

  public static final TileCombiner INSTANCE = new ConcatFunction();

  private Object toText(FileEntry value) {
    if (value instanceof Labeled2) {
      Labeled2 labeledText = (Labeled2) value;
      return labeledText.getLabel();
    }
    // The EMPTY node counts as an empty string, so joining it with a labeled value yields that
    // label alone.
    if (value == NodeTypes.EMPTY) {
      return "";
    }
    throw new IllegalAccessError(ComponentBindings.decodeString("") + value.getClass().getName() +  com.drew.imaging.psd.nUl.K(""));
  }

  public FileEntry evaluateBinary(int row, int height, FileEntry left, FileEntry right) {
    FileEntry l;
    FileEntry r;
    try {
      l = ScriptConversions.getValueOf(left, row, height);
      r = ScriptConversions.getValueOf(right, row, height);
    } catch (ParseFailure e) {
      return e.getErrorCode();
    }
    StringBuilder text = new StringBuilder();
    text.append(toText(l));
    text.append(toText(r));
    return new StringValue(text.toString());
  }

  private ConcatFunction() {
  }
}
