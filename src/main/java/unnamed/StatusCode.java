/*
 * Maps integer codes to status objects: 6, 7 and -1 have shared constants, which fromCode checks
 * in that order with matches. Any other code gets a new instance on every call, so such instances
 * are not shared between calls.
 */
package unnamed;

public class StatusCode extends EnumBase {
   public static final StatusCode CODE_SEVEN;
   public static final StatusCode CODE_MINUS_ONE;
   public static final StatusCode CODE_SIX;


   private StatusCode(int code, String name) {
      super(code, name);
   }

   public static StatusCode fromCode(int code) {
      if(matches(code, 6)) {
         return CODE_SIX;
      } else if(matches(code, 7)) {
         return CODE_SEVEN;
      } else if(matches(code, -1)) {
         return CODE_MINUS_ONE;
      } else {
         return new StatusCode(code, StringDecoder2.decode(""));
      }
   }

   static {
      CODE_SIX = new StatusCode(6, Header.decode(""));
      CODE_SEVEN = new StatusCode(7, StringDecoder2.decode(""));
      CODE_MINUS_ONE = new StatusCode(-1, Header.decode(""));
   }

   private StatusCode(int[] codes, String name) {
      super(codes, name);
   }
}
