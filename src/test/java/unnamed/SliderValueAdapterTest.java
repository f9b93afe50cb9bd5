/*
 * Checks that the adapter binds a JSlider's value as a property and reports each change with its
 * old and new value. The _IGNORE_ADJUSTING form holds events back until the drag ends. The adapter
 * refuses other properties and classes other than sliders. The binding keeps one change listener
 * on the slider only while it has a property listener.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

class SliderValueAdapterTest {

	@Test
	void sliderValueIsBoundAndReported() {
		JSlider slider = new JSlider(0, 100, 10);
		SliderValueAdapter provider = new SliderValueAdapter();
		SliderBinding binding = (SliderBinding) provider.provide(slider, "value");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		binding.addListener(events::add);

		slider.setValue(40);

		assertEquals(1, events.size());
		assertEquals("value", events.get(0).getPropertyName());
		assertEquals(10, events.get(0).getOldValue());
		assertEquals(40, events.get(0).getNewValue());
	}

	@Test
	void ignoreAdjustingWaitsUntilTheKnobIsLetGo() {
		JSlider slider = new JSlider(0, 100, 10);
		SliderBinding binding = (SliderBinding) new SliderValueAdapter().provide(slider, "value_IGNORE_ADJUSTING");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		binding.addListener(events::add);

		// During the drag, 20 and 30 raise no events; ending it raises one event from the value
		// before the drag, 10, to the last value, 30, and 20 is never reported.
		slider.setValueIsAdjusting(true);
		slider.setValue(20);
		slider.setValue(30);
		assertEquals(0, events.size());
		slider.setValueIsAdjusting(false);

		assertEquals(1, events.size());
		assertEquals(10, events.get(0).getOldValue());
		assertEquals(30, events.get(0).getNewValue());
	}

	@Test
	void providesOnlyTheValueOfSliders() {
		SliderValueAdapter provider = new SliderValueAdapter();
		// The property name is checked as well as the class, so "minimum" on a slider and "value"
		// on a combo box both fail.
		assertFalse(provider.matchesProperty(JSlider.class, "minimum"));
		assertFalse(provider.matchesProperty(JComboBox.class, "value"));
		assertEquals(SliderBinding.class, provider.resolveClass(JSlider.class));
		assertNull(provider.resolveClass(JComboBox.class));
		assertThrows(IllegalArgumentException.class, () -> provider.provide(new JSlider(), "maximum"));
	}

	@Test
	void listenersAreRemovedWithTheLastOne() {
		JSlider slider = new JSlider();
		int before = slider.getChangeListeners().length;
		SliderBinding binding = (SliderBinding) new SliderValueAdapter().provide(slider, "value");
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		java.beans.PropertyChangeListener l = events::add;
		binding.addListener(l);
		// Adding the first property listener puts one change listener on the slider, and removing
		// it takes that listener off again, so later value changes reach nobody.
		assertEquals(before + 1, slider.getChangeListeners().length);
		binding.removeListener(l);
		assertEquals(before, slider.getChangeListeners().length);
		slider.setValue(slider.getValue() + 1);
		assertEquals(0, events.size());
	}
}
