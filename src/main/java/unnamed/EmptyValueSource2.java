package unnamed;

/**
 * Always returns the {@link MarkerType2#MAXIMUM} value.
 */
public final class EmptyValueSource2 extends DefaultValueSource {

  public FileEntry emptyValue(final int arrayIndex, final int dimension) {
    return MarkerType2.MAXIMUM;
  }
}
