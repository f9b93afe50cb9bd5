package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

public class JsonWriter implements Closeable, Flushable {

  private static final String[] HTML_SAFE_REPLACEMENT_CHARS;
  private static final String[] REPLACEMENT_CHARS;
  /** The output data. */
  private final Writer out;

  /**
   * Stack of nesting types.
   */
  private int[] scopes = new int[32];

  private int depth = 0;

  /**
   * A string containing a full set of spaces for a single level of indentation, or null for no
   * pretty printing.
   */
  private String indent;

  /**
   * The separator written between a name and its value.
   */
  private String separator;

  private boolean lenient;

  private boolean htmlSafe;

  /**
   * Controls whether null values should be serialized into a JSON object, or completely omitted. Set
   * to {@code true} this value will cause null values to be printed out to the output JSON. When
   * set to {@code false} writing out a field with a {@code null} value will cause the corresponding
   * field to not be written to the {@code JsonWriter} instance. Default value is {@code true}.
   * <p/>
   * Note that regardless of the this, a null array element will cause a {@code null} element to be
   * written to the {@code JsonWriter}.
   */
  private boolean serializeNulls;

  private String deferredName;

  /**
   * Scope kinds kept on the stack.
   */
  private static final int EMPTY_ARRAY = 1;
  private static final int NONEMPTY_ARRAY = 2;
  private static final int EMPTY_OBJECT = 3;
  private static final int DANGLING_NAME = 4;
  private static final int NONEMPTY_OBJECT = 5;
  private static final int EMPTY_DOCUMENT = 6;
  private static final int NONEMPTY_DOCUMENT = 7;

  static {
    REPLACEMENT_CHARS = new String[128];
    for (int i = 0; i <= 0x1f; i++) {
      REPLACEMENT_CHARS[i] = String.format(StringLookup.lookup(""), Integer.valueOf(i));
    }
    REPLACEMENT_CHARS['"'] = Transformer.transform("");
    REPLACEMENT_CHARS['\\'] = StringLookup.lookup("");
    REPLACEMENT_CHARS['\t'] = Transformer.transform("");
    REPLACEMENT_CHARS['\b'] = StringLookup.lookup("");
    REPLACEMENT_CHARS['\n'] = Transformer.transform("");
    REPLACEMENT_CHARS['\r'] = StringLookup.lookup("");
    REPLACEMENT_CHARS['\f'] = Transformer.transform("");
    HTML_SAFE_REPLACEMENT_CHARS = REPLACEMENT_CHARS.clone();
    HTML_SAFE_REPLACEMENT_CHARS['<'] = StringLookup.lookup("");
    HTML_SAFE_REPLACEMENT_CHARS['>'] = Transformer.transform("");
    HTML_SAFE_REPLACEMENT_CHARS['&'] = StringLookup.lookup("");
    HTML_SAFE_REPLACEMENT_CHARS['='] = Transformer.transform("");
    HTML_SAFE_REPLACEMENT_CHARS['\''] = StringLookup.lookup("");
  }

  /**
   * Writes {@code value} directly to the writer without quoting or escaping.
   *
   * @param value
   *          The literal string value, or null to encode a null literal.
   * @return This writer.
   */
  public JsonWriter jsonValue(String value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    writeDeferredName();
    beforeValue();
    out.append(value);
    return this;
  }

  /**
   * Ends the current scope and appends the corresponding bracket.
   *
   * @param empty
   *          the scope kind when nothing was written in it
   * @param nonempty
   *          the scope kind when something was written in it
   */
  private JsonWriter endScope(int empty, int nonempty, char closeBracket) throws IOException {
    final int context = peek();
    if ((context != nonempty && context != empty)) {
      throw new IllegalStateException(Transformer.transform(""));
    }
    if (deferredName != null) {
      throw new IllegalStateException(StringLookup.lookup("") + deferredName);
    }

    depth--;
    if (context == nonempty) {
      newline();
    }
    out.write(closeBracket);
    return this;
  }

  public JsonWriter endObject() throws IOException {
    return endScope(EMPTY_OBJECT, NONEMPTY_OBJECT, '}');
  }

  private void replaceTop(int topOfStack) {
    scopes[depth - 1] = topOfStack;
  }

  private void push(int newTop) {
    if (depth == scopes.length) {
      scopes = Arrays.copyOf(scopes, depth * 2);
    }
    scopes[depth++] = newTop;
  }

  private void string(String value) throws IOException {
    String[] replacements = htmlSafe ? HTML_SAFE_REPLACEMENT_CHARS : REPLACEMENT_CHARS;
    out.write('"');
    int last = 0;
    int length = value.length();
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      String replacement;
      if (c < 128) {
        replacement = replacements[c];
        if (replacement == null) {
          continue;
        }
      } else if (c == '\u2028') {
        replacement = Transformer.transform("");
      } else if (c == '\u2029') {
        replacement = StringLookup.lookup("");
      } else {
        continue;
      }
      if (last < i) {
        out.write(value, last, i - last);
      }
      out.write(replacement);
      last = i + 1;
    }
    if (last < length) {
      out.write(value, last, length - last);
    }
    out.write('"');
  }

  public final void setHtmlSafe(boolean htmlSafe) {
    this.htmlSafe = htmlSafe;
  }

  public final boolean isHtmlSafe() {
    return htmlSafe;
  }

  public final void setLenient(boolean lenient) {
    this.lenient = lenient;
  }

  public JsonWriter value(boolean value) throws IOException {
    writeDeferredName();
    beforeValue();
    out.write(value ? Transformer.transform("") : StringLookup.lookup(""));
    return this;
  }

  public JsonWriter value(Boolean value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    writeDeferredName();
    beforeValue();
    out.write(value.booleanValue() ? Transformer.transform("") : StringLookup.lookup(""));
    return this;
  }

  private void writeDeferredName() throws IOException {
    if (deferredName != null) {
      beforeName();
      string(deferredName);
      deferredName = null;
    }
  }

  public JsonWriter beginArray() throws IOException {
    writeDeferredName();
    return open(EMPTY_ARRAY, '[');
  }

  @Override
  public void close() throws IOException {
    out.close();

    int size = depth;
    if (size > 1 || (size == 1 && scopes[size - 1] != NONEMPTY_DOCUMENT)) {
      throw new IOException(StringLookup.lookup(""));
    }
    depth = 0;
  }

  /**
   * Encodes {@code null}.
   *
   * @return this writer.
   */
  public JsonWriter nullValue() throws IOException {
    if (deferredName != null) {
      if (serializeNulls) {
        writeDeferredName();
      } else {
        deferredName = null;
        return this; // skip the name and the value
      }
    }
    beforeValue();
    out.write(StringLookup.lookup(""));
    return this;
  }

  /**
   * Encodes the member's name.
   *
   * @param name the name of the forthcoming value. May not be null.
   * @return this writer.
   */
  public JsonWriter name(String name) throws IOException {
    if (name == null) {
      throw new NullPointerException(StringLookup.lookup(""));
    }
    if (deferredName != null) {
      throw new IllegalStateException();
    }
    if (depth == 0) {
      throw new IllegalStateException(Transformer.transform(""));
    }
    deferredName = name;
    return this;
  }

  /**
   * Sets the type of padding to be used for PrettyPrint formatting.
   */
  public final void setIndent(String indent) {
    if (indent.length() == 0) {
      this.indent = null;
      this.separator = "";
    } else {
      this.indent = indent;
      this.separator = "";
    }
  }

  /**
   * Writes a newline and the indentation for the current stack size.
   */
  private void newline() throws IOException {
    // no pretty printing
    if (indent == null) {
      return;
    }

    out.write('\n');
    for (int i = 1, size = depth; i < size; i++) {
      out.write(indent);
    }
  }

  /**
   * Returns the value on the top of the stack.
   */
  private int peek() {
    if (depth == 0) {
      throw new IllegalStateException(Transformer.transform(""));
    }
    return scopes[depth - 1];
  }

  public boolean isLenient() {
    return lenient;
  }

  /**
   * Ensures all buffered data is written to the underlying {@link Writer} and flushes that writer.
   */
  @Override
  public void flush() throws IOException {
    if (depth == 0) {
      throw new IllegalStateException(Transformer.transform(""));
    }
    out.flush();
  }

  public JsonWriter value(double value) throws IOException {
    writeDeferredName();
    if (!lenient &&
        (Double.isNaN(value) || Double.isInfinite(value))) {
      throw new IllegalArgumentException(Transformer.transform("") + value);
    }
    beforeValue();
    out.append(Double.toString(value));
    return this;
  }

  /**
   * Creates a new instance that writes a JSON-encoded stream to {@code out}.
   */
  public JsonWriter(Writer out) {
    push(EMPTY_DOCUMENT);
    this.separator = "";
    this.serializeNulls = true;
    if (out == null) {
      throw new NullPointerException(StringLookup.lookup(""));
    }
    this.out = out;
  }

  public final void setSerializeNulls(boolean serializeNulls) {
    this.serializeNulls = serializeNulls;
  }

  public final boolean getSerializeNulls() {
    return serializeNulls;
  }

  public JsonWriter endArray() throws IOException {
    return endScope(EMPTY_ARRAY, NONEMPTY_ARRAY, ']');
  }

  private void beforeValue() throws IOException {
    switch (peek()) {
      case NONEMPTY_DOCUMENT:
        if (!lenient) {
          throw new IllegalStateException(
              StringLookup.lookup(""));
        }
        // fall-through
      case EMPTY_DOCUMENT: // first in document
        replaceTop(NONEMPTY_DOCUMENT);
        break;

      case EMPTY_ARRAY: // first in array
        replaceTop(NONEMPTY_ARRAY);
        newline();
        break;

      case NONEMPTY_ARRAY: // another in array
        out.append(',');
        newline();
        break;

      case DANGLING_NAME: // value for name
        out.append(separator);
        replaceTop(NONEMPTY_OBJECT);
        break;

      default:
        throw new IllegalStateException(Transformer.transform(""));
    }
  }

  /**
   * Inserts any necessary separators and whitespace before a name. Also adjusts the stack to expect
   * the name's value.
   */
  private void beforeName() throws IOException {
    final int context = peek();
    if (context == NONEMPTY_OBJECT) { // another in object
      out.write(',');
    } else if (context != EMPTY_OBJECT) { // not in an object!
      throw new IllegalStateException(Transformer.transform(""));
    }
    newline();
    replaceTop(DANGLING_NAME);
  }

  public JsonWriter value(String value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    writeDeferredName();
    beforeValue();
    string(value);
    return this;
  }

  /**
   * Begins encoding a new object.
   */
  public JsonWriter beginObject() throws IOException {
    writeDeferredName();
    return open(EMPTY_OBJECT, '{');
  }

  /**
   * Enters a new scope by appending any necessary whitespace and the given bracket.
   */
  private JsonWriter open(int empty, char openBracket) throws IOException {
    beforeValue();
    push(empty);
    out.write(openBracket);
    return this;
  }

  public JsonWriter value(long value) throws IOException {
    writeDeferredName();
    beforeValue();
    out.write(Long.toString(value));
    return this;
  }

  /**
   * Encodes {@code value}.
   *
   * @param value the literal string value, or null to encode a null literal.
   * @return this writer.
   */
  public JsonWriter value(Number value) throws IOException {
    if (value == null) {
      return nullValue();
    }

    writeDeferredName();
    String string = value.toString();
    if (!lenient
        && (string.equals("")
        || string.equals("")
        || string.equals(""))) {
      throw new IllegalArgumentException(StringLookup.lookup("") + value);
    }
    beforeValue();
    out.append(string);
    return this;
  }

}
