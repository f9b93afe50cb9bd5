/*
 * Buffers characters from a Reader in a circular array and records, for each slot, the line and
 * column where that character sits. A lexer calls beginToken to start a token, readChar for each
 * further character, and backup to give characters back, which readChar then replays without
 * counting positions again. fillBuffer decides whether the buffer wraps or grows, so the current
 * token stays intact from tokenBegin through bufferPos. getImage, getSuffix and the begin/end
 * getters read the token's text and positions from those shared indexes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class CharStream
{

	  public static final boolean debugStream = false;

	  /**
	   * buffer holds maxBufferSize characters in a circular layout. lines and columns are parallel
	   * arrays that give the position of the character in each slot.
	   */
	  public char[] buffer;
	  public int maxBufferSize;
	  /**
	   * bufferLimit is the slot where fillBuffer must stop reading. After a wrap it can sit below
	   * maxBufferSize, so reading stops just short of tokenBegin.
	   */
	  public int bufferLimit; 
	  /**
	   * bufferPos is the slot of the last character returned. It is -1 before the first read.
	   */
	  public int bufferPos = -1;
	  public int[] lines; 
	  public int[] columns; 
	  public Reader reader; 
	  /**
	   * tokenBegin is the slot of the current token's first character. beginToken sets it to -1
	   * while it reads, which tells fillBuffer that no token needs to be kept.
	   */
	  public int tokenBegin; 
	  /**
	   * backupCount is how many backed-up characters readChar must replay before it reads new
	   * input.
	   */
	  public int backupCount; 
	  /**
	   * bufferEnd is one past the last slot filled from the reader.
	   */
	  public int bufferEnd; 

	  public int column; 
	  public int line; 
	  /**
	   * A line break is only applied when the next character arrives, so "\r\n" moves the line
	   * forward once rather than twice.
	   */
	  public boolean sawCarriageReturn; 
	  public boolean sawNewline; 

	  /**
	   * When bufferPos is below tokenBegin, the token has wrapped past the end of the array. Its
	   * text is then the tail from tokenBegin plus the head up to bufferPos. For example, with
	   * size 4096, tokenBegin 4090 and bufferPos 2, that is 6 plus 3 characters.
	   */
	  public String getImage()
	  {
	    if (bufferPos >= tokenBegin) {
	      return new String(buffer, tokenBegin, bufferPos - tokenBegin + 1); } 
	    return new String(buffer, tokenBegin, maxBufferSize - tokenBegin) + 
	      new String(buffer, 0, bufferPos + 1);
	  }

	  /**
	   * Grows all three arrays by 2048 and moves the current token to slot 0, so that everything
	   * after it is contiguous. Any failure is rethrown as an Error that carries only the message.
	   */
	  public void expandBuffer(boolean wrapAround) {
	    char[] newBuffer = new char[maxBufferSize + 2048];
	    int[] newLines = new int[maxBufferSize + 2048];
	    int[] newColumns = new int[maxBufferSize + 2048];
	    try
	    {
	      if (wrapAround)
	      {
	        // For a wrapped token, the tail from tokenBegin is copied first and the head from slot
	        // 0 follows it, which puts the characters back in reading order.
	        System.arraycopy(buffer, tokenBegin, newBuffer, 0, maxBufferSize - tokenBegin);
	        System.arraycopy(buffer, 0, newBuffer, maxBufferSize - tokenBegin, bufferPos);
	        buffer = newBuffer;
	        System.arraycopy(lines, tokenBegin, newLines, 0, maxBufferSize - tokenBegin);
	        System.arraycopy(lines, 0, newLines, maxBufferSize - tokenBegin, bufferPos);
	        lines = newLines;

	        System.arraycopy(columns, tokenBegin, newColumns, 0, maxBufferSize - tokenBegin);
	        System.arraycopy(columns, 0, newColumns, maxBufferSize - tokenBegin, bufferPos);
	        columns = newColumns;

	        // bufferPos moves by the length of the copied tail, so it still points at the same
	        // character in the new layout.
	        bufferPos += maxBufferSize - tokenBegin;

	        bufferEnd = bufferPos; } else {
	        System.arraycopy(buffer, tokenBegin, newBuffer, 0, maxBufferSize - tokenBegin);
	        buffer = newBuffer;
	        System.arraycopy(lines, tokenBegin, newLines, 0, maxBufferSize - tokenBegin);
	        lines = newLines;
	        System.arraycopy(columns, tokenBegin, newColumns, 0, maxBufferSize - tokenBegin);
	        columns = newColumns;

	        bufferPos -= tokenBegin;

	        bufferEnd = bufferPos;
	      }
	    } catch (Throwable t) {
	      throw new Error(t.getMessage());
	    }

	    // The limit is reset to the new full size and tokenBegin to 0, because the token now
	    // starts at the front.
	    maxBufferSize += 2048;
	    bufferLimit = maxBufferSize;
	    tokenBegin = 0;
	  }

	  /**
	   * Wraps the stream in an InputStreamReader, which decodes with the platform default charset.
	   */
	  public CharStream(InputStream dstream, int startline, int startcolumn, int buffersize)
	  {
	    this(new InputStreamReader(dstream), startline, startcolumn, 4096);
	  }

	  /**
	   * Returns the last len characters, ending at bufferPos. If fewer than len lie before
	   * bufferPos, the rest are taken from the end of the array. The caller must keep len at or
	   * below maxBufferSize.
	   */
	  public char[] getSuffix(int len) {
	    char[] ret = new char[len];

	    if (bufferPos + 1 >= len) {
	      System.arraycopy(buffer, bufferPos - len + 1, ret, 0, len);
	    } else {
	      System.arraycopy(buffer, maxBufferSize - (len - bufferPos - 1), ret, 0, len - bufferPos - 1);
	      System.arraycopy(buffer, 0, ret, len - bufferPos - 1, bufferPos + 1);
	    }

	    return ret;
	  }

	  public void reInit(InputStream dstream, int startline, int startcolumn, int buffersize) {
	    reInit(new InputStreamReader(dstream), startline, startcolumn, 4096);
	  }

	  public int getEndColumn() {
	    return columns[bufferPos];
	  }

	  public int getEndLine() {
	    return lines[bufferPos];
	  }

	  /**
	   * Moves bufferPos back by amount and wraps negative positions to the end of the array.
	   * backupCount makes readChar return these characters again without updating the line and
	   * column.
	   */
	  public void backup(int amount) {
	    backupCount += amount;
	    bufferPos -= amount;

	    if (bufferPos < 0)
	      bufferPos += maxBufferSize;
	  }

	  public void reInit(Reader dstream)
	  {
	    reInit(dstream, 1, 1, 4096);
	  }

	  public void reInit(InputStream dstream) {
	    reInit(dstream, 1, 1, 4096);
	  }

	  public CharStream(InputStream dstream, int startline, int startcolumn)
	  {
	    this(dstream, startline, startcolumn, 4096);
	  }

	  /**
	   * Resets the stream to a new reader and a new start position. The arrays are allocated again
	   * only when there are none or the size differs, which also restores them after
	   * releaseBuffers.
	   */
	  public void reInit(Reader dstream, int startline, int startcolumn, int buffersize)
	  {
	    reader = dstream;
	    line = startline;
	    column = (startcolumn - 1);

	    if ((buffer == null) || (buffersize != buffer.length)) {
	      maxBufferSize = buffersize;
	      bufferLimit = buffersize;
	      buffer = new char[buffersize];
	      lines = new int[buffersize];
	      columns = new int[buffersize];
	    }
	    sawCarriageReturn = false;
	    sawNewline = false;
	    bufferEnd = (tokenBegin = backupCount = 0);
	    bufferPos = -1;
	  }

	  public void reInit(InputStream dstream, int startline, int startcolumn) {
	    reInit(dstream, startline, startcolumn, 4096);
	  }

	  public void reInit(Reader dstream, int startline, int startcolumn) {
	    reInit(dstream, startline, startcolumn, 4096);
	  }

	  /**
	   * Called by readChar when bufferPos reaches bufferEnd. It first makes room and then reads as
	   * much as fits between bufferEnd and bufferLimit.
	   */
	  public void fillBuffer() throws IOException
	  {
	    if (bufferEnd == bufferLimit) {
	      if (bufferLimit == maxBufferSize)
	      {
	        // At the physical end of the array, reading wraps to slot 0 if more than 2048 slots
	        // lie free before the token, or freely if no token is open (tokenBegin < 0). Otherwise
	        // the buffer grows.
	        if (tokenBegin > 2048) {
	          bufferEnd = (bufferPos = 0);
	          bufferLimit = tokenBegin;
	        } else if (tokenBegin < 0) {
	          bufferEnd = (bufferPos = 0); } else {
	          expandBuffer(false);
	        }
	      }
	      else if (bufferLimit > tokenBegin)
	        bufferLimit = maxBufferSize;
	      else if (tokenBegin - bufferLimit < 2048)
	        expandBuffer(true);
	      else {
	        // Reading has wrapped and the free gap before the token is at least 2048 slots, so
	        // reading is capped at tokenBegin so that the token is not overwritten.
	        bufferLimit = tokenBegin;
	      }

	    }

	    try
	    {
	      int i;
	    
	      // End of input closes the reader and is reported as an IOException.
	      if ((i = reader.read(buffer, bufferEnd, bufferLimit - bufferEnd)) == -1)
	      {
	        reader.close();
	        
	        throw new IOException();
	      }
	      bufferEnd += i;
	    }
	    catch (IOException e) {
	      // Undoes readChar's increment, and backup(0) wraps a -1 to the last slot. If beginToken
	      // was in progress, the token is anchored at this position before the exception goes up.
	      bufferPos -= 1;
	      backup(0);
	      if (tokenBegin == -1) {
	        tokenBegin = bufferPos;
	      }
	      throw e;
	    }
	  }

	  /**
	   * Drops the arrays. Reading afterwards needs a reInit, which allocates them again.
	   */
	  public void releaseBuffers()
	  {
	    buffer = null;
	    lines = null;
	    columns = null;
	  }

	  public int getCurrentColumn()
	  {
	    return columns[bufferPos];
	  }

	  public int getCurrentLine() {
	    return lines[bufferPos];
	  }

	  public int getBeginColumn()
	  {
	    return columns[tokenBegin];
	  }

	  /**
	   * Replays a backed-up character if there is one, wrapping at the array end. Otherwise it
	   * takes the next slot, refilling when bufferPos passes bufferEnd, and records that
	   * character's line and column.
	   */
	  public char readChar()
	    throws IOException
	  {
	    if (backupCount > 0) {
	      backupCount -= 1;
	      if (++bufferPos == maxBufferSize) {
	        bufferPos = 0;
	      }

	      return buffer[bufferPos];
	    }

	    char c;
	    if (++bufferPos >= bufferEnd) {
	      fillBuffer();
	    }

	    c = buffer[bufferPos];

	    updateLineColumn(c);
	    return c;
	  }

	  /**
	   * Advances the column, then applies any line break held over from the previous character,
	   * before it looks at c itself.
	   */
	  public void updateLineColumn(char c) {
	    column += 1;

	    if (sawNewline) {
	      sawNewline = false;
	      column = 1; line += 1;
	    } else if (sawCarriageReturn) {
	      sawCarriageReturn = false;
	      if (c == '\n') {
	        sawNewline = true;
	      }
	      else {
	        column = 1; line += 1;
	      } }

	    switch (c)
	    {
	    case '\r':
	      sawCarriageReturn = true;
	      break;
	    case '\n':
	      sawNewline = true;
	      break;
	    // A tab moves the column to the next multiple of 8. For example, a column incremented to 4
	    // becomes 3 + (8 - 3) = 8, and one incremented to 9 becomes 8 + (8 - 0) = 16.
	    case '\t':
	      column -= 1;
	      column = (column + (8 - (column & 0x7))); break;
	    }

	    // Stores the position in the same slot as the character, for the getters to read.
	    lines[bufferPos] = line;
	    columns[bufferPos] = column;
	  }

	  public int getBeginLine()
	  {
	    return lines[tokenBegin];
	  }

	  /**
	   * Every other constructor ends up here. bufferPos keeps its initial -1 and tokenBegin starts
	   * at 0.
	   */
	  public CharStream(Reader dstream, int startline, int startcolumn, int buffersize)
	  {
	    line = 1;

	    sawCarriageReturn = false;

	    sawNewline = false;

	    bufferEnd = (this.backupCount = 0);

	    column = 0;

	    reader = dstream;
	    line = startline;
	    column = (startcolumn - 1);

	    maxBufferSize = buffersize;
	    bufferLimit = buffersize;
	    buffer = new char[buffersize];
	    lines = new int[buffersize];
	    columns = new int[buffersize];
	  }

	  public CharStream(InputStream dstream)
	  {
	    this(dstream, 1, 1, 4096);
	  }

	  public CharStream(Reader dstream) {
	    this(dstream, 1, 1, 4096);
	  }

	  public CharStream(Reader dstream, int startline, int startcolumn)
	  {
	    this(dstream, startline, startcolumn, 4096);
	  }

	  /**
	   * Marks tokenBegin as -1 only while the first character is read, so fillBuffer may wrap
	   * freely. Then it records the slot of that character as the token start.
	   */
	  public char beginToken()
	    throws IOException
	  {
	    tokenBegin = -1;
	    char c = readChar();
	    tokenBegin = bufferPos;

	    return c;
	  }

	  /**
	   * Rewrites the line and column entries of the current token, including backed-up characters,
	   * so the token starts at newLine and firstColumnOffset.
	   */
	  public void rebuildLookup(int newLine, int firstColumnOffset)
	  {
	    int i = tokenBegin;
	    int end;
	    // end counts the characters from tokenBegin through bufferPos plus the backed-up ones, and
	    // allows for a token that wraps around.
	    if (bufferPos >= tokenBegin)
	      end = bufferPos - tokenBegin + backupCount + 1;
	    else {
	      end = maxBufferSize - tokenBegin + bufferPos + 1 + backupCount;
	    }

	    int j = 0;
	    int index = 0;
	    int newIndex = 0;
	    int offsetDelta = 0;
	    int offset = 0;
	    // While neighboring characters share an original line, each gets newLine. Its column is
	    // firstColumnOffset plus the running sum of the original column gaps, so the spacing is
	    // kept.
	    while (j < end) {
	      index = i % maxBufferSize; newIndex = ++i % maxBufferSize;

	      if (lines[index] != lines[newIndex])
	      {
	        break;
	      }

	      lines[index] = newLine;

	      offsetDelta = offset + columns[newIndex] - columns[index];
	      columns[index] = (firstColumnOffset + offset);
	      offset = offsetDelta;
	      j++;
	    }

	    // At the first original line change, the remaining characters get consecutive new line
	    // numbers, moving up once at each original line boundary.
	    if (j < end)
	    {
	      lines[index] = (newLine++);
	      columns[index] = (firstColumnOffset + offset);

	      while (j++ < end) {
	        index = i % maxBufferSize; newIndex = ++i % maxBufferSize;
	        if (lines[index] != lines[newIndex]) {
	          lines[index] = (newLine++);
	        } else
	          lines[index] = newLine;
	      }
	    }
	  
	    // The running line and column continue from the last slot visited.
	    line = lines[index];
	    column = columns[index];
	  }
	}
