package unnamed;

public final class ShortStringConverter extends StringConverter {
   public Object convert(Object value) {
      return Short.toString((Short)value);
   }

   public Object revert(Object value) {
      return Short.parseShort((String)value);
   }
}
