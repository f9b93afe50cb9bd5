package unnamed;

// SKELETON-03
public class UpdateDialog {
}
