package unnamed;

/**
 * The second mesh type that files can be loaded into.
 */
public class AlternateModel extends DefaultModel {

    public AlternateModel() {
    }

    /**
     * Passes the name and both counts to DefaultModel unchanged, with no checks here.
     */
    public AlternateModel(String name, int vertexCount, int faceCount) {
        super(name, vertexCount, faceCount);
    }
}
