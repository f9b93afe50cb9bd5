/*
 * Checks the TextFieldBinding that TextEditor.provide returns for a JTextField. With the property
 * "text" it reports each edit of the document as a PropertyChangeEvent with old and new text. With
 * the "_ON_FOCUS_LOST" variant it reports only when the field loses focus. It also checks that the
 * binding's document filter lives only as long as the binding has a listener.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import org.junit.jupiter.api.Test;

class TextFieldBindingTest {

	@Test
	void eachEditOfTheTextIsReported() throws Exception {
		JTextField field = new JTextField("ab");
		TextFieldBinding binding = (TextFieldBinding) new TextEditor().provide(field, "text");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		PropertyChangeListener l = events::add;
		binding.addListener(l);

		// Inserting "c" at offset 2 produces one event, from "ab" to "abc".
		field.getDocument().insertString(2, "c", null);
		// setText replaces the whole text, and the test expects it to produce exactly one more
		// event, not one for the removal and one for the insert.
		field.setText("xyz");

		assertEquals(2, events.size());
		assertEquals("ab", events.get(0).getOldValue());
		assertEquals("abc", events.get(0).getNewValue());
		assertEquals("xyz", events.get(1).getNewValue());

		// the binding's document filter goes with the last listener
		assertSame(binding.getListeners()[0], l);
		binding.removeListener(l);
		// After the only listener is removed, the document has no filter left.
		assertNull(((AbstractDocument) field.getDocument()).getDocumentFilter());
	}

	@Test
	void onFocusLostOnlyReportsWhenTheFocusGoes() {
		JTextField field = new JTextField("ab");
		TextFieldBinding binding = (TextFieldBinding) new TextEditor().provide(field, "text_ON_FOCUS_LOST");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		binding.addListener(events::add);

		field.setText("abc");
		// Under the focus-lost variant, a text change alone does not report anything.
		assertEquals(0, events.size());
		// A focus-lost event is delivered by hand to every focus listener of the field, so no real
		// focus change is needed.
		for (java.awt.event.FocusListener fl : field.getFocusListeners()) {
			fl.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		}
		assertEquals(1, events.size());
		assertEquals("abc", events.get(0).getNewValue());
	}
}
