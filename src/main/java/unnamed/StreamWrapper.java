/*
 * TableWriter that forwards each method it overrides to a wrapped TableWriter and leaves
 * createHandle to subclasses. The delegate is either built from a BaseTable or passed in. These
 * overrides never touch the wrapper's own inherited TableWriter state, so any TableWriter method
 * not overridden here runs against that state and not against the delegate.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class StreamWrapper extends TableWriter {
    /**
     * Receives every forwarded call; set only by the constructors.
     */
    private TableWriter delegate;

    @Override
    public InputStream toInputStream() throws IOException, IdentifiedValue {
        return delegate.toInputStream();
    }

    @Override
    public void setMajorVersion(int minorVersion) {
        delegate.setMajorVersion(minorVersion);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public void setAlignment(int ordinalToExpected) {
        delegate.setAlignment(ordinalToExpected);
    }

    /**
     * The argument goes to the delegate unchanged, so equality, like hashCode, follows the
     * delegate rather than the wrapper.
     */
    @Override
    public boolean equals(Object o) {
        return delegate.equals(o);
    }

    /**
     * Abstract hook for subclasses; no method here calls it.
     */
    public abstract Handle createHandle();

    /**
     * Wraps a fresh TableWriter built on the table; the implicit super() also builds this object's
     * own inherited part.
     */
    public StreamWrapper(BaseTable table) {
        delegate = new TableWriter(table);
    }

    @Override
    public int getRevision() {
        return delegate.getRevision();
    }

    @Override
    public int getMajorVersion() {
        return delegate.getMajorVersion();
    }

    @Override
    public Tag[] getTags() throws ValueException {
        return delegate.getTags();
    }

    @Override
    public void writeTo(OutputStream os) throws IdentifiedValue, IOException {
        delegate.writeTo(os);
    }

    @Override
    public void setHeader(DataBuffer2 aByteBuffer) {
        delegate.setHeader(aByteBuffer);
    }

    @Override
    public void setRevision(int newValue) {
        delegate.setRevision(newValue);
    }

    /**
     * Uses the given writer itself, so changes made through the wrapper appear on it directly.
     */
    public StreamWrapper(TableWriter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isValid() {
        return delegate.isValid();
    }

    @Override
    public DataBuffer2 getHeader() {
        return delegate.getHeader();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public Context2 getContext() {
        return delegate.getContext();
    }

    @Override
    public boolean isLocked() {
        return delegate.isLocked();
    }

    @Override
    public int getState() {
        return delegate.getState();
    }

    @Override
    public List getEntries() {
        return delegate.getEntries();
    }

    @Override
    public int getCapacity() {
        return delegate.getCapacity();
    }

    @Override
    public boolean isComplete() throws ValueException {
        return delegate.isComplete();
    }

    @Override
    public boolean isAllowed(int i) throws ValueException {
        return delegate.isAllowed(i);
    }

    @Override
    public int computeOffset(int count) throws ValueException {
        return delegate.computeOffset(count);
    }

    @Override
    public void saveTo(Reporter reporter, String target) throws IdentifiedValue, IOException {
        delegate.saveTo(reporter, target);
    }

    @Override
    public void addEntry(Context2 entry) {
        delegate.addEntry(entry);
    }

    @Override
    public Object getEntry(int i) throws ValueException {
        return delegate.getEntry(i);
    }

    @Override
    public void clearEntries() {
        delegate.clearEntries();
    }
}
