package unnamed;

/**
 * Builds the {@link JsonMapper} that the settings are saved and read with.
 */
public class JsonMapperFactory {
    private boolean prettyPrinting = false;

    // the settings of the program's files: indented output
    public JsonMapperFactory configure() {
        // Indented output applies to every mapper built after this call; the default is compact.
        this.prettyPrinting = true;
        return this;
    }

    public JsonMapper build() {
        return new JsonMapper(prettyPrinting);
    }
}
