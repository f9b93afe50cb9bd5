/*
 * Rewrites one matched token into replacement text chosen by the token's first character, and
 * records some tokens as nodes in a shared ReplaceContext at the current end of the output buffer.
 * Field tokens starting with 0, h, m or s and bracketed groups are registered and returned early,
 * a newline gives fixed text and '_' gives null. Quoted, wildcard and escaped tokens are first
 * unwrapped or converted and then, like any other token, pass through a final replaceAll with
 * ReplaceContext.pattern().
 */
package unnamed;

import com.drew.lang.prn;
import java.util.regex.Matcher;
import solvazo.photo.PhotoMessages;

public class MatchReplacer implements PatternRule {
    public final ReplaceContext context;

    public MatchReplacer(ReplaceContext replaceContext, MarkerArgs matcherOptions) {
        this(replaceContext);
    }

    private MatchReplacer(ReplaceContext replaceContext) {
        this.context = replaceContext;
    }

    public String apply(Matcher matcher, String match, Position matchInfo, StringBuffer stringBuffer) {
        // The buffer length is the offset where this token's output will start, and it is stored
        // with any node created below.
        int start = stringBuffer.length();
        // match must hold at least one character, since its first one picks the case.
        switch (match.charAt(0)) {
            case '\n':
                return prn.K("");
            case '\"':
                match = match.substring(1, match.length() - 1);
                break;
            case '*':
                if (match.length() > 1) {
                    match = Wildcards.toRegex(match);
                    break;
                }
                break;
            case '0':
            case 'h':
            case 'm':
            case 's':
                match = match.toLowerCase();
                ReplaceContext.addNode(this.context, match.charAt(0), start, match.length());
                return match;
            case '[':
                // A bracketed token needs an opening bracket, a key character and a closing
                // bracket; shorter ones fall through to the final pass.
                if (match.length() < 3) {
                    break;
                }
                // Only one bracketed group may be open in the context at a time; "[Ab]" lowercases
                // to "[ab]", opens a node keyed 'a' spanning 2 characters and returns "ab".
                if (ReplaceContext.getOpen(this.context) != null) {
                    throw new IllegalArgumentException(PhotoMessages.decodeString(""));
                }
                match = match.toLowerCase();
                int len = match.length() - 2;
                ReplaceContext.setOpen(this.context, ReplaceContext.addNode(this.context, match.charAt(1), start, len));
                return match.substring(1, 1 + len);
            case '\\':
                match = match.substring(1);
                break;
            case '_':
                return null;
            default:
                break;
        }
        return ReplaceContext.pattern().matcher(match).replaceAll(PhotoMessages.decodeString(""));
    }
}
