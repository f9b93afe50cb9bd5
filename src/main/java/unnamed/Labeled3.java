/*
 * Mutable pair of a label and a timestamp, where each instance owns its own MovingAverage. create
 * builds a new instance and ignores this one's state, and toString returns only the label.
 */
package unnamed;

public class Labeled3 {

    /**
     * Built per instance with the argument 50, so an instance from create starts with a new cache
     * and not this one.
     */
    private final MovingAverage cache = new MovingAverage(50);
    private long timestamp = 0;

    public Labeled3 create(String label2, long timestamp2) {
        return new Labeled3(label2, timestamp2);
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    public Labeled3(String label, long timestamp) {
        super();
        this.timestamp = timestamp;
        this.label = label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    private String label;

    public void setLabel(String label2) {
        label = label2;
    }

    public MovingAverage getCache() {
        return cache;
    }

    public void setTimestamp(long tmsp) {
        timestamp = tmsp;
        
    }

}
