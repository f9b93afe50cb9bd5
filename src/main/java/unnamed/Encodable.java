package unnamed;

/**
 * A formula part whose text needs the workbook it belongs to.
 */
public interface Encodable {
}
