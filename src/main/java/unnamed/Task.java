/*
 * Pairs each IPTC record 2 dataset number with its name as one constant array on an interface, so
 * any class that implements it or names it reads the pairs as CODES. The array has 57 entries,
 * with numbers rising from 0 to 202 and none repeated.
 */
package unnamed;

/**
 * The datasets of the IPTC application record (record 2) that Photoshop
 * metadata holds, by their dataset numbers; their names are among the
 * program's hidden strings.
 */
public interface Task {

    /**
     * Dataset numbers are not array positions, so a lookup by number has to scan the entries; for
     * example, dataset 25 sits at position 11.
     */
    NamedCode[] CODES = {
        new NamedCode(0, ""), new NamedCode(3, ""), new NamedCode(4, ""), new NamedCode(5, ""),
        new NamedCode(7, ""), new NamedCode(8, ""), new NamedCode(10, ""), new NamedCode(12, ""),
        new NamedCode(15, ""), new NamedCode(20, ""), new NamedCode(22, ""), new NamedCode(25, ""),
        new NamedCode(26, ""), new NamedCode(27, ""), new NamedCode(30, ""), new NamedCode(35, ""),
        new NamedCode(37, ""), new NamedCode(38, ""), new NamedCode(40, ""), new NamedCode(42, ""),
        new NamedCode(45, ""), new NamedCode(47, ""), new NamedCode(50, ""), new NamedCode(55, ""),
        new NamedCode(60, ""), new NamedCode(62, ""), new NamedCode(63, ""), new NamedCode(65, ""),
        new NamedCode(70, ""), new NamedCode(75, ""), new NamedCode(80, ""), new NamedCode(85, ""),
        new NamedCode(90, ""), new NamedCode(92, ""), new NamedCode(95, ""), new NamedCode(100, ""),
        new NamedCode(101, ""), new NamedCode(103, ""), new NamedCode(105, ""), new NamedCode(110, ""),
        new NamedCode(115, ""), new NamedCode(116, ""), new NamedCode(118, ""), new NamedCode(120, ""),
        new NamedCode(122, ""), new NamedCode(125, ""), new NamedCode(130, ""), new NamedCode(131, ""),
        new NamedCode(135, ""), new NamedCode(150, ""), new NamedCode(151, ""), new NamedCode(152, ""),
        new NamedCode(153, ""), new NamedCode(154, ""), new NamedCode(200, ""), new NamedCode(201, ""),
        new NamedCode(202, ""),
    };
}
