/*
 * Exercises XmpUtils lookup and creation by path on an XmpNode tree, and iteration of that tree
 * with ReaderContext2. It also covers validation of nodes and options through the codes of
 * ErrorCodeException2, creation of a schema node for a namespace, and DateTimeValue's ISO 8601
 * parsing and printing. Paths come from XMPPathParser.expandXPath.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.impl.xpath.XMPPathParser;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPPropertyInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class XmpUtilsTest {

    @Test
    void buildsTreeByPathAndIteratesIt() throws Exception {
        // The root's children are schema nodes; here both dc properties end up under one of them.
        XmpNode root = new XmpNode(null, null, null);
        // With create set to true, each missing node along the path is made: the dc schema node,
        // then title.
        XmpNode title = XmpUtils.findNodeByPath(root, XMPPathParser.expandXPath(XMPConst.NS_DC, "dc:title"), true, null);
        title.setValue("Sunset");
        // These options mark the new leaf as an ordered array, which the isArrayOrdered check
        // below relies on.
        XmpNode creators = XmpUtils.findNodeByPath(root, XMPPathParser.expandXPath(XMPConst.NS_DC, "dc:creator"), true,
                new PropertyOptions().setArrayOrdered(true));
        creators.addChild(new XmpNode("[]", "Ann", null));

        // found again, not made twice; the schema node carries the registered prefix
        assertSame(title, XmpUtils.findNodeByPath(root, XMPPathParser.expandXPath(XMPConst.NS_DC, "dc:title"), false, null));
        assertEquals(1, root.childCount());
        // The schema node's value is the namespace's prefix followed by a colon.
        assertEquals("dc:", root.getChild(1).getValue());
        assertTrue(creators.getOptions().isArrayOrdered());
        // With create set to false, a missing path gives null instead of a new node.
        assertNull(XmpUtils.findNodeByPath(root, XMPPathParser.expandXPath(XMPConst.NS_DC, "dc:rights"), false, null));

        List<String> seen = new ArrayList<>();
        ReaderContext2 it = new ReaderContext2(root, XMPConst.NS_DC, null, null);
        while (it.hasNext()) {
            XMPPropertyInfo info = (XMPPropertyInfo) it.next();
            seen.add(info.getPath() + "=" + info.getValue());
        }
        // the schema node first (no path), then its properties depth-first
        assertEquals(List.of("null=null", "dc:title=Sunset", "dc:creator=null"), seen.subList(0, 3));
        // Only the prefix and the value of the item's path are checked, so the exact form of its
        // index suffix is left open.
        assertTrue(seen.get(3).startsWith("dc:creator") && seen.get(3).endsWith("=Ann"), seen.get(3));
        // Four entries in all: the schema node, title, creator and the item Ann.
        assertEquals(4, seen.size());
    }

    @Test
    void iteratedArrayItemsHaveNoNamespaceAsInXmpcore() throws Exception {
        XmpNode root = new XmpNode(null, null, null);
        XmpNode creators = XmpUtils.findNodeByPath(root, XMPPathParser.expandXPath(XMPConst.NS_DC, "dc:creator"), true,
                new PropertyOptions().setArrayOrdered(true));
        creators.addChild(new XmpNode("[]", "Ann", null));
        List<String> seen = new ArrayList<>();
        ReaderContext2 it = new ReaderContext2(root, XMPConst.NS_DC, null, null);
        while (it.hasNext()) {
            XMPPropertyInfo info = (XMPPropertyInfo) it.next();
            seen.add(info.getValue() + ":" + info.getNamespace());
        }
        // the schema node and the property in dc; the item, named without a prefix, in none
        assertEquals(List.of("null:" + XMPConst.NS_DC, "null:" + XMPConst.NS_DC, "Ann:null"), seen);
    }

    @Test
    void rejectsDuplicateChildAndBadOptions() throws Exception {
        XmpNode node = new XmpNode("dc:subject", null);
        node.addChild(new XmpNode("x:a", "1", null));
        // A second child with the same name is refused with code 203.
        ErrorCodeException2 dup = assertThrows(ErrorCodeException2.class, () -> node.addChild(new XmpNode("x:a", "2", null)));
        assertEquals(203, dup.getCode());
        // a composite property takes no value
        assertEquals(103, assertThrows(ErrorCodeException2.class,
                () -> XmpUtils.prepareOptions(new PropertyOptions().setStruct(true), "v")).getCode());
        // prepareOptions returns alt-text array options with the ordered flag set as well.
        assertTrue(XmpUtils.prepareOptions(new PropertyOptions().setArrayAltText(true), null).isArrayOrdered());
    }

    @Test
    void aNewNamespaceIsRegisteredUnderItsPrefixAndNeedsOne() throws Exception {
        XmpNode root = new XmpNode(null, null, null);
        // An unregistered URI is registered under kf, and the new schema node's value is that
        // prefix with a colon.
        XmpNode schema = XmpUtils.findOrCreateNode(root, "http://example.com/ns/keyframes/", "kf", true);
        assertEquals("kf:", schema.getValue());
        assertTrue(schema.getOptions().isSchemaNode());
        // Looked up again without a prefix, the URI leads to the same node.
        assertSame(schema, XmpUtils.findOrCreateNode(root, "http://example.com/ns/keyframes/", null, false));
        // Without create, an unknown namespace just gives null.
        assertNull(XmpUtils.findOrCreateNode(root, "http://example.com/ns/other/", null, false));
        // Creating a node for an unknown namespace with no prefix fails with code 101.
        assertEquals(101, assertThrows(ErrorCodeException2.class,
                () -> XmpUtils.findOrCreateNode(root, "http://example.com/ns/other/", null, true)).getCode());
    }

    @Test
    void dateValueReadsAndWritesIso8601() throws Exception {
        DateTimeValue dt = new DateTimeValue("2024-05-06T07:08:09+02:00");
        assertEquals(2024, dt.getYear());
        assertEquals(7, dt.getCount());
        assertEquals("2024-05-06T07:08:09+02:00", dt.toString());
        // A year-month value prints back without an added day or time.
        assertEquals("2024-05", new DateTimeValue("2024-05").toString());
        // A non-numeric minute makes the constructor throw.
        assertThrows(ErrorCodeException2.class, () -> new DateTimeValue("2024-05-06T07:xx"));
    }
}
