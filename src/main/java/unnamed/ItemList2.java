/*
 * Holds an ordered list of items plus ten int position markers that stay aligned with it. insert
 * and removeAt shift by one every marker at or after the changed index, so each marker keeps
 * referring to the same item. limit uses -1 to mean unset and is left alone while unset. Changes
 * made through getItems, setItems or the iterator skip this adjustment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemList2 implements Iterable<Item> {

    private List<Item> items = new ArrayList();
    private int offset;
    private int mark;
    private int cursor;
    private int count;
    private int anchor;
    private int focus;
    private int start;
    private int index;
    private int end;
    private int limit;

    public ItemList2() {
        mark = cursor = count = anchor = focus = start = offset = index = end = 0;
        // Every marker starts at 0, and limit starts at -1, meaning unset.
        limit = -1;
    }

    public int getCursor() {
        return cursor;
    }

    public int size() {
        return items.size();
    }

    public int getEnd() {
        return end;
    }

    public void setCursor( int cursor ) {
        this.cursor = cursor;
    }

    public void setStart( int start ) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public void setEnd( int end ) {
        this.end = end;
    }

    public void removeObject( Object o ) {
        // An absent object gives index -1, and removeAt then throws IndexOutOfBoundsException from
        // List.remove before any marker moves.
        int index = items.indexOf( o );
        removeAt( index );
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Returns the live list, not a copy; edits made through it do not move the markers.
     */
    public List<Item> getItems() {
        return items;
    }

    public int getLimit() {
        return limit;
    }

    public void setAnchor( int anchor ) {
        this.anchor = anchor;
    }

    public int getAnchor() {
        return anchor;
    }

    public void removeAt( int index ) {
        items.remove(index);

        // The >= test means a marker on the removed item also steps back: with cursor 3, removing
        // index 3 leaves cursor at 2, and a marker at 0 drops to -1 when item 0 is removed.
        if (getMark() >= index) { this.setMark(mark-1); }

        if (getCursor() >= index){ this.setCursor(cursor-1); }

        if (getCount() >= index){ this.setCount(count-1); }

        if (getAnchor() >= index){ this.setAnchor(anchor-1); }

        if (getFocus() >= index){ this.setFocus(focus-1); }

        if (getStart()  >= index){ this.setStart(start-1); }

        if (getOffset() >= index){ this.setOffset(getOffset() - 1); }

        if (getIndex() >= index){ this.setIndex(getIndex() - 1); }

        // The -1 check keeps an unset limit from being decremented.
        if (getLimit() != -1 && getLimit() >= index) { this.setLimit(limit - 1); }

        if (getEnd()  >= index){ this.setEnd(getEnd() - 1);}
    }

    public void setItems( List<Item> items ) {
        // Markers are not adjusted to fit the new list.
        this.items = items;
    }

    public void setLimit( int limit ) {
        this.limit = limit;
    }

    public int getMark() {
        return mark;
    }

    public void setCount( int count ) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public Iterator<Item> iterator() {
        return items.iterator();
    }

    public void setMark( int mark ) {
        this.mark = mark;
    }

    public int getIndex() {
        return index;
    }

    public void setFocus( int focus ) {
        this.focus = focus;
    }

    public Item get( int i ) {
        return items.get( i );
    }

    public void insert(int index, Item item) {

        // Uses the same >= rule as removeAt: inserting at index 3 moves a cursor at 3 to 4, so it
        // still refers to the item it referred to before.
        this.items.add(index, item);

        //adjust the item list markers-if the index is "behind" an existing marker,
        // then the index of that marker needs to be adjusted up by one.
        
        if (this.getMark() >= index) {this.setMark(mark + 1);}

        if (this.getCursor() >= index){ this.setCursor(cursor + 1);}

        if (this.getCount() >= index){this.setCount(count + 1);}

        if (this.getAnchor() >= index){this.setAnchor(anchor + 1);}

        if (this.getFocus() >= index) {this.setFocus(focus + 1);}

        if (this.getStart() >= index){this.setStart(start + 1);}

        if (this.getOffset() >= index) { this.setOffset(offset + 1); }

        if (this.getIndex() >= index){ this.setIndex(this.index + 1); }

        // An unset limit is skipped, so it stays -1.
        if (this.getLimit() != -1 && this.getLimit() >= index) { this.setLimit(limit + 1);}

        if (this.getEnd() >= index){ this.setEnd(this.getEnd() + 1);}

    }

    public int getFocus() {
        return focus;
    }

    public void setOffset( int offset ) {
        this.offset = offset;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

}
