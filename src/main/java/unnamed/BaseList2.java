package unnamed;

public class BaseList2 {
}
