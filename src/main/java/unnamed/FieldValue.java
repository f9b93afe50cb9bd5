package unnamed;

// TIFF/EXIF directory field (work in progress)
public class FieldValue {
}
