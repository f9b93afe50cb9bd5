package unnamed;

/**
 * A text property kept in a record of the model; subclasses say which record holds it.
 */
public abstract class AbstractModelProperty {

   protected AbstractModelProperty() {
   }

   /**
    * Reads the text from whichever record the subclass holds it in.
    */
   public abstract String getText();

   public abstract void setText(String text);
}
