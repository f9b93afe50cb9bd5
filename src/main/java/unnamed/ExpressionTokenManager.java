/*
 * Splits characters from a CharStream into Token objects using two lexical states: state 0 gathers
 * plain text until a "${" or "#{" opener (kinds 2 and 3), which switches to state 1, and a "}"
 * (kind 17) switches back. In state 1, startLiteralDfa and a chain of stringLiteralDfa methods
 * match fixed operators and keywords one character at a time, then hand over to moveNfa1 so a
 * longer identifier, number or quoted string can win. State 0 is driven the same way by
 * startNfaLiteral, addStatesFor and moveNfa0. All of them share the currentChar, matchedKind and
 * matchedPos fields, and getNextToken reads matchedKind and matchedPos afterwards to back up the
 * stream, build the token and pick the next lexical state.
 */
package unnamed;

import com.twelvemonkeys.lang.DateUtil;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Keeps the whole scan in mutable instance fields (current character, best match so far, NFA
 * queues), so one instance serves one stream at a time; getNextToken is the only public method
 * that consumes input.
 */
public class ExpressionTokenManager implements MenuPainterB {
    /**
     * Set to System.out by the constructor and replaceable through setDebugStream; none of the
     * methods in this class write to it.
     */
    public PrintStream debugStream;
    /**
     * Character source: beginToken marks a token start, readChar advances, backup un-reads
     * characters, and getImage returns the text since the mark.
     */
    public CharStream input;

    /**
     * Bit tables used by checkBit and checkBit2 for characters of 128 and above; each long covers
     * 64 low-byte values, or 64 high-byte values for the whole-block tables.
     */
    public static final long[] bitVecA;
    public static final long[] bitVecB;
    public static final long[] bitVecC;
    public static final long[] bitVecD;
    public static final long[] bitVecE;
    public static final long[] bitVecF;
    public static final long[] bitVecG;
    public static final long[] bitVecH;
    public static final long[] bitVecI;

    /**
     * Indexed by lexical state number, 0 or 1, matching the range that switchLexicalState accepts.
     */
    public static final String[] lexStateNames;
    /**
     * Fixed image per token kind; a null entry makes makeToken take the matched text from the
     * stream instead.
     */
    public static final String[] tokenImage;
    /**
     * Successor lists indexed by the addStateRange, addStateRangeStack and addStatePairAt helpers;
     * the NFA switches pass index ranges into this table rather than state numbers.
     */
    public static final int[] nextStates;
    /**
     * Lexical state to enter after matching each kind, or -1 to stay; only kinds 2 and 3 (the "${"
     * and "#{" openers) lead to state 1, and only kind 17 ("}") leads back to state 0.
     */
    public static final int[] lexStateOnMatch;
    /**
     * One bit per token kind (a single long, so kinds 0 to 63); getNextToken returns a Token only
     * for kinds whose bit is set and silently skips the rest.
     */
    public static final long[] validKindBits;

    /**
     * Last character read; every DFA and NFA step reads into it before branching, and the error
     * path of getNextToken reports it.
     */
    public char currentChar;
    /**
     * Kind of the longest match so far in the current token, or 0x7fffffff for none; the NFA
     * overwrites it only at a later position, and among kinds accepted at the same position the
     * smallest number wins.
     */
    public int matchedKind;
    /**
     * Zero-based index of the last character of the best match; getNextToken compares it with the
     * count of characters read to decide how far to back up.
     */
    public int matchedPos;
    /**
     * State that reInit restores; the constructors set it to 0 and nothing shown changes it.
     */
    public int initialLexState;
    public int lexState;
    /**
     * Incremented once per NFA step; addState marks a state as queued by writing this stamp into
     * rounds, so equality means already queued in this step.
     */
    public int roundStamp;
    /**
     * Per NFA state, the roundStamp of the last step that queued it; 38 entries cover the highest
     * state number used by moveNfa1.
     */
    private final int[] rounds;
    /**
     * Two halves used alternately by the NFA loops: current states are popped from one half while
     * next states are pushed into the other.
     */
    private final int[] stateStack;
    /**
     * Next free slot in the half being filled; moveNfa0 and moveNfa1 reset it at entry and swap it
     * at every step.
     */
    public int stackSize;

    static {
        // Empty at this point, so checkBit and checkBit2 have no entries to index in these tables.
        bitVecI = new long[]{};
        bitVecB = new long[]{};
        bitVecC = new long[]{};
        bitVecD = new long[]{};
        bitVecA = new long[]{};
        bitVecE = new long[]{};
        bitVecF = new long[]{};
        bitVecG = new long[]{};
        nextStates = new int[]{};
        // One entry per token kind from 0 to 58; the many null entries belong to kinds whose text
        // varies, such as text runs, numbers, identifiers and strings.
        tokenImage = new String[]{"", null, StringDecoder2.decode(""), DateUtil.K(""), null, null, null, null, null, null, null, null,
                null, null, StringDecoder2.decode(""), DateUtil.K(""), StringDecoder2.decode(""), "", "",
                DateUtil.K(""), StringDecoder2.decode(""), DateUtil.K(""), StringDecoder2.decode(""), "", "", "", DateUtil.K(""), "",
                StringDecoder2.decode(""), DateUtil.K(""), StringDecoder2.decode(""), DateUtil.K(""), StringDecoder2.decode(""),
                DateUtil.K(""), StringDecoder2.decode(""), DateUtil.K(""), StringDecoder2.decode(""),
                DateUtil.K(""), StringDecoder2.decode(""), DateUtil.K(""), StringDecoder2.decode(""), DateUtil.K(""),
                StringDecoder2.decode(""), DateUtil.K(""), StringDecoder2.decode(""), "", "", "",
                DateUtil.K(""), StringDecoder2.decode(""), DateUtil.K(""), "", StringDecoder2.decode(""), null, null, null, null, null,
                null};
        lexStateNames = new String[]{DateUtil.K(""), StringDecoder2.decode("")};
        // Worked lookup: after kind 2 getNextToken sets lexState to 1, after kind 17 to 0, and for
        // any other kind the -1 keeps the current state.
        lexStateOnMatch = new int[]{-1, -1, 1, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1};
        validKindBits = new long[]{324259173170673167L};
        bitVecH = new long[]{0x1f0L};
    }

    /**
     * Queues state for the next NFA step unless this step already queued it, so each state appears
     * at most once per step; without the check a state reached by two routes would be handled
     * twice.
     */
    private final void addState(int state) {
        if (rounds[state] != roundStamp) {
            stateStack[stackSize++] = state;
            rounds[state] = roundStamp;
        }
    }

    /**
     * Chooses the NFA state from which to continue when the literal matcher gives up after
     * consuming characters up to index pos. Bit k of active stands for token kind k still
     * possible. A return of -1 means no continuation. Some branches also record identifier kind 53
     * ending at pos, because a keyword prefix is itself a valid identifier.
     */
    private final int stopStringLiteral(int pos, long active) {
        switch (pos) {
            case 0:
                // Kind 23 (":") pending continues at state 8, the state that moveNfa1 uses after a
                // colon.
                if ((active & 0x800000L) != 0L) {
                    return 8;
                }
                // Kind 18 (".") pending continues at state 1, where digits after the dot form kind
                // 10.
                if ((active & 0x40000L) != 0L) {
                    return 1;
                }
                // Any pending keyword kind makes the single letter an identifier (kind 53),
                // continuing at state 6; matchedPos is left as set by the caller, which is 0 here.
                if ((active & 0x141d555401c000L) != 0L) {
                    matchedKind = 53;
                    return 6;
                }
                return -1;
            case 1:
                // The first test returns the identifier state without touching the recorded match;
                // the second records kind 53 ending at this position.
                if ((active & 0x41554000000L) != 0L) {
                    return 6;
                }
                if ((active & 0x1419400001c000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 1;
                    return 6;
                }
                return -1;
            case 2:
                if ((active & 0x14014000000000L) != 0L) {
                    return 6;
                }
                // Same pattern for longer keyword prefixes: each position range keeps only the
                // kinds still viable at that length, so from position 5 on only kind 44 can
                // remain.
                if ((active & 0x18000001c000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 2;
                    return 6;
                }
                return -1;
            case 3:
                if ((active & 0x14000L) != 0L) {
                    return 6;
                }
                if ((active & 0x180000008000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 3;
                    return 6;
                }
                return -1;
            case 4:
                if ((active & 0x80000008000L) != 0L) {
                    return 6;
                }
                if ((active & 0x100000000000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 4;
                    return 6;
                }
                return -1;
            case 5:
                if ((active & 0x100000000000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 5;
                    return 6;
                }
                return -1;
            case 6:
                if ((active & 0x100000000000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 6;
                    return 6;
                }
                return -1;
            case 7:
                if ((active & 0x100000000000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 7;
                    return 6;
                }
                return -1;
            case 8:
                if ((active & 0x100000000000L) != 0L) {
                    matchedKind = 53;
                    matchedPos = 8;
                    return 6;
                }
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Reads the second character of a literal (index 1). On end of input it lets stopStringLiteral
     * record an identifier if one is possible and reports one character consumed. Trace "!x":
     * startLiteralDfa already recorded kind 37 at position 0 and passed bit 35; 'x' matches no
     * case, so stopAt(0) starts moveNfa1 with state -1, which queues nothing and returns 2.
     * getNextToken then backs up one character and returns kind 37.
     */
    private final int stringLiteralDfa0(long active) {
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(0, active);
            return 1;
        }
        switch (currentChar) {
            case 38: // '&'
                if ((active & 0x8000000000L) != 0L) {
                    // A two-character operator with no longer form is complete, so setMatch
                    // records it and the NFA is not run.
                    return setMatch(1, 39);
                }
                break;
            case 61: // '='
                if ((active & 0x20000000L) != 0L) {
                    return setMatch(1, 29);
                }
                if ((active & 0x80000000L) != 0L) {
                    return setMatch(1, 31);
                }
                if ((active & 0x200000000L) != 0L) {
                    return setMatch(1, 33);
                }
                if ((active & 0x800000000L) != 0L) {
                    return setMatch(1, 35);
                }
                break;
            case 97: // 'a'
                // Letters that can extend a keyword pass a narrowed kind mask to
                // stringLiteralDfa6, which reads index 2.
                return stringLiteralDfa6(active, 32768L);
            case 101: // 'e'
                if ((active & 0x40000000L) != 0L) {
                    // Two-letter keywords are recorded here and then the NFA continues from
                    // identifier state 6, so a following letter or digit turns the whole run into
                    // identifier kind 53 at a later position.
                    return startNfaAt(1, 30, 6);
                }
                if ((active & 0x100000000L) != 0L) {
                    return startNfaAt(1, 32, 6);
                }
                if ((active & 0x1000000000L) != 0L) {
                    return startNfaAt(1, 36, 6);
                }
                break;
            case 105: // 'i'
                return stringLiteralDfa6(active, 0x4000000000000L);
            case 109: // 'm'
                return stringLiteralDfa6(active, 0x80000000000L);
            case 110: // 'n'
                return stringLiteralDfa6(active, 0x110000000000L);
            case 111: // 'o'
                return stringLiteralDfa6(active, 4503874505277440L);
            case 113: // 'q'
                if ((active & 0x400000000L) != 0L) {
                    return startNfaAt(1, 34, 6);
                }
                break;
            case 114: // 'r'
                // After "r" a complete kind 42 is tried first; otherwise "r" may still lead
                // towards kind 14.
                if ((active & 0x40000000000L) != 0L) {
                    return startNfaAt(1, 42, 6);
                }
                return stringLiteralDfa6(active, 0x4000L);
            case 116: // 't'
                if ((active & 0x4000000L) != 0L) {
                    return startNfaAt(1, 26, 6);
                }
                if ((active & 0x10000000L) != 0L) {
                    return startNfaAt(1, 28, 6);
                }
                break;
            case 117: // 'u'
                return stringLiteralDfa6(active, 0x10000L);
            case 124: // '|'
                if ((active & 0x20000000000L) != 0L) {
                    return setMatch(1, 41);
                }
                break;
        }
        // No case matched: keep whatever startLiteralDfa recorded and let the NFA continue from
        // the state chosen for index 0.
        return stopAt(0, active);
    }

    /**
     * Tests membership of a character of 128 or above. A few high bytes (0, 48, 49, 51, 61) have
     * per-block tables tested with loWord and loMask, so single code points count. Worked example:
     * 0x3042 has hiByte 48, loWord 1 and loMask 1L << 2.
     */
    private static final boolean checkBit(int hiByte, int hiWord, int loWord, long hiMask,
                                          long loMask) {
        boolean flag;
        switch (hiByte) {
            case 48:
                flag = (bitVecA[loWord] & loMask) != 0L;
                return flag;

            case 49:
                flag = (bitVecE[loWord] & loMask) != 0L;
                return flag;

            case 51:
                flag = (bitVecF[loWord] & loMask) != 0L;
                return flag;

            case 61:
                flag = (bitVecG[loWord] & loMask) != 0L;
                return flag;

            case 0:
                flag = (bitVecD[loWord] & loMask) != 0L;
                return flag;
        }
        // Any other high byte is tested as a whole 256-character block through hiWord and hiMask,
        // so the whole block is either in or out.
        flag = (bitVecC[hiWord] & hiMask) != 0L;
        if (flag)
            return true;

        return false;
    }

    /**
     * Pushes nextStates[start..end] inclusive without the duplicate check; the do-while always
     * pushes at least nextStates[start], and start = 25, end = 26 pushes two entries.
     */
    private final void addStateRangeStack(int start, int end) {
        do {
            stateStack[stackSize++] = nextStates[start];
        } while (start++ != end);
    }

    /**
     * Same inclusive range as addStateRangeStack but through addState, so states already queued in
     * this step are skipped; (0, 3) queues up to four states.
     */
    private final void addStateRange(int start, int end) {
        do {
            addState(nextStates[start]);
        } while (start++ != end);
    }

    private final void addStatePair(int first, int second) {
        addState(first);
        addState(second);
    }

    private final void addStatePairAt(int index) {
        addState(nextStates[index]);
        addState(nextStates[index + 1]);
    }

    /**
     * Readies the manager for a new stream. It clears the NFA stack and match position, restores
     * initialLexState and resets the round stamps. It leaves the state chosen by
     * switchLexicalState in place only if reInitWithState applies it afterwards.
     */
    public void reInit(CharStream stream) {
        stackSize = 0;
        matchedPos = 0;
        lexState = initialLexState;
        input = stream;
        resetState();
    }

    /**
     * Hands over from the state-1 literal chain to moveNfa1; currentChar already holds the
     * character at pos + 1, which the NFA consumes first.
     */
    private final int stopAt(int pos, long active) {
        return moveNfa1(stopStringLiteral(pos, active), pos + 1);
    }

    /**
     * The state-0 counterpart of stopAt, using stopKind and moveNfa0.
     */
    private final int stopAt0(int pos, long active) {
        return moveNfa0(stopKind(pos, active), pos + 1);
    }

    /**
     * Marks every NFA state as not queued by storing Integer.MIN_VALUE and placing roundStamp one
     * above it. The next increment yields a stamp that no entry holds. The constructor skips this;
     * its zeroed rounds array is still safe because the first step raises roundStamp from 0 to 1.
     */
    private final void resetState() {
        roundStamp = -2147483647;
        int i;
        for (i = 38; i-- > 0; ) {
            rounds[i] = 0x80000000;
        }
    }

    /**
     * Records a literal ending at pos and returns pos + 1 characters consumed without reading
     * more, so literals such as "(" or "%" are never extended.
     */
    private final int setMatch(int pos, int kind) {
        matchedKind = kind;
        matchedPos = pos;
        return ++pos;
    }

    /**
     * Builds the token from the current match; the positions come from the stream, so getNextToken
     * must back up before calling this for the span to match the token.
     */
    public Token makeToken() {
        Token token = Token.newToken(matchedKind);
        token.kind = matchedKind;
        String image = tokenImage[matchedKind];
        // A fixed image is reused for literal kinds; kinds with a null image take the text between
        // beginToken and the current position.
        token.image = image == null ? input.getImage() : image;
        token.beginLine = input.getBeginLine();
        token.beginColumn = input.getBeginColumn();
        token.endLine = input.getEndLine();
        token.endColumn = input.getEndColumn();
        return token;
    }

    public ExpressionTokenManager(CharStream stream) {
        debugStream = System.out;
        rounds = new int[38];
        // Size 76 is twice 38, giving moveNfa1 two halves of 38 slots; moveNfa0 uses only 0 to 15
        // with halves of 8.
        stateStack = new int[76];
        lexState = 0;
        initialLexState = 0;
        input = stream;
    }

    /**
     * Starts in the given lexical state; switchLexicalState throws for anything but 0 or 1.
     */
    public ExpressionTokenManager(CharStream stream, int state) {
        this(stream);
        switchLexicalState(state);
    }

    /**
     * After "$" (active bit 2) or "#" (active bit 3) in state 0, reads one more character to test
     * for "{". A match yields opener kind 2 or 3 over two characters. Otherwise the NFA continues
     * so the character joins a text run.
     */
    private final int addStatesFor(long active) {
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            // End of input right after "$" or "#": stopKind records text kind 1 for the lone
            // character.
            stopKind(0, active);
            return 1;
        }
        switch (currentChar) {
            case 123: // '{'
                if ((active & 4L) != 0L) {
                    return setMatch(1, 2);
                }
                if ((active & 8L) != 0L) {
                    return setMatch(1, 3);
                }
                break;
        }
        return stopAt0(0, active);
    }

    /**
     * Picks the state-0 NFA state to continue from after "$" (active bit 2, state 4) or "#"
     * (active bit 3, state 6), recording text kind 1 ending at pos. The bit-4 branch is never
     * reached from addStatesFor, which only passes bits 2 and 3.
     */
    private final int stopKind(int pos, long active) {
        switch (pos) {
            case 0:
                if ((active & 0x10L) != 0L) {
                    return 2;
                }
                if ((active & 4L) != 0L) {
                    matchedKind = 1;
                    return 4;
                }
                if ((active & 8L) != 0L) {
                    matchedKind = 1;
                    return 6;
                }
                break;
        }
        return -1;
    }

    /**
     * Records kind as matched at pos, then reads one character and lets moveNfa0 try to extend
     * from next. At end of input it returns pos + 1 and the recorded kind stands.
     */
    private final int startNfa(int pos, int kind, int next) {
        matchedKind = kind;
        matchedPos = pos;
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            return pos + 1;
        }
        return moveNfa0(next, pos + 1);
    }

    // Runs the NFA of lexical state 0 from the given start state.
    private final int moveNfa0(int startState, int pos) {
        // The two halves are 0 to 7 and 8 to 15; the start state sits alone in the lower half
        // while new states go into the upper half.
        int bottom = 0;
        stackSize = 8;
        int top = 1;
        stateStack[0] = startState;
        // Sentinel meaning no accepting state was hit in this step; it is reset after each commit
        // so one step's kind can't leak into the next.
        int minKind = 0x7fffffff;
        do {
            // A new stamp per step invalidates last step's queued marks; before roundStamp would
            // overflow, resetState restarts the counting from Integer.MIN_VALUE.
            if (++roundStamp == 0x7fffffff) {
                resetState();
            }

            // Characters below 64 are tested as one bit of a long, for example '#' (35) is 1L <<
            // 35.
            if (currentChar < 64) {
                long bit = 1L << currentChar;
                do {
                    switch (stateStack[--top]) {
                        case 0:
                            // 0x1800000000L is bits 35 and 36, '#' and '$', so this state extends
                            // a text run over every other character below 64.
                            if ((~0x1800000000L & bit) != 0L) {
                                if (minKind > 1) {
                                    minKind = 1;
                                }
                                // Each accepting text state re-queues the same successor range,
                                // which keeps the run looping one character at a time.
                                addStateRange(0, 3);
                            }
                            break;

                        case 2:
                            if ((0x1800000000L & bit) != 0L) {
                                if (minKind > 1) {
                                    minKind = 1;
                                }
                                addStateRange(0, 3);
                            }
                            break;

                        case 3:
                            // A "$" moves to state 4 and a "#" to state 6 below, where the
                            // following character is checked not to be "{".
                            if (currentChar == 36) {
                                stateStack[stackSize++] = 4;
                            }
                            break;

                        case 4:
                            // State 4 follows "$": any character below 64 except another "$" (bit
                            // 36) continues the text.
                            if ((~0x1000000000L & bit) != 0L) {
                                if (minKind > 1) {
                                    minKind = 1;
                                }
                                addStateRange(0, 3);
                            }
                            break;

                        case 5:
                            if (currentChar == 35) {
                                stateStack[stackSize++] = 6;
                            }
                            break;

                        case 6:
                            if ((~0x800000000L & bit) != 0L) {
                                if (minKind > 1) {
                                    minKind = 1;
                                }
                                addStateRange(0, 3);
                            }
                            break;

                        // State 7 is the start state for text: every character below 64 is
                        // accepted as kind 1, and "#" or "$" also queue the state that checks for
                        // a following "{".
                        case 7:
                            if ((~0x1800000000L & bit) != 0L) {
                                if (minKind > 1) {
                                    minKind = 1;
                                }
                                addStateRange(0, 3);
                            } else if ((0x1800000000L & bit) != 0L) {
                                if (minKind > 1) {
                                    minKind = 1;
                                }
                            }
                            if (currentChar == 35) {
                                stateStack[stackSize++] = 6;
                            } else if (currentChar == 36) {
                                stateStack[stackSize++] = 4;
                            }
                            break;
                    }
                } while (top != bottom);
            } else {
                // For 64 to 127 the bit is taken from the low six bits, so 92 ('\\') becomes bit
                // 28 and 123 ('{') bit 59.
                if (currentChar < 128) {
                    long bit = 1L << (currentChar & 63);
                    do {
                        switch (stateStack[--top]) {
                            case 0:
                                // 0x10000000L is bit 28, the backslash, so a text run stops at
                                // "\\" and leaves it for the escape path.
                                if ((~0x10000000L & bit) != 0L) {
                                    if (minKind > 1) {
                                        minKind = 1;
                                    }
                                    addStateRange(0, 3);
                                }
                                break;

                            case 1:
                                if (currentChar == 92) {
                                    stateStack[stackSize++] = 2;
                                }
                                break;

                            case 2:
                                // State 2 follows a backslash: a second backslash here, or "#" or
                                // "$" in the branch below 64, is taken as kind 1 text, which
                                // escapes that character.
                                if (currentChar == 92) {
                                    if (minKind > 1) {
                                        minKind = 1;
                                    }
                                    addStateRange(0, 3);
                                }
                                break;

                            case 4:
                            case 6:
                                // The mask clears only bit 59 ('{'), so after "$" or "#" any
                                // character from 64 to 127 except "{" continues the text.
                                if ((0xf7ffffffffffffffL & bit) != 0L) {
                                    if (minKind > 1) {
                                        minKind = 1;
                                    }
                                    addStateRange(0, 3);
                                }
                                break;

                            case 7:
                                if ((~0x10000000L & bit) != 0L) {
                                    if (minKind > 1) {
                                        minKind = 1;
                                    }
                                    addStateRange(0, 3);
                                } else if (currentChar == 92) {
                                    stateStack[stackSize++] = 2;
                                }
                                break;
                        }
                    } while (top != bottom);
                } else {
                    // Characters of 128 and above are split for checkBit2. Worked example for
                    // 0x00E9: hiByte 0, hiWord 0, loWord 3, loMask 1L << 41.
                    int hiByte = currentChar >> 8;
                    int hiWord = hiByte >> 6;
                    long hiMask = 1L << (hiByte & 63);
                    int loWord = (currentChar & 0xff) >> 6;
                    long loMask = 1L << (currentChar & 63);
                    do {
                        switch (stateStack[--top]) {
                            case 0:
                            case 4:
                            case 6:
                            case 7:
                                boolean check = checkBit2(hiByte, hiWord, loWord, hiMask, loMask);
                                if (check) {
                                    if (minKind > 1) {
                                        minKind = 1;
                                    }
                                    addStateRange(0, 3);
                                }
                                break;
                        }
                    } while (top != bottom);
                }
            }
            // The kind found in this step ends at pos, later than any earlier match, so it
            // replaces matchedKind; this gives longest-match behaviour.
            if (minKind != 0x7fffffff) {
                matchedKind = minKind;
                matchedPos = pos;
                minKind = 0x7fffffff;
            }
            pos++;
            // Swaps halves: the states just pushed become the ones to pop, and the next step
            // writes into the half just emptied. If no state was pushed, stackSize still equals
            // the other half's base and the scan stops.
            int prevStackSize = top = stackSize;
            stackSize = bottom;
            if (prevStackSize == (bottom = 8 - bottom)) {
                break;
            }
            // End of input stops the scan with whatever match was last committed.
            try {
                currentChar = input.readChar();
            } catch (IOException e) {
                break;
            }
        } while (true);
        // Returns the count of characters read, which getNextToken compares with matchedPos + 1 to
        // back up the unmatched tail.
        return pos;
    }

    // Runs the NFA of lexical state 1 from the given start state.
    private final int moveNfa1(int startState, int pos) {
        int bottom = 0;
        // Halves are 0 to 37 and 38 to 75, one slot per possible state, which is why rounds and
        // the stack are sized 38 and 76.
        stackSize = 38;
        int top = 1;
        stateStack[0] = startState;
        int minKind = 0x7fffffff;
        do {
            if (++roundStamp == 0x7fffffff) {
                resetState();
            }

            if (currentChar < 64) {
                long bit = 1L << currentChar;
                do {
                    switch (stateStack[--top]) {
                        case 0:
                            // 0x3ff000000000000L is bits 48 to 57, '0' to '9': a digit starts
                            // integer kind 9.
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 9) {
                                    minKind = 9;
                                }
                                addStateRange(4, 8);
                                break;
                            }
                            // A leading "#" or "$" (bits 35 and 36) starts identifier kind 53 in
                            // state 6.
                            if ((0x1800000000L & bit) != 0L) {
                                if (minKind > 53) {
                                    minKind = 53;
                                }
                                addState(6);
                                break;
                            }
                            // Single and double quotes start the two quoted-string paths, which
                            // accept kind 12 on the closing quote.
                            if (currentChar == 39) {
                                addStateRange(9, 13);
                                break;
                            }
                            if (currentChar == 34) {
                                addStateRange(14, 18);
                                break;
                            }
                            // A colon leads to state 8, where an identifier character gives kind
                            // 54.
                            if (currentChar == 58) {
                                stateStack[stackSize++] = 8;
                                break;
                            }
                            if (currentChar == 46) {
                                addState(1);
                            }
                            break;

                        case 1:
                            // Digits after a leading "." give kind 10, and state 2 is queued so an
                            // exponent letter may follow.
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 10) {
                                    minKind = 10;
                                }
                                addStatePair(1, 2);
                            }
                            break;

                        case 3:
                            // 0x280000000000L is bits 43 and 45, '+' and '-', the optional sign
                            // after an exponent marker.
                            if ((0x280000000000L & bit) != 0L) {
                                addState(4);
                            }
                            break;

                        case 4:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 10) {
                                    minKind = 10;
                                }
                                addState(4);
                            }
                            break;

                        case 5:
                            if ((0x1800000000L & bit) != 0L) {
                                if (minKind > 53) {
                                    minKind = 53;
                                }
                                addState(6);
                            }
                            break;

                        case 6:
                            // Identifier continuation below 64 accepts digits and "$" (bit 36);
                            // letters and "_" are handled in the 64 to 127 branch.
                            if ((0x3ff001000000000L & bit) != 0L) {
                                if (minKind > 53) {
                                    minKind = 53;
                                }
                                addState(6);
                            }
                            break;

                        case 7:
                            if (currentChar == 58) {
                                stateStack[stackSize++] = 8;
                            }
                            break;

                        case 8:
                            if ((0x1800000000L & bit) != 0L) {
                                if (minKind > 54) {
                                    minKind = 54;
                                }
                                addState(9);
                            }
                            break;

                        case 9:
                            if ((0x3ff001000000000L & bit) != 0L) {
                                if (minKind > 54) {
                                    minKind = 54;
                                }
                                addState(9);
                            }
                            break;

                        case 10:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 9) {
                                    minKind = 9;
                                }
                                addStateRange(4, 8);
                            }
                            break;

                        case 11:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 9) {
                                    minKind = 9;
                                }
                                addState(11);
                            }
                            break;

                        case 12:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                addStatePair(12, 13);
                            }
                            break;

                        case 13:
                            // A "." after digits turns an integer into kind 10 and allows more
                            // digits and an exponent.
                            if (currentChar == 46) {
                                if (minKind > 10) {
                                    minKind = 10;
                                }
                                addStatePair(14, 15);
                            }
                            break;

                        case 14:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 10) {
                                    minKind = 10;
                                }
                                addStatePair(14, 15);
                            }
                            break;

                        case 16:
                            if ((0x280000000000L & bit) != 0L) {
                                addState(17);
                            }
                            break;

                        case 17:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 10) {
                                    minKind = 10;
                                }
                                addState(17);
                            }
                            break;

                        case 18:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                addStatePair(18, 19);
                            }
                            break;

                        case 20:
                            if ((0x280000000000L & bit) != 0L) {
                                addState(21);
                            }
                            break;

                        case 21:
                            if ((0x3ff000000000000L & bit) != 0L) {
                                if (minKind > 10) {
                                    minKind = 10;
                                }
                                addState(21);
                            }
                            break;

                        case 22:
                            if (currentChar == 34) {
                                addStateRange(14, 18);
                            }
                            break;

                        case 23:
                            // Inside a double-quoted string any character below 64 except '"' (bit
                            // 34) is consumed.
                            if ((~0x400000000L & bit) != 0L) {
                                addStateRange(19, 21);
                            }
                            break;

                        case 25:
                            if (currentChar == 34) {
                                addStateRange(19, 21);
                            }
                            break;

                        case 26:
                            // The closing '"' accepts kind 12, which includes both quotes in the
                            // token.
                            if (currentChar == 34 && minKind > 12) {
                                minKind = 12;
                            }
                            break;

                        case 27:
                            if ((~0x400000000L & bit) != 0L) {
                                addStatePair(27, 28);
                            }
                            break;

                        case 29:
                            // Kind 13 is accepted on any character other than '"' at this point,
                            // so a string missing its closing quote can still produce a token.
                            if ((~0x400000000L & bit) != 0L && minKind > 13) {
                                minKind = 13;
                            }
                            break;

                        case 30:
                            if (currentChar == 39) {
                                addStateRange(9, 13);
                            }
                            break;

                        case 31:
                            // The same structure for single quotes uses bit 39 (the apostrophe) in
                            // place of bit 34.
                            if ((~0x8000000000L & bit) != 0L) {
                                addStateRange(22, 24);
                            }
                            break;

                        case 33:
                            if (currentChar == 39) {
                                addStateRange(22, 24);
                            }
                            break;

                        case 34:
                            if (currentChar == 39 && minKind > 12) {
                                minKind = 12;
                            }
                            break;

                        case 35:
                            if ((~0x8000000000L & bit) != 0L) {
                                addStatePair(35, 36);
                            }
                            break;

                        case 37:
                            if ((~0x8000000000L & bit) != 0L && minKind > 13) {
                                minKind = 13;
                            }
                            break;
                    }
                } while (top != bottom);
            } else {
                if (currentChar < 128) {
                    long bit = 1L << (currentChar & 63);
                    do {
                        switch (stateStack[--top]) {
                            case 0:
                            case 6:
                                // 0x7fffffe87fffffeL holds bits 1 to 26 (A to Z), bit 31 ('_') and
                                // bits 33 to 58 (a to z), the identifier letters.
                                if ((0x7fffffe87fffffeL & bit) != 0L) {
                                    if (minKind > 53) {
                                        minKind = 53;
                                    }
                                    addState(6);
                                }
                                break;

                            case 2:
                                // 0x2000000020L is bits 5 and 37, 'E' and 'e'; the exponent
                                // successors are pushed without the duplicate check.
                                if ((0x2000000020L & bit) != 0L) {
                                    addStateRangeStack(25, 26);
                                }
                                break;

                            case 8:
                            case 9:
                                if ((0x7fffffe87fffffeL & bit) != 0L) {
                                    if (minKind > 54) {
                                        minKind = 54;
                                    }
                                    addState(9);
                                }
                                break;

                            case 15:
                                if ((0x2000000020L & bit) != 0L) {
                                    addStateRangeStack(27, 28);
                                }
                                break;

                            case 19:
                                if ((0x2000000020L & bit) != 0L) {
                                    addStateRangeStack(29, 30);
                                }
                                break;

                            case 23:
                                // Inside a string any character from 64 to 127 except the
                                // backslash (bit 28) is consumed directly.
                                if ((~0x10000000L & bit) != 0L) {
                                    addStateRange(19, 21);
                                }
                                break;

                            case 24:
                                // A backslash moves to an escape state that accepts only '"' (the
                                // branch below 64) or another backslash, so \" and \\ do not end
                                // the string.
                                if (currentChar == 92) {
                                    stateStack[stackSize++] = 25;
                                }
                                break;

                            case 25:
                                if (currentChar == 92) {
                                    addStateRange(19, 21);
                                }
                                break;

                            case 27:
                                if ((~0x10000000L & bit) != 0L) {
                                    addStateRangeStack(31, 32);
                                }
                                break;

                            case 28:
                                if (currentChar == 92) {
                                    stateStack[stackSize++] = 29;
                                }
                                break;

                            case 29:
                            case 37:
                                if ((~0x10000000L & bit) != 0L && minKind > 13) {
                                    minKind = 13;
                                }
                                break;

                            case 31:
                                if ((~0x10000000L & bit) != 0L) {
                                    addStateRange(22, 24);
                                }
                                break;

                            case 32:
                                if (currentChar == 92) {
                                    stateStack[stackSize++] = 33;
                                }
                                break;

                            case 33:
                                if (currentChar == 92) {
                                    addStateRange(22, 24);
                                }
                                break;

                            case 35:
                                if ((~0x10000000L & bit) != 0L) {
                                    addStateRangeStack(33, 34);
                                }
                                break;

                            case 36:
                                if (currentChar == 92) {
                                    stateStack[stackSize++] = 37;
                                }
                                break;
                        }
                    } while (top != bottom);
                } else {
                    // Above 127, identifiers test with checkBit while string bodies and kind 13
                    // test with checkBit2, so the two can admit different character sets.
                    int hiByte = currentChar >> 8;
                    int hiWord = hiByte >> 6;
                    long hiMask = 1L << (hiByte & 63);
                    int loWord = (currentChar & 0xff) >> 6;
                    long loMask = 1L << (currentChar & 63);
                    do {
                        switch (stateStack[--top]) {
                            case 0:
                            case 6:
                                if (checkBit(hiByte, hiWord, loWord, hiMask, loMask)) {
                                    if (minKind > 53) {
                                        minKind = 53;
                                    }
                                    addState(6);
                                }
                                break;

                            case 8:
                            case 9:
                                if (checkBit(hiByte, hiWord, loWord, hiMask, loMask)) {
                                    if (minKind > 54) {
                                        minKind = 54;
                                    }
                                    addState(9);
                                }
                                break;

                            case 23:
                                if (checkBit2(hiByte, hiWord, loWord, hiMask, loMask)) {
                                    addStateRangeStack(19, 21);
                                }
                                break;

                            case 27:
                                if (checkBit2(hiByte, hiWord, loWord, hiMask, loMask)) {
                                    addStateRangeStack(31, 32);
                                }
                                break;

                            case 29:
                            case 37:
                                if (checkBit2(hiByte, hiWord, loWord, hiMask, loMask) && minKind > 13) {
                                    minKind = 13;
                                }
                                break;

                            case 31:
                                if (checkBit2(hiByte, hiWord, loWord, hiMask, loMask)) {
                                    addStateRangeStack(22, 24);
                                }
                                break;

                            case 35:
                                if (checkBit2(hiByte, hiWord, loWord, hiMask, loMask)) {
                                    addStateRangeStack(33, 34);
                                }
                                break;
                        }
                    } while (top != bottom);
                }
            }
            // Same commit, half swap and stop test as in moveNfa0, with halves of 38.
            if (minKind != 0x7fffffff) {
                matchedKind = minKind;
                matchedPos = pos;
                minKind = 0x7fffffff;
            }
            pos++;
            int prevStackSize = top = stackSize;
            stackSize = bottom;
            if (prevStackSize == (bottom = 38 - bottom)) {
                break;
            }
            try {
                currentChar = input.readChar();
            } catch (IOException e) {
                break;
            }
        } while (true);
        return pos;
    }

    /**
     * Reads index 3 of a keyword; active is narrowed to the kinds still possible. If none remain,
     * the NFA resumes from the state after index 1 with old, feeding the already-read index 2
     * character first.
     */
    private final int stringLiteralDfa1(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(1, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            // End of input after three characters: a keyword prefix may still be recorded as an
            // identifier, and 3 characters are reported consumed.
            stopStringLiteral(2, active);
            return 3;
        }
        switch (currentChar) {
            case 101: // 'e'
                if ((active & 0x4000L) != 0L) {
                    // A four-character keyword completes here; the NFA then checks whether
                    // identifier characters follow and would make a longer kind 53 match.
                    return startNfaAt(3, 14, 6);
                }
                break;
            case 108: // 'l'
                if ((active & 0x10000L) != 0L) {
                    return startNfaAt(3, 16, 6);
                }
                break;
            case 115: // 's'
                return stringLiteralDfa5(active, 0x8000L);
            case 116: // 't'
                return stringLiteralDfa5(active, 0x180000000000L);
        }
        return stopAt(2, active);
    }

    /**
     * Reads index 5; only kind 44 can reach this point.
     */
    private final int stringLiteralDfa2(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(3, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(4, active);
            return 5;
        }
        switch (currentChar) {
            case 110: // 'n'
                return stringLiteralDfa3(active, 0x100000000000L);
        }
        return stopAt(4, active);
    }

    /**
     * Reads index 6 of kind 44.
     */
    private final int stringLiteralDfa3(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(4, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(5, active);
            return 6;
        }
        switch (currentChar) {
            case 99: // 'c'
                return stringLiteralDfa4(active, 0x100000000000L);
        }
        return stopAt(5, active);
    }

    /**
     * The state-1 counterpart of startNfa: records kind at pos, then lets moveNfa1 extend from
     * next, so a keyword followed by letters becomes an identifier. Trace for a four-letter
     * keyword followed by "X": kind 14 is recorded at position 3, then state 6 accepts 'X' and
     * commits kind 53 at position 4.
     */
    private final int startNfaAt(int pos, int kind, int next) {
        matchedKind = kind;
        matchedPos = pos;
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            return pos + 1;
        }
        return moveNfa1(next, pos + 1);
    }

    /**
     * Reads index 7 of kind 44.
     */
    private final int stringLiteralDfa4(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(5, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(6, active);
            return 7;
        }
        switch (currentChar) {
            case 101: // 'e'
                return stringLiteralDfa7(active, 0x100000000000L);
        }
        return stopAt(6, active);
    }

    /**
     * Reads index 4, where five-letter keywords (kinds 15 and 43) complete and kind 44 continues.
     */
    private final int stringLiteralDfa5(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(2, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(3, active);
            return 4;
        }
        switch (currentChar) {
            case 97: // 'a'
                return stringLiteralDfa2(active, 0x100000000000L);
            case 101: // 'e'
                if ((active & 0x8000L) != 0L) {
                    return startNfaAt(4, 15, 6);
                }
                break;
            case 121: // 'y'
                if ((active & 0x80000000000L) != 0L) {
                    return startNfaAt(4, 43, 6);
                }
                break;
        }
        return stopAt(3, active);
    }

    /**
     * Reads index 2: completes three-letter keywords or narrows the mask for stringLiteralDfa1.
     */
    private final int stringLiteralDfa6(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(0, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(1, active);
            return 2;
        }
        switch (currentChar) {
            case 100: // 'd'
                if ((active & 0x10000000000L) != 0L) {
                    return startNfaAt(2, 40, 6);
                }
                if ((active & 0x10000000000000L) != 0L) {
                    return startNfaAt(2, 52, 6);
                }
                break;
            case 108: // 'l'
                return stringLiteralDfa1(active, 0x18000L);
            case 112: // 'p'
                return stringLiteralDfa1(active, 0x80000000000L);
            case 115: // 's'
                return stringLiteralDfa1(active, 0x100000000000L);
            case 116: // 't'
                if ((active & 0x4000000000L) != 0L) {
                    return startNfaAt(2, 38, 6);
                }
                break;
            case 117: // 'u'
                return stringLiteralDfa1(active, 0x4000L);
            case 118: // 'v'
                if ((active & 0x4000000000000L) != 0L) {
                    return startNfaAt(2, 50, 6);
                }
                break;
        }
        return stopAt(1, active);
    }

    /**
     * Reads index 8 of kind 44.
     */
    private final int stringLiteralDfa7(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(6, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(7, active);
            return 8;
        }
        switch (currentChar) {
            case 111: // 'o'
                return stringLiteralDfa8(active, 0x100000000000L);
        }
        return stopAt(7, active);
    }

    /**
     * Reads index 9, the last character of kind 44, which needs ten characters.
     */
    private final int stringLiteralDfa8(long old, long active) {
        if ((active = old & active) == 0L) {
            return stopAt(7, old);
        }
        try {
            currentChar = input.readChar();
        } catch (IOException e) {
            stopStringLiteral(8, active);
            return 9;
        }
        switch (currentChar) {
            case 102: // 'f'
                if ((active & 0x100000000000L) != 0L) {
                    return startNfaAt(9, 44, 6);
                }
                break;
        }
        return stopAt(8, active);
    }

    /**
     * Only stores the stream; no method in this class prints to it.
     */
    public void setDebugStream(PrintStream stream) {
        debugStream = stream;
    }

    /**
     * Dispatches on the first non-blank character of a state-1 token. Single-character operators
     * complete through setMatch. Characters that may start a longer operator or keyword pass their
     * candidate kinds, bit k for kind k, to stringLiteralDfa0. Everything else goes straight to
     * moveNfa1 from state 0.
     */
    private final int startLiteralDfa() {
        switch (currentChar) {
            case 33: // '!'
                // "!", "<" and ">" record their one-character kind first, so it stands at position
                // 0 if the second character does not form a two-character operator.
                matchedKind = 37;
                return stringLiteralDfa0(34359738368L);
            case 37: // '%'
                return setMatch(0, 51);
            case 38: // '&'
                return stringLiteralDfa0(549755813888L);
            case 40: // '('
                return setMatch(0, 19);
            case 41: // ')'
                return setMatch(0, 20);
            case 42: // '*'
                return setMatch(0, 45);
            case 43: // '+'
                return setMatch(0, 46);
            case 44: // ','
                return setMatch(0, 24);
            case 45: // '-'
                return setMatch(0, 47);
            case 46: // '.'
                // "." is recorded as kind 18 but the NFA continues at state 1, so ".5" becomes a
                // kind 10 number.
                return startNfaAt(0, 18, 1);
            case 47: // '/'
                return setMatch(0, 49);
            case 58: // ':'
                // ":" is recorded as kind 23 but can grow into kind 54 when identifier characters
                // follow.
                return startNfaAt(0, 23, 8);
            case 60: // '<'
                matchedKind = 27;
                return stringLiteralDfa0(2147483648L);
            case 61: // '='
                return stringLiteralDfa0(8589934592L);
            case 62: // '>'
                matchedKind = 25;
                return stringLiteralDfa0(536870912L);
            case 63: // '?'
                return setMatch(0, 48);
            case 91: // '['
                return setMatch(0, 21);
            case 93: // ']'
                return setMatch(0, 22);
            case 97: // 'a'
                return stringLiteralDfa0(1099511627776L);
            case 100: // 'd'
                return stringLiteralDfa0(1125899906842624L);
            case 101: // 'e'
                return stringLiteralDfa0(8813272891392L);
            case 102: // 'f'
                return stringLiteralDfa0(32768L);
            case 103: // 'g'
                return stringLiteralDfa0(1140850688L);
            case 105: // 'i'
                return stringLiteralDfa0(17592186044416L);
            case 108: // 'l'
                return stringLiteralDfa0(4563402752L);
            case 109: // 'm'
                return stringLiteralDfa0(4503599627370496L);
            case 110: // 'n'
                return stringLiteralDfa0(343597449216L);
            case 111: // 'o'
                return stringLiteralDfa0(4398046511104L);
            case 116: // 't'
                return stringLiteralDfa0(16384L);
            case 124: // '|'
                return stringLiteralDfa0(2199023255552L);
            case 125: // '}'
                return setMatch(0, 17);
            default:
                // Digits, quotes, other letters, "#", "$" and anything else start the NFA at state
                // 0 with nothing consumed.
                return moveNfa1(0, 0);
        }
    }

    /**
     * Dispatches the first character of a state-0 token: "$" and "#" may begin an opener, a
     * backslash starts an escape with kind 4 recorded, and anything else starts the text NFA at
     * state 7.
     */
    private final int startNfaLiteral() {
        switch (currentChar) {
            case 36: // '$'
                return addStatesFor(4L);
            case 35: // '#'
                return addStatesFor(8L);
            case 92: // '\\'
                return startNfa(0, 4, 2);
        }
        return moveNfa0(7, 0);
    }

    /**
     * Order matters: reInit restores initialLexState, and only then is the requested state
     * applied.
     */
    public void reInitWithState(CharStream stream, int state) {
        reInit(stream);
        switchLexicalState(state);
    }

    /**
     * Accepts only 0 and 1; anything else throws ParseException2 with code 2 and leaves lexState
     * unchanged.
     */
    public void switchLexicalState(int state) {
        if (state >= 2 || state < 0) {
            throw new ParseException2(StringDecoder2.decode("") + state + DateUtil.K(""), 2);
        } else {
            lexState = state;
            return;
        }
    }

    /**
     * Returns the next token whose kind is set in validKindBits. Other matches are skipped while
     * still applying their lexical-state change, and the scan restarts. The loop ends by returning
     * a token, returning the kind-0 token at end of input, or falling out to report an unmatched
     * character.
     */
    public Token getNextToken() {
        Token token = null;
        int pos = 0;
        while (true) {
            try {
                // A failure to start a token is reported as kind 0 with the stream's current
                // positions.
                currentChar = input.beginToken();
            } catch (IOException e) {
                matchedKind = 0;
                token = makeToken();
                return token;
            }
            switch (lexState) {
                case 0:
                    matchedKind = 0x7fffffff;
                    matchedPos = 0;
                    pos = startNfaLiteral();
                    break;

                case 1:
                    try {
                        input.backup(0);
                        // 0x100002600L is bits 9, 10, 13 and 32 (tab, line feed, carriage return,
                        // space); the <= 32 guard keeps the shift inside a long's 64 bits.
                        while (currentChar <= 32 && (0x100002600L & 1L << currentChar) != 0L)
                            currentChar = input.beginToken();
                    } catch (IOException e) {
                        // A read failure while skipping blanks restarts the loop at beginToken.
                        continue;
                    }
                    matchedKind = 0x7fffffff;
                    matchedPos = 0;
                    pos = startLiteralDfa();
                    // If nothing matched, or only the first character did, with no kind up to 58,
                    // one character is taken as kind 58. The sentinel 0x7fffffff is above 58, so
                    // in state 1 every unmatched character becomes a kind-58 token and never
                    // reaches the error path.
                    if (matchedPos == 0 && matchedKind > 58) {
                        matchedKind = 58;
                    }
                    break;

                default:
                    break;
            }
            // Only state 0 can get here with no match, which leads to the error report below.
            if (matchedKind == 0x7fffffff) {
                break;
            }
            // Returns the characters read past the match to the stream. Example: pos 5 with
            // matchedPos 2 backs up 2, leaving three characters in the token.
            if (matchedPos + 1 < pos)
                input.backup(pos - matchedPos - 1);
            if ((validKindBits[matchedKind >> 6] & 1L << (matchedKind & 63)) != 0L) {
                token = makeToken();
                // The lexical-state switch happens after makeToken, so the token itself was
                // scanned under the old state.
                if (lexStateOnMatch[matchedKind] != -1)
                    lexState = lexStateOnMatch[matchedKind];
                return token;
            }
            if (lexStateOnMatch[matchedKind] != -1)
                lexState = lexStateOnMatch[matchedKind];
        }
        // Error path: one more character is read to tell end of input from an unmatched character,
        // and the position is advanced past the offending character.
        int errorLine = input.getEndLine();
        int errorColumn = input.getEndColumn();
        String errorAfter = null;
        boolean eofSeen = false;
        try {
            input.readChar();
            input.backup(1);
        } catch (IOException e) {
            eofSeen = true;
            // With at most one character read there is no preceding text, so the reported image is
            // empty.
            errorAfter = pos <= 1 ? "" : input.getImage();
            if (currentChar == '\n' || currentChar == '\r') {
                errorLine++;
                errorColumn = 0;
            } else {
                errorColumn++;
            }
        }
        if (!eofSeen) {
            // Steps back over the offending character so getImage covers only the text that
            // preceded it.
            input.backup(1);
            errorAfter = pos <= 1 ? "" : input.getImage();
        }
        throw new ParseException2(eofSeen, lexState, errorLine, errorColumn, errorAfter, currentChar, 0);
    }


    /**
     * Like checkBit but with a per-block table for high byte 0 only (characters 128 to 255); every
     * other high byte is tested as a whole block through bitVecI.
     */
    private static final boolean checkBit2(int hiByte, int hiWord, int loWord, long hiMask,
                                           long loMask) {
        boolean actual;
        switch (hiByte) {
            case 0:
                actual = (bitVecB[loWord] & loMask) != 0L;
                return actual;
        }
        return (bitVecI[hiWord] & hiMask) != 0L;
    }
}
