package solvazo;

// SKELETON-03
public class RefreshTickTask {
}
