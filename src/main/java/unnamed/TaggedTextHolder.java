/*
 * Wraps a TaggedText list and returns that same list reference from items().
 */
package unnamed;

import java.util.List;

public final class TaggedTextHolder implements IterableSource {

	private final List<TaggedText> items;

	public List<TaggedText> items() {
		return items;
	}

	public TaggedTextHolder(List<TaggedText> items) {
		this.items = items;
	}
}
