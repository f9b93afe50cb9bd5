/*
 * Plain mutable holder: a label and four counters, starting at null and zero.
 */
package unnamed;

public class RenderState
{
    public String label = null;
    public int index = 0;
    public int offset = 0;
    public int count = 0;
    public int depth = 0;
}
