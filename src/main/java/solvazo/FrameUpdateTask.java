package solvazo;

// SKELETON-03
public class FrameUpdateTask {
}
