/*
 * Converts strings through a WordTransformer built from a script, a mode and a compact flag. Each
 * setter builds a new WordTransformer that keeps the other two settings, so the held transformer
 * is replaced rather than changed.
 */
package unnamed;

/**
 * ConfigurableConverter <p/>
 *
 * @see StringTransformer
 * @see WordTransformer
 */
public class ConfigurableConverter implements StringTransformer {

    private WordTransformer converter;

    /**
     * Creates a new ConfigurableConverter object.
     */
    public ConfigurableConverter() {
        // Starts from the default script and mode, with compact set to true.
        this.converter = new WordTransformer(Script.DEFAULT, Mode2.DEFAULT,
                                                 true);
    }

    /**
     * A null argument fails the instanceof test and throws EncodeException, while transform(null)
     * returns null.
     */
    public Object convert(Object o) throws EncodeException {
        if (!(o instanceof String)) {
            throw new EncodeException(PolarFactory.xorReversed(""));
        }

        return transform((String) o);
    }

    public String transform(String s) throws EncodeException {
        return (s == null) ? null : this.converter.convert(s);
    }

    public Script getSettings() {
        return converter.getScript();
    }
    public Mode2 getMode() {
        return converter.getMode();
    }

    public void setMode(Mode2 mode) {
        this.converter = new WordTransformer(converter.getScript(), mode,
                                                 converter.isCompact());
    }

    public void setSettings(Script settings) {
        this.converter = new WordTransformer(settings, converter.getMode(),
                                                 converter.isCompact());
    }
    public boolean isFlag() {
        return converter.isCompact();
    }

    public void setFlag(boolean theFlag) {
        this.converter = new WordTransformer(converter.getScript(), converter.getMode(),
                                                            theFlag);
    }
}
