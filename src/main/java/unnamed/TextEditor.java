package unnamed;

import javax.swing.text.JTextComponent;

/**
 * Gives text components their bindable text: {@code text} follows each edit,
 * {@code text_ON_FOCUS_LOST} changes when the focus leaves the component and
 * {@code text_ON_ACTION_OR_FOCUS_LOST} also on the action of a text field.
 */
public final class TextEditor implements ExtensionProvider {

    public boolean matchesProperty(Class<?> type, String property) {
        if (!JTextComponent.class.isAssignableFrom(type)) {
            return false;
        }
        // Interning lets the == tests compare the text. A null property throws
        // NullPointerException.
        property = property.intern();
        return property == "text" || property == "text_ON_FOCUS_LOST" || property == "text_ON_ACTION_OR_FOCUS_LOST";
    }

    public Object provide(Object source, String property) {
        // Throws IllegalArgumentException for components that are not text components and for
        // names other than the three.
        if (!matchesProperty(source.getClass(), property)) {
            throw new IllegalArgumentException();
        }
        return new TextFieldBinding(this, (JTextComponent) source, property, null);
    }

    public Class<?> resolveClass(Class<?> type) {
        // Null for types that are not text components, the same type test that matchesProperty
        // makes.
        return JTextComponent.class.isAssignableFrom(type) ? TextFieldBinding.class : null;
    }
}
