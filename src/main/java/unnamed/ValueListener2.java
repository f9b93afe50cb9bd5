package unnamed;

public interface ValueListener2 {
    
    /**
     * Receives a range given by its start and end.
     */
    void onRange(int start, int end);
    
    /**
     * Receives a single value.
     */
    void onValue(int value);
    
}
