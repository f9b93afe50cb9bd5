/*
 * Holds a list of items and a current pick chosen with a replaceable Random. A constructor given
 * at least one element picks a random current item. next then moves to a random position that
 * differs from the previous one. The list is public and getItems hands it out directly, so changes
 * made through it affect later picks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

/**
 * Elements are picked at random.
 */
public class RandomPicker<T> implements Iterable<T>
{
	public RandomPicker(T... elements)
	{
		items = new ArrayList<T>(elements.length);
		for(int i = 0 ; i < elements.length ; i++)
			items.add(elements[i]);
		if (items.size() > 0) {
			// Skipped for an empty list, where items.get would throw.
			pickRandom();
		}
	}

	public RandomPicker(Collection<T> list) {
		items = new ArrayList<T>(list);
		if (items.size() > 0) {
			pickRandom();
		}
	}

	public RandomPicker<T> seed(long value) {
		this.random.setSeed(value);
		return this;
	}

	public RandomPicker<T> copy() {
		// The copy gets its own item list but shares this Random instance, so drawing from either
		// picker advances the other's sequence.
		RandomPicker<T> result =  new RandomPicker<>(items);
		result.current = current;
		result.currentIndex = currentIndex;
		result.random = random;
		return result;
	}

	public boolean add(T element) {
		boolean result =  items.add(element);
		// Only the first element added picks a current item, and later adds leave it alone. addAll
		// never picks, so after addAll into an empty picker current is not refreshed.
		if (items.size() == 1) {
			pickRandom();
		}
		return result;
	}
	public boolean addAll(Collection<T> elements) {
		return items.addAll(elements);
	}

	public T next()
	{
		final int size = items.size();
		if(size > 1) {
			int oldIndex = currentIndex;
			int newIndex = oldIndex;
			// With two or more items the draw repeats until the position differs from the last
			// one, so positions never repeat back to back, though equal elements at different
			// positions can. When currentIndex is -1, the first draw is always accepted.
			while (newIndex == oldIndex) {
				newIndex = MathUtil2.randomIndex(this.random, size);
			}
			currentIndex = newIndex;
		}
		else {
			// With one item the index is 0. With no items, items.get(0) throws
			// IndexOutOfBoundsException.
			currentIndex = 0;
		}
		current = items.get(currentIndex);
		return current;
	}

	public T pickRandom()
	{
		final int size = items.size();
		currentIndex = MathUtil2.randomIndex(this.random, size);
		current = items.get(currentIndex);
		return current;
	}

	//
	// Accessors
	//
	/**
	 * Determines the number of items represented
	 */
	public int size()
	{
		return items.size();
	}

	public T getCurrent()
	{
		return current;
	}

	public boolean contains(T element)
	{
		return items.contains(element);
	}

	public void clear()
	{
		// current and currentIndex keep their old values.
		items.clear();
	}

	public ArrayList<T> getItems() {
		return items;
	}

	public void setRandom(Random random) {
		this.random = random;
	}

	public Iterator<T> iterator() {
		return items.iterator();
	}

	public ArrayList<T> items;

	public T current;

	public int currentIndex = -1;

	public Random random = new Random();
}
