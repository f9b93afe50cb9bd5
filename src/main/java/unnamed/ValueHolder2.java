package unnamed;

/**
 * Accessor whose getTile() always returns the value given at construction.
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
                return value;
        }
}
