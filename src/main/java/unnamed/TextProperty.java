/*
 * Stores a text comment in the CommentRecord of a Group. The record is created on the first set
 * and updated in place afterwards.
 */
package unnamed;

public final class TextProperty extends PropertyBase implements Commentable {

	private final Group store;
	
	public TextProperty(final Group grp){
		store = grp;
	}
	
	@Override
	public void setComment(final String comment) {
		var record = store.getCommentRecord();
		if(record == null){
			record = new CommentRecord(comment);
			// The new record is stored in the group, so later calls update this same record.
			store.setCommentRecord(record);
		}
		else record.setText(comment);
	}

	@Override
	public String getComment() {
		var record = store.getCommentRecord();
		// With no record yet, this returns an empty string instead of null.
		if(record == null) return "";
		else return record.getText();
	}
}
