/*
 * Text accessor backed by a group's string attribute, which is created on the first write.
 */
package unnamed;

public final class ModelTextProperty extends AbstractModelProperty implements TextAccessor {
   private final Group holder;

   @Override
   public String getText() {
      StringAttribute attr = this.holder.getAttribute();
      // A group with no attribute reads as empty text, not null.
      return attr == null ? "" : attr.getValue();
   }

   @Override
   public void setText(String text) {
      StringAttribute attr = this.holder.getAttribute();
      // An existing attribute is updated in place, so the group keeps the same attribute object.
      if (attr == null) {
         attr = new StringAttribute(text);
         this.holder.setAttribute(attr);
      } else {
         attr.setValue(text);
      }

   }

   public ModelTextProperty(Group holder) {
      this.holder = holder;
   }
}
