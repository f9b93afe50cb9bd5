package unnamed;

/**
 * A converter to remove leading and trailing whitespaces from value strings.
 */
public final class TrimmingParser extends ValueParser {
  @Override
  public FileEntry parse(final String item) {
    return new StringValue(item.trim());
  }
}
