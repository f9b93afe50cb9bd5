package unnamed;

public class ShortList {
    private static final int DEFAULT_CAPACITY = 128;
    private short[] data;
    private int size;
    
    // Shift Left operation
    public boolean remove(short element) {
        boolean present = false;
        
        for (int i = 0; !present && i < this.size; i++) {
            if (element == this.data[i]) {
                System.arraycopy(this.data, i + 1, this.data, i, this.size - i - 1);
                this.size--;
                present = true;
            }
        }
        
        return present;
    }
    
    public void clear() {
        this.size = 0;
    }
    
    public boolean isEmpty() {
        return this.size == 0;
    }
    
    public boolean insertAll(int index, ShortList other) {
        if (index > this.size) {
            throw new IndexOutOfBoundsException();
        }
        
        if (other.size != 0) {
            if (this.size + other.size > this.data.length) {
                // Grow this list
                grow(this.size + other.size);
            }
            
            // Shift to the right up to the item being replaced becomes
            // now a part of this list
            System.arraycopy(this.data, index, this.data,
                index + other.size, this.size - index);
            
            // Copy other's data over. Now all elements from other are
            // part of this list
            System.arraycopy(other.data, 0, this.data, index, other.size);
            // Increase size by that many element from the other list
            this.size += other.size;
        }
        
        return true;
    }
    
    public boolean contains(short element) {
        boolean present = false;

        for (int i = 0; !present && i < this.size; i++) {
            if (this.data[i] == element) {
                present = true;
            }
        }
        return present;
    }
    
    public void insert(int index, short element) {
        if (index > this.size) {
            // There is no clean way to attach the new element to this
            // list if it's position is not in the range 0 through size
            throw new IndexOutOfBoundsException();
        }
        if (index == this.size) {
            // Same effect has it would be invoking add(element)
            this.add(element);
        } else {
            if (this.size == this.data.length) {
                // No space left; Make some space
                grow(this.size * 2);
            }
            
            // Shift to the right up to the item being replaced
            System.arraycopy(this.data, index, this.data,
                index + 1, this.size - index);
            
            // Place the new element in the proper location
            this.data[index] = element;
            this.size++;
        }
    }
    
    public short get(int index) {
        if (index >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        return this.data[index];
    }
    
    @Override
    public boolean equals(Object other) {
        boolean result = this == other;
        if (!result && other != null && other.getClass() == getClass()) {
            ShortList otherList = (ShortList) other;
            
            if (otherList.size == this.size) {
                result = true; // Assume both are equal, until proven otherwise

                for (int i = 0; result && i < this.size; i++) {
                    result = this.data[i] == otherList.data[i];
                }
            }
        }
        return result;
    }
    
    public boolean containsAll(ShortList collection) {
        boolean result = true;

        if (this != collection) {
            for (int i = 0; result && i < collection.size; i++) {
                if (!contains(collection.data[i])) {
                    result = false;
                }
            }
        }

        return result;
    }
    
    public short[] toArray() {
        short[] array = new short[this.size];
        System.arraycopy(this.data, 0, array, 0, this.size);
        return array;
    }
    
    public short[] toArray(short[] array) {
        short[] result; // Stores the result of this operation

        if (array.length == this.size) {
            // We can safely write the elements directly to array,
            // since the two arrays are the same length.
            System.arraycopy(this.data, 0, array, 0, this.size);
            result = array;
        } else {
            // Either array has less capacity than we have data,
            // or it has more capacity. Writing the data directly will
            // either result in data being truncated, or a runtime error;
            // Since both are undesirable, we call toArray() to
            // have a safe-copy in return.
            result = toArray();
        }

        return result;
    }
    
    public boolean retainAll(ShortList collection) {
        boolean changed = false; // Did we change this after this invocation?
        
        for (int i = 0; i < this.size;) {
            if (!collection.contains(this.data[i])) {
                removeAt(i);
                changed = true;
            } else {
                i++;
            }
        }
        
        return changed;
    }
    
    @Override
    public int hashCode() {
        int hashCode = 0;
        for (int i = 0; i < this.size; i++) {
            hashCode = 31 * hashCode + this.data[i];
        }
        return hashCode;
    }
    
    public int indexOf(short item) {
        int index = 0;

        while (index < this.size && item != this.data[index]) {
            // Element is not yet found, continue searching
            index++;
        }
        if (index == this.size) {
            // Exhausted all the elements, meaning it was checked against
            // every element in this list;
            // Item is not in this array.
            index = -1;
        }
        return index;
    }
    
    public ShortList() {
        this(DEFAULT_CAPACITY);
    }
    
    public boolean removeAll(ShortList collection) {
        boolean changed = false;
        
        for (int i = 0; i < collection.size; i++) {
            if (remove(collection.data[i])) {
                changed = true;
            }
        }
        
        return changed;
    }
    
    public int lastIndexOf(short item) {
        int index = this.size - 1;

        while (index >= 0 && item != this.data[index]) {
            // Element is not yet found, continue searching
            index--;
        }
        return index;
    }
    
    public int size() {
        return this.size;
    }
    
    private void grow(int capacity) {
        if (capacity == this.data.length) {
            
            capacity++;
        }
        
        short[] replacement = new short[capacity];
        System.arraycopy(this.data, 0, replacement, 0, this.size);
        this.data = replacement;
    }
    
    public short removeAt(int index) {
        if (index >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        short oldValue = this.data[index];
        // Use this list as the source and target so data is written into
        // the list starting with index, and data is read from this list at
        // index + 1 up to the last element in this list.
        
        System.arraycopy(this.data, index + 1, this.data, index, this.size - index - 1);
        this.size--;
        return oldValue;
    }
    
    public short set(int index, short element) {
        if (index >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        short oldItem = this.data[index];
        this.data[index] = element;
        return oldItem;
    }
    
    public boolean addAll(ShortList other) {
        if (other.size != 0) {
            if (this.size + other.size > this.data.length) {
                // Grow this list
                grow(this.size + other.size);
            }
            // Copy other's data over.
            System.arraycopy(other.data, 0, this.data, this.size, other.size);
            // Increase size by that many elements that came from the other list
            this.size += other.size;
        }
        
        return true;
    }
    
    public boolean add(short element) {
        if (this.size == this.data.length) {
            // Make room
            grow(this.size * 2);
        }
        
        this.data[this.size++] = element;
        return true;
    }
    
    public ShortList(ShortList other) {
        this(other.data.length);
        System.arraycopy(other.data, 0, this.data, 0, this.data.length);
        this.size = other.size;
    }
    
    public ShortList(int capacity) {
        this.data = new short[capacity];
        this.size = 0;
    }
    
}
