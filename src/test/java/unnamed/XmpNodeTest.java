/*
 * Checks XmpNode tree handling. sortRecursively orders struct fields by name and leaves the items
 * of ordered arrays in place, and clone copies deeply. serialize numbers the items of an unordered
 * array, and adding or removing qualifiers keeps xml:lang first and the node's qualifier flags in
 * step.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.adobe.internal.xmp.options.PropertyOptions;
import org.junit.jupiter.api.Test;

class XmpNodeTest {

	@Test
	void sortingOrdersFieldsByNameButKeepsOrderedArrays() throws Exception {
		// Child indices are 1-based, as the getChild(1) calls below show.
		XmpNode struct = new XmpNode("x:shot", null, null);
		struct.addChild(new XmpNode("x:b", "2", null));
		struct.addChild(new XmpNode("x:a", "1", null));
		XmpNode seq = new XmpNode("x:c", null, new PropertyOptions().setArrayOrdered(true));
		seq.addChild(new XmpNode("[]", "late", null));
		// Inserting at index 1 puts early before late, so the sequence reads early, late before
		// any sorting.
		seq.insertChild(1, new XmpNode("[]", "early", null));
		struct.addChild(seq);

		// The clone is taken before sorting, so afterwards it still shows the unsorted order.
		XmpNode copy = (XmpNode) struct.clone();
		struct.sortRecursively();

		// x:a was added after x:b but comes first once sorted by name; the sequence x:c stays
		// last.
		assertEquals("x:a", struct.getChild(1).getName());
		assertEquals("x:b", struct.getChild(2).getName());
		assertEquals("early", struct.getChild(3).getChild(1).getValue());
		assertEquals("late", struct.getChild(3).getChild(2).getValue());
		// the copy is deep and keeps the order it had
		assertEquals("x:b", copy.getChild(1).getName());
		// The copy's sequence is a separate node that still holds both items.
		assertNotSame(seq, copy.getChild(3));
		assertEquals(2, copy.getChild(3).childCount());
	}

	@Test
	void theDumpNumbersTheItemsOfAnUnorderedArray() throws Exception {
		XmpNode bag = new XmpNode("dc:subject", null, new PropertyOptions().setArray(true));
		bag.addChild(new XmpNode("[]", "sky", null));
		bag.insertChild(1, new XmpNode("[]", "sea", null));

		// The dump is expected to show the items as [1] and [2], each after a tab.
		String dump = bag.serialize(true);

		assertTrue(dump.contains("\t[1]"), dump);
		assertTrue(dump.contains("\t[2]"), dump);
	}

	@Test
	void theLanguageQualifierComesFirstAndFlagsFollowTheQualifiers() throws Exception {
		XmpNode title = new XmpNode("dc:title", "Dawn", null);
		title.addQualifier(new XmpNode("x:note", "n", null));
		XmpNode lang = new XmpNode("xml:lang", "en", null);
		// xml:lang is added after x:note yet ends up first, and the node gains the hasLanguage
		// flag.
		title.addQualifier(lang);
		assertEquals("xml:lang", title.getQualifierAt(1).getName());
		assertTrue(title.getOptions().getHasLanguage());
		// Adding a qualifier marks the qualifier's own options as a qualifier.
		assertTrue(title.getQualifierAt(2).getOptions().isQualifier());

		// Removing the language qualifier clears hasLanguage, while hasQualifiers stays set as
		// long as x:note remains.
		title.removeQualifier(lang);
		assertFalse(title.getOptions().getHasLanguage());
		assertTrue(title.getOptions().getHasQualifiers());
		title.removeQualifier(title.getQualifier("x:note"));
		// Removing the last qualifier clears both the flag and hasQualifiers().
		assertFalse(title.getOptions().getHasQualifiers());
		assertFalse(title.hasQualifiers());
	}
}
