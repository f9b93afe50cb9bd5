/*
 * Event node whose fields can be reset from a ListContext; its dispose and initialize hooks do
 * nothing.
 */
package unnamed;

public final class RestorableNode extends Event {
   public final ItemSource owner;

   @Override
   public final void dispose() {
   }

   public void restoreState(ListContext context, Object data) {
      this.setName(context.getName());
      this.setDescription(context.getDescription());
      this.setData(data);
      this.setValue(context.getValue());
      this.setState(context.getState());
      // The owner is copied when the context has one and cleared otherwise, so a previous owner
      // never survives a restore.
      if (context.hasOwner()) {
         this.setOwner(context.getOwner());
      } else {
         this.clearOwner();
      }

   }

   @Override
   public final void initialize() {
   }

   public RestorableNode(ItemSource itemSource, ListContext listContext) {
      super(null, listContext.getName(), null, listContext.getDescription(), null);
      this.owner = itemSource;
   }
}
