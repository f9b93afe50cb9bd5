/*
 * Steps through a character sequence one token at a time. Each advance tries the matchers in list
 * order at the current position, multiplies the accumulated ExpressionSet by the first match's
 * expression, and moves past that token. When nothing matches, it moves one character.
 */
package unnamed;

import java.util.List;

public final class ParseCursor {
   private final List<CharUtils> matchers;
   private final CharSequence input;
   private int position;
   private ExpressionSet result;

   public boolean isMatched() {
      return matched;
   }

   private boolean matched;

   public ParseCursor(List<CharUtils> tokenTemplates, final CharSequence input,
         ExpressionSet initial, int start) {
      if (tokenTemplates==null)
         throw new NullPointerException(EncodedStrings.decode((Object) ""));
      this.matchers = tokenTemplates;
      this.result = initial;
      this.input = input;
      this.position = start;
   }

   public ParseCursor advance() {
      matched = false;
      int offset = 0;
      for (CharUtils each : matchers) {
         String txt = each.getText();
         // The offset is taken from each matcher's text before it is tested, so after a match it
         // equals that token's length; a matching three-character token advances position by 3.
         offset = txt.length();
         if (each.matchesAt(input, position)) {
            result = result.product(each.toExpression());
            matched = true;
            break;
         }
      }

      // With no match the cursor skips one character, so an unmatched character is passed over
      // rather than retried.
      if (! matched) {
         offset = 1;
      }

      position +=offset;
      return this;
   }

   public ExpressionSet getResult() {
      return result;
   }

   public int getPosition() {
      return position;
   }
}
