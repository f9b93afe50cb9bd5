/*
 * An EnumBase label keyed by an integer code: of returns the shared EMPTY instance when
 * matches(code, 0) holds and otherwise builds a fresh label.
 */
package unnamed;

public class CodedLabel extends EnumBase {
    public static final CodedLabel EMPTY = new CodedLabel(0, "");

    public static CodedLabel of(int code) {
        return matches(code, 0) ? EMPTY : new CodedLabel(code, CodeLabelText.decodeString(""));
    }

    private CodedLabel(int code, String text) {
        super(code, text);
    }

    private CodedLabel(int[] codes, String text) {
        super(codes, text);
    }
}
