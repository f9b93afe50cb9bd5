package unnamed;

/**
 * Accessor whose getTile() always returns the value given at construction; setTile() gives the
 * value that visit() gives, the value unchanged unless a subclass says otherwise.
 */
public class ValueHolder2<T extends Arithmetic2<T>> implements
                TileAccessor<T> {
        private final T value;

				public void setRegion(int startX, int startY, int startLevel,
																int endX, int endY, int endLevel)
				{
				}

        /**
         * @param value object returned by getTile().
         */
        public ValueHolder2(T value) {
                this.value = value;
        }

        public T getTile() {
                return value;
        }

        /**
         * Returns the given value unchanged.
         */
        public T setTile(final int level, final int id, T value) throws ExceptionWrapper {
                return visit(level, id, value);
        }

        /**
         * The new value of the entry at the row and column; the value unchanged here.
         */
        public T visit(final int row, final int column, T value) {
                return value;
        }
}
