package unnamed;

/**
 * The book as its users see it, over a {@link BlockModel}; formula texts take it for the names of
 * the sheets their tokens refer to.
 */
public final class ModelInfo implements Workbook {

    private final BlockModel model;

    /**
     * Private: instances come only from fromModel, which keeps the given model itself rather than
     * a copy.
     */
    private ModelInfo(BlockModel model) {
        this.model = model;
    }

    public static ModelInfo fromModel(BlockModel model) {
        return new ModelInfo(model);
    }

    @Override
    public String getSheetName(int externSheetIndex) {
        // The index is passed through unchanged; its meaning and range are the model's.
        return model.getSheetName(externSheetIndex);
    }
}
