package unnamed;

public abstract class Item2 {
}
