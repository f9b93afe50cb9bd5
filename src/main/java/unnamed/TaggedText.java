/*
 * An immutable pair of text and Maybe metadata. append returns a new instance with more text and
 * the same metadata, concat joins both texts and combines both metadata, and items yields only
 * this instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

public final class TaggedText implements IterableSource {
	private final Maybe metadata;
	public static final Comparator<TaggedText> COMPARATOR = new TaggedTextComparator();
	private final CharSequence text;

	public Maybe getMetadata() {
		return metadata;
	}

	public TaggedText(CharSequence text, Maybe metadata) {
		this.text = text;
		this.metadata = metadata;
	}

	public static CharSequence textOf(TaggedText taggedText) {
		return taggedText.text;
	}

	public TaggedText append(CharSequence s) {
		// toString on both sides copies any CharSequence into a new String.
		return new TaggedText(text.toString() + s.toString(), metadata);
	}

	public TaggedText concat(TaggedText other) {
		return new TaggedText(text.toString() + other.text.toString(), metadata.combine(other.metadata));
	}

	public CharSequence getText() {
		return text;
	}

	public Iterable<TaggedText> items() {
		return Collections.singleton(this);
	}
	
}
