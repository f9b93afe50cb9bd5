/*
 * Holds two lists given at construction; note that the constructor's second argument becomes
 * items. Both getters return new shallow ArrayList copies. getRegularSegments filters items, not
 * segments, keeping the Segment2 entries whose isSpecialCode is false, and any other element type
 * makes the cast throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Container2 implements Task {

	public Container2(List segments, List codes) {
		this.items = codes;
		this.segments = segments;
	}

	/**
	 * Access segment list.
	 */
	public List getSegments() {
		return new ArrayList(segments);
	}

	public List getRegularSegments() {
		List result = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			Segment2 next = (Segment2) items.get(i);
			if (!next.isSpecialCode()) {
				result.add(next);
			}
		}
		return result;
	}

	public List getItems() {
		return new ArrayList(items);
	}

	private final List items;
	private final List segments;

}
