/*
 * Splits JSON text from a Reader into tokens, reading through a 1024-character buffer that fill
 * keeps topped up. peek calls doPeek once and caches the token kind in peeked and its text in
 * peekedText. Each next, begin or end method checks that kind through expect or numberText, then
 * clears peeked so the following peek reads on. A stack of scope codes, starting with one document
 * entry, records for each open array or object whether it has elements or awaits a value after a
 * name, and doPeek uses its top to decide which separator must come first. checkLenient decides
 * whether non-standard syntax is accepted or raises a SyntaxError naming line and column.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.regex.Pattern;

/**
 * Reads a JSON text as a stream of tokens: the caller peeks at the next
 * token and takes it with the matching method. In lenient mode the reader
 * also takes comments, single-quoted and unquoted strings and names,
 * {@code =} or {@code =>} between name and value, {@code ;} between values,
 * and several top-level values.
 */
public class JsonReader implements Closeable {
  /**
   * Strict JSON numbers only: "-0.5e+3" matches, while "01", "1." and ".5" do not; a literal that
   * fails is a STRING in lenient mode and a syntax error otherwise.
   */
  private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");

  // what the reader is inside of, one entry per open array or object
  private static final int EMPTY_ARRAY = 1;
  private static final int NONEMPTY_ARRAY = 2;
  private static final int EMPTY_OBJECT = 3;
  /**
   * An object whose name has been read, so a ':' (or a lenient '=' or '=>') and then the value
   * must follow.
   */
  private static final int DANGLING_NAME = 4;
  private static final int NONEMPTY_OBJECT = 5;
  /**
   * The bottom stack entry; once a top-level value has started, another one is accepted only in
   * lenient mode, and close replaces this entry with CLOSED.
   */
  private static final int EMPTY_DOCUMENT = 6;
  private static final int NONEMPTY_DOCUMENT = 7;
  private static final int CLOSED = 8;

  private final Reader in;
  private boolean lenient = false;

  /**
   * Characters from pos up to limit are buffered but not yet consumed; fill moves them to the
   * front before reading more, so a token may span several reads.
   */
  private final char[] buffer = new char[1024];
  private int pos = 0;
  private int limit = 0;
  /**
   * lineNumber counts from 0 and lineStart is the buffer index where the current line begins;
   * toString makes both 1-based, e.g. pos 7 and lineStart 3 give column 5.
   */
  private int lineNumber = 0;
  private int lineStart = 0;

  private int[] stack = new int[32];
  private int stackSize = 0;

  /** The token peeked and not yet taken, or null. */
  private JsonToken peeked;
  /** The text of the peeked name, string, number or boolean. */
  private String peekedText;

  public JsonReader(Reader in) {
    if (in == null) {
      throw new NullPointerException();
    }
    this.in = in;
    // Pushing the document scope first gives doPeek a top entry before any container is opened.
    stack[stackSize++] = EMPTY_DOCUMENT;
  }

  public final void setLenient(boolean lenient) {
    this.lenient = lenient;
  }

  public final boolean isLenient() {
    return lenient;
  }

  public void beginArray() throws IOException {
    expect(JsonToken.BEGIN_ARRAY);
    // The push comes after expect, so a wrong token leaves the stack unchanged.
    push(EMPTY_ARRAY);
    peeked = null;
  }

  public void endArray() throws IOException {
    expect(JsonToken.END_ARRAY);
    // Popping returns to the enclosing scope, which doPeek already marked non-empty; after "[[1]"
    // the outer entry is NONEMPTY_ARRAY, so ',' or ']' must come next.
    stackSize--;
    peeked = null;
  }

  public void beginObject() throws IOException {
    expect(JsonToken.BEGIN_OBJECT);
    push(EMPTY_OBJECT);
    peeked = null;
  }

  public void endObject() throws IOException {
    expect(JsonToken.END_OBJECT);
    stackSize--;
    peeked = null;
  }

  /** True when the current array or object has another element. */
  public boolean hasNext() throws IOException {
    // Peeking reads input, so this can throw syntax or end-of-input errors.
    JsonToken p = peek();
    return p != JsonToken.END_OBJECT && p != JsonToken.END_ARRAY && p != JsonToken.END_DOCUMENT;
  }

  /** The kind of the next token, without taking it. */
  public JsonToken peek() throws IOException {
    if (peeked == null) {
      peeked = doPeek();
    }
    return peeked;
  }

  public String nextName() throws IOException {
    expect(JsonToken.NAME);
    String result = peekedText;
    peeked = null;
    return result;
  }

  /** The next string; a number is given as its text. */
  public String nextString() throws IOException {
    JsonToken p = peek();
    // A number is given as its raw text, e.g. 1e3 stays "1e3".
    if (p != JsonToken.STRING && p != JsonToken.NUMBER) {
      throw unexpected(JsonToken.STRING);
    }
    String result = peekedText;
    peeked = null;
    return result;
  }

  public boolean nextBoolean() throws IOException {
    expect(JsonToken.BOOLEAN);
    // peekedText is exactly "true" or "false", because lenient mode lowercases it in doPeek.
    boolean result = Boolean.parseBoolean(peekedText);
    peeked = null;
    return result;
  }

  public void nextNull() throws IOException {
    expect(JsonToken.NULL);
    peeked = null;
  }

  /**
   * The next number, or a string read as a number.
   *
   * @throws NumberFormatException if the text is no number
   */
  public double nextDouble() throws IOException {
    String text = numberText();
    double result = Double.parseDouble(text);
    // In strict mode a string "NaN" or a number such as 1e999, which parses to infinity, is
    // rejected; a NumberFormatException from the line before leaves peeked set.
    if (!lenient && (Double.isNaN(result) || Double.isInfinite(result))) {
      throw syntaxError(text);
    }
    peeked = null;
    return result;
  }

  /**
   * The next number as a long.
   *
   * @throws NumberFormatException if the number is no whole number or does not fit
   */
  public long nextLong() throws IOException {
    String text = numberText();
    long result;
    try {
      result = Long.parseLong(text);
    } catch (NumberFormatException e) {
      // Fallback for whole numbers in other forms: "3.0" or "1e2" fail parseLong, and the cast
      // keeps 3 and 100; "3.5" casts to 3, which differs, so it throws.
      double d = Double.parseDouble(text);
      result = (long) d;
      if (result != d) {
        throw new NumberFormatException(text);
      }
    }
    peeked = null;
    return result;
  }

  /**
   * The next number as an int.
   *
   * @throws NumberFormatException if the number is no whole number or does not fit
   */
  public int nextInt() throws IOException {
    String text = numberText();
    int result;
    try {
      result = Integer.parseInt(text);
    } catch (NumberFormatException e) {
      double d = Double.parseDouble(text);
      // A value outside int range clamps on the cast, e.g. 3e9 gives Integer.MAX_VALUE, so the
      // comparison fails and it throws.
      result = (int) d;
      if (result != d) {
        throw new NumberFormatException(text);
      }
    }
    peeked = null;
    return result;
  }

  /** The next number: a Long when it is a whole number that fits, else a Double. */
  public Number nextNumber() throws IOException {
    String text = numberText();
    Number result;
    try {
      result = Long.valueOf(text);
    } catch (NumberFormatException e) {
      // "12" gives a Long, while "1.5" or a whole number beyond long range gives a Double; text
      // that is no number throws NumberFormatException here.
      result = Double.valueOf(text);
    }
    peeked = null;
    return result;
  }

  /** Skips the next value, with all it holds when it is an array or object. */
  public void skipValue() throws IOException {
    // depth counts the containers opened minus those closed; a scalar leaves it 0, so the loop
    // ends after one pass, and names inside objects are dropped by the last branch.
    int depth = 0;
    do {
      JsonToken p = peek();
      if (p == JsonToken.BEGIN_ARRAY) {
        beginArray();
        depth++;
      } else if (p == JsonToken.BEGIN_OBJECT) {
        beginObject();
        depth++;
      } else if (p == JsonToken.END_ARRAY) {
        endArray();
        depth--;
      } else if (p == JsonToken.END_OBJECT) {
        endObject();
        depth--;
      } else if (p == JsonToken.END_DOCUMENT) {
        throw unexpected(JsonToken.STRING);
      } else {
        // doPeek has already consumed the text of a name or scalar, so clearing the peeked token
        // is enough to skip it.
        peeked = null;
      }
    } while (depth != 0);
  }

  public void close() throws IOException {
    peeked = null;
    // With CLOSED as the only entry, every later peek throws IllegalStateException from doPeek.
    stack[0] = CLOSED;
    stackSize = 1;
    in.close();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + ' ' + (lineNumber + 1) + ':' + (pos - lineStart + 1);
  }

  private void expect(JsonToken kind) throws IOException {
    if (peek() != kind) {
      throw unexpected(kind);
    }
  }

  private String numberText() throws IOException {
    JsonToken p = peek();
    if (p != JsonToken.NUMBER && p != JsonToken.STRING) {
      throw unexpected(JsonToken.NUMBER);
    }
    return peekedText;
  }

  private IllegalStateException unexpected(JsonToken expected) throws IOException {
    return new IllegalStateException(expected + " " + peek() + " " + this);
  }

  private void push(int scope) {
    // When all 32 slots are used, the next push copies the stack into 64.
    if (stackSize == stack.length) {
      int[] newStack = new int[stackSize * 2];
      System.arraycopy(stack, 0, newStack, 0, stackSize);
      stack = newStack;
    }
    stack[stackSize++] = scope;
  }

  private JsonToken doPeek() throws IOException {
    // Each branch updates the top entry before reading, so once the token is taken the scope
    // already expects what follows it.
    int scope = stack[stackSize - 1];
    if (scope == EMPTY_ARRAY) {
      // The first element needs no comma; an immediate ']' is handled in the switch below because
      // scope still holds EMPTY_ARRAY.
      stack[stackSize - 1] = NONEMPTY_ARRAY;
    } else if (scope == NONEMPTY_ARRAY) {
      int c = nextNonWhitespace(true);
      if (c == ']') {
        return JsonToken.END_ARRAY;
      } else if (c == ';') {
        checkLenient();
      } else if (c != ',') {
        throw syntaxError(String.valueOf((char) c));
      }
    } else if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
      // Marking the name as dangling first makes the next peek require ':'; on '}' the entry is
      // set back so endObject pops a consistent scope.
      stack[stackSize - 1] = DANGLING_NAME;
      if (scope == NONEMPTY_OBJECT) {
        int c = nextNonWhitespace(true);
        if (c == '}') {
          stack[stackSize - 1] = NONEMPTY_OBJECT;
          return JsonToken.END_OBJECT;
        } else if (c == ';') {
          checkLenient();
        } else if (c != ',') {
          throw syntaxError(String.valueOf((char) c));
        }
      }
      int c = nextNonWhitespace(true);
      if (c == '"') {
        peekedText = readQuoted('"');
      } else if (c == '\'') {
        checkLenient();
        peekedText = readQuoted('\'');
      } else if (c == '}' && scope == EMPTY_OBJECT) {
        stack[stackSize - 1] = NONEMPTY_OBJECT;
        return JsonToken.END_OBJECT;
      } else {
        checkLenient();
        // Putting the character back lets readLiteral include it, so an unquoted name runs up to
        // ':', '=', white space or another stop character.
        pos--;
        peekedText = readLiteral();
        if (peekedText.length() == 0) {
          throw syntaxError(String.valueOf((char) c));
        }
      }
      return JsonToken.NAME;
    } else if (scope == DANGLING_NAME) {
      stack[stackSize - 1] = NONEMPTY_OBJECT;
      int c = nextNonWhitespace(true);
      if (c == '=') {
        checkLenient();
        // For "a => 1" the '>' is skipped when present; if input ends here, the next read throws
        // EOFException.
        if (fill(1) && buffer[pos] == '>') {
          pos++;
        }
      } else if (c != ':') {
        throw syntaxError(String.valueOf((char) c));
      }
    } else if (scope == EMPTY_DOCUMENT) {
      stack[stackSize - 1] = NONEMPTY_DOCUMENT;
    } else if (scope == NONEMPTY_DOCUMENT) {
      // Passing false makes end of input after a complete value a normal END_DOCUMENT rather than
      // an EOFException.
      int c = nextNonWhitespace(false);
      if (c == -1) {
        return JsonToken.END_DOCUMENT;
      }
      // Any further non-blank character starts a second top-level value, allowed only leniently;
      // pos-- puts it back for the value read below.
      checkLenient();
      pos--;
    } else if (scope == CLOSED) {
      throw new IllegalStateException();
    }

    int c = nextNonWhitespace(true);
    switch (c) {
      case ']':
        // ']' is valid here only when closing an empty array; after a comma, as in [1,], it is a
        // syntax error.
        if (scope == EMPTY_ARRAY) {
          return JsonToken.END_ARRAY;
        }
        throw syntaxError("]");
      case '"':
        peekedText = readQuoted('"');
        return JsonToken.STRING;
      case '\'':
        checkLenient();
        peekedText = readQuoted('\'');
        return JsonToken.STRING;
      case '[':
        return JsonToken.BEGIN_ARRAY;
      case '{':
        return JsonToken.BEGIN_OBJECT;
      default:
        pos--;
    }
    String literal = readLiteral();
    // An empty literal means the first character itself stops literals, e.g. ',' or ':' where a
    // value belongs.
    if (literal.length() == 0) {
      throw syntaxError(String.valueOf((char) c));
    }
    peekedText = literal;
    if (literal.equals("true") || literal.equals("false")) {
      return JsonToken.BOOLEAN;
    }
    if (literal.equals("null")) {
      return JsonToken.NULL;
    }
    if (NUMBER.matcher(literal).matches()) {
      return JsonToken.NUMBER;
    }
    // Leniently, "TRUE" becomes a BOOLEAN with text "true", "Null" a NULL, and any other word such
    // as abc a STRING.
    if (lenient) {
      if (literal.equalsIgnoreCase("true") || literal.equalsIgnoreCase("false")) {
        peekedText = literal.toLowerCase();
        return JsonToken.BOOLEAN;
      }
      if (literal.equalsIgnoreCase("null")) {
        return JsonToken.NULL;
      }
      return JsonToken.STRING;
    }
    throw syntaxError(literal);
  }

  private void checkLenient() throws IOException {
    if (!lenient) {
      // The error names the character just consumed, or a space when nothing has been read from
      // the buffer.
      throw syntaxError(String.valueOf(pos > 0 ? buffer[pos - 1] : ' '));
    }
  }

  private SyntaxError syntaxError(String near) {
    return new SyntaxError(near + " " + this);
  }

  /** Makes at least the given number of characters available from pos on; false at the end of input. */
  private boolean fill(int minimum) throws IOException {
    if (limit - pos >= minimum) {
      return true;
    }
    // E.g. pos 1000, limit 1024 and minimum 40: the 24 unread characters move to index 0 and
    // lineStart drops by 1000, so columns stay correct.
    lineStart -= pos;
    if (limit != pos) {
      limit -= pos;
      System.arraycopy(buffer, pos, buffer, 0, limit);
    } else {
      limit = 0;
    }
    pos = 0;
    int total;
    // read may return fewer characters than asked for, so the loop continues until minimum is
    // reached; false means the stream ended first.
    while ((total = in.read(buffer, limit, buffer.length - limit)) != -1) {
      limit += total;
      if (limit >= minimum) {
        return true;
      }
    }
    return false;
  }

  /** The next character that is no white space (nor, in lenient mode, part of a comment), or -1 at the end. */
  private int nextNonWhitespace(boolean throwOnEof) throws IOException {
    while (true) {
      if (pos == limit && !fill(1)) {
        if (throwOnEof) {
          // An EOFException rather than a syntax error marks truncated input; JsonStreams.read
          // turns one raised before any token into the null value.
          throw new java.io.EOFException(toString());
        }
        return -1;
      }
      char c = buffer[pos++];
      if (c == '\n') {
        lineNumber++;
        lineStart = pos;
        continue;
      } else if (c == ' ' || c == '\r' || c == '\t') {
        continue;
      }
      if (c == '#') {
        checkLenient();
        skipToEndOfLine();
        continue;
      }
      if (c == '/') {
        // A '/' not followed by '*' or '/', including one at the very end, is returned as an
        // ordinary character.
        if (!fill(1)) {
          return c;
        }
        char next = buffer[pos];
        if (next == '*') {
          checkLenient();
          pos++;
          skipComment();
          continue;
        } else if (next == '/') {
          checkLenient();
          pos++;
          skipToEndOfLine();
          continue;
        }
        return c;
      }
      return c;
    }
  }

  private void skipToEndOfLine() throws IOException {
    while (pos < limit || fill(1)) {
      char c = buffer[pos++];
      if (c == '\n') {
        lineNumber++;
        lineStart = pos;
        return;
      } else if (c == '\r') {
        // A '\r' ends the comment without counting a line; a following '\n' is then consumed and
        // counted by nextNonWhitespace.
        return;
      }
    }
  }

  private void skipComment() throws IOException {
    while (pos < limit || fill(1)) {
      char c = buffer[pos++];
      if (c == '\n') {
        lineNumber++;
        lineStart = pos;
      } else if (c == '*' && fill(1) && buffer[pos] == '/') {
        pos++;
        return;
      }
    }
    throw syntaxError("/*");
  }

  /** Reads a string up to the closing quote, with its escapes replaced. */
  private String readQuoted(char quote) throws IOException {
    StringBuilder sb = new StringBuilder();
    while (true) {
      if (pos == limit && !fill(1)) {
        // End of input before the closing quote is a syntax error, not an EOFException.
        throw syntaxError(String.valueOf(quote));
      }
      char c = buffer[pos++];
      if (c == quote) {
        return sb.toString();
      } else if (c == '\\') {
        sb.append(readEscape());
      } else {
        // A raw newline inside a string is kept and still counted for positions.
        if (c == '\n') {
          lineNumber++;
          lineStart = pos;
        }
        sb.append(c);
      }
    }
  }

  private char readEscape() throws IOException {
    if (pos == limit && !fill(1)) {
      throw syntaxError("\\");
    }
    char escaped = buffer[pos++];
    switch (escaped) {
      case 'u':
        // fill(4) makes all four hex digits available even when the escape spans two reads; they
        // give one UTF-16 unit.
        if (!fill(4)) {
          throw syntaxError("\\u");
        }
        String hex = new String(buffer, pos, 4);
        pos += 4;
        try {
          return (char) Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
          throw syntaxError("\\u" + hex);
        }
      case 't':
        return '\t';
      case 'b':
        return '\b';
      case 'n':
        return '\n';
      case 'r':
        return '\r';
      case 'f':
        return '\f';
      // A backslash before a newline keeps the newline and counts the line.
      case '\n':
        lineNumber++;
        lineStart = pos;
        return escaped;
      case '\'':
      case '"':
      case '\\':
      case '/':
        return escaped;
      default:
        throw syntaxError("\\" + escaped);
    }
  }

  /** Reads an unquoted word: up to white space or a character that ends a value. */
  private String readLiteral() throws IOException {
    StringBuilder sb = new StringBuilder();
    while (pos < limit || fill(1)) {
      // The character is examined before pos advances, so the one that ends the literal stays
      // unread for the next token.
      char c = buffer[pos];
      switch (c) {
        case '/':
        case '\\':
        case ';':
        case '#':
        case '=':
          // These characters end a literal only leniently; in strict mode they raise a syntax
          // error, so a;b as a value fails.
          checkLenient();
          return sb.toString();
        case '{':
        case '}':
        case '[':
        case ']':
        case ':':
        case ',':
        case ' ':
        case '\t':
        case '\f':
        case '\r':
        case '\n':
          return sb.toString();
        default:
          sb.append(c);
          pos++;
      }
    }
    return sb.toString();
  }
}
