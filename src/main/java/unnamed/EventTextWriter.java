/*
 * Turns a stream of typed events into text in output, one line per key with values on the same key
 * separated by tabs. Each event's type decides what it yields: a key and a text, a stored name, a
 * string table, or a pending formula whose text arrives in a later type 519 event. A type 2057
 * event with code 16 moves to the next collected name and can print it as a heading.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventTextWriter implements EventHandler {

	public final StringBuffer output;
	private int lastKey;
	public final WriterOptions options;
	/**
	 * Starts at -1 so the first code-16 marker selects names.get(0).
	 */
	private int entryIndex;
	private StringTableRecord currentGroup;
	public ValueResolver resolver;

	private boolean inProgress;
	private int pendingKey;
	private final List<String> names;

	@Override
	public void handleEvent(Item event) {
		String text = null;
		int key = -1;

		switch (event.getType()) {
		case 6:
			FormulaRecord record = (FormulaRecord) event;
			key = record.getRow();
			if (options.rawValues) {
				// Raw mode formats the stored payload without a workbook and never defers.
				text = FormulaText.format((Workbook) null, record.getPayload());
			} else {
				if (record.isDeferred()) {
					// the text for this key follows in a later type 519 event
					inProgress = true;
					pendingKey = record.getRow();
				} else {
					text = resolver.resolve((IndexedReferenceTarget) record);
				}
			}
			break;
		case 28:
			KeyMarker marker = (KeyMarker) event;
			key = marker.getRow();
			break;
		case 133:
			StringTag tag = (StringTag) event;
			names.add(tag.getText());
			break;
		case 515:
			DoubleRecord doubleRecord = (DoubleRecord) event;
			key = doubleRecord.getRow();
			text = resolver.resolve((IndexedReferenceTarget) doubleRecord);
			break;
		case 519:
			if (inProgress) {
				DeferredText deferred = (DeferredText) event;
				text = deferred.getText();
				key = pendingKey;
				inProgress = false;
			}
			break;
		case 516:
			ImageHeader5 header = (ImageHeader5) event;
			key = header.getSize();
			text = header.getLabel();
			break;
		case 253:
			TableReference reference = (TableReference) event;
			key = reference.getRow();
			if (currentGroup == null)
				throw new IllegalStateException(HittingSetGraph.u8(""));
			text = currentGroup.get(reference.getIndex()).toString();
			break;
		case 252:
			currentGroup = (StringTableRecord) event;
			break;
		case 2057:
			StartMarker start = (StartMarker) event;
			// code 16 starts the next named entry
			if (start.getCode() == 16) {
				entryIndex++;
				lastKey = -1;
				if (options.includeNames) {
					if (output.length() > 0)
						output.append("\n");
					// Names come from the type 133 events seen so far, so a marker beyond their
					// count makes get throw.
					output.append(names.get(entryIndex));
				}
			}
			break;
		}

		if (text != null) {
			// a new key starts a new line, the same key continues it tab-separated
			if (key != lastKey) {
				lastKey = key;
				if (output.length() > 0)
					output.append("\n");
			} else {
				output.append("\t");
			}

			output.append(text);
		}

	}

	public EventTextWriter(WriterOptions options) {
		this.options = options;
		this.output = new StringBuffer();
		this.entryIndex = -1;
		this.inProgress = false;
		this.pendingKey = -1;
		this.names = new ArrayList<>();
	}
}
