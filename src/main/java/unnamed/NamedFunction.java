/*
 * A TileCombiner that carries a name, by default its runtime class name, and whose combine throws
 * CombineException with that name.
 */
package unnamed;

public final class NamedFunction implements TileCombiner {
    private final String name;

    public NamedFunction(String name) {
        this.name = name;
    }

    public String getName4() {
        return this.name;
    }

    public FileEntry combine(FileEntry[] entries, int index, int count) {
        throw new CombineException(this.name);
    }

    public NamedFunction() {
        this.name = getClass().getName();
    }
}
