/*
 * Classifies images by their new-subfile-type value. A value that maps to Kind.NONE marks the
 * preferred image, and one that maps to Kind.TYPE_1 marks a sub-image.
 */
package unnamed;

public class TypeFilter2 extends ImageMetadataTree {

  public TypeFilter2(IFDReference source, ImageInput requestInput,
                     StringDecoder2 restrictType) {
    super(source, requestInput, restrictType);
  }

  @Override
  public boolean isPreferred(final ExifMetadata metadata) {
    return Kind.fromCode(metadata.getNewSubfileType().getValue()) == Kind.NONE;
  }

  @Override
  public boolean isSubImage(final ExifMetadata metadata) {
    return Kind.fromCode(metadata.getNewSubfileType().getValue()) == Kind.TYPE_1;
  }
}
