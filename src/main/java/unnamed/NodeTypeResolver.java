/*
 * Turns a cell without a formula into its value object by switching on the cell's kind, giving a
 * number, text, the shared blank value, a truth value or a value built from the error code.
 */
package unnamed;

/**
 * The value of a cell that holds no formula.
 */
public final class NodeTypeResolver {

	private NodeTypeResolver() {
	}

	public static FileEntry resolve(TileInfo cell) {
		switch (cell.getKind()) {
			case TimelapseSettings.KIND_NONE:
				return new ConstantExpression(cell.getNumber());
			case TimelapseSettings.KIND_ONE:
				return new StringValue(cell.getText());
			case TimelapseSettings.KIND_THREE:
				return NodeTypes.NONE;
			case TimelapseSettings.KIND_FOUR:
				return BoolValue.valueOf(cell.isTrue());
			case TimelapseSettings.KIND_FIVE:
				return MarkerType2.fromCode(cell.getErrorCode());
			// Any other kind throws IllegalStateException whose message is the kind number.
			default:
				throw new IllegalStateException(String.valueOf(cell.getKind()));
		}
	}
}
