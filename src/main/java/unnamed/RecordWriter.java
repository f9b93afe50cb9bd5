/*
 * Writes into a BaseChunk with a width and mode, optionally a slice.
 */
package unnamed;

public interface RecordWriter {
    
    void write(int width, short mode, BaseChunk ostream);
    
    void write(int width, short mode, int slice, BaseChunk ostream);
}
