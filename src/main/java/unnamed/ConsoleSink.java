/*
 * Receives items and prints the toString form of each one to standard output on its own line.
 */
package unnamed;

public class ConsoleSink implements ItemSink {
    public final PropertyKeys output;
    
    public void accept(final Item content) {
        System.out.println(content.toString());
    }
    
    public ConsoleSink(final PropertyKeys describer) {
        this.output = describer;
    }
}
