package unnamed;

/**
 * A metadata item made of a keyword and its text.
 */
public class TextMetadataEntry extends MetadataEntry {

    private final String keyword;
    private final String text;

    public TextMetadataEntry(String keyword, String text) {
        this.keyword = keyword;
        this.text = text;
    }
}
