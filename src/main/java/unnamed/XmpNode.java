/*
 * Represents one node of an XMP metadata tree: a name, an optional value, PropertyOptions flags, a
 * parent link and two ordered lists, child properties and qualifiers, both created only when first
 * needed. addChild, insertChild and addQualifier set the parent link and reject a duplicate name
 * with error code 203, except the name "[]". Qualifiers are kept with an xml:lang node first and
 * an empty-named node next, and both sortRecursively and the text dump hold that head fixed while
 * ordering the rest by compareTo. Positional child and qualifier accessors take 1-based indexes.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.options.PropertyOptions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class XmpNode implements Comparable {
    /**
     * Set by addChild, insertChild, setChild and addQualifier; null on the root, which appendTo
     * prints with fixed text instead of a name.
     */
    private XmpNode parent;
    /**
     * Null and empty both mean no children, so hasChildren and childCount handle either.
     */
    private List children = null;
    private boolean implicit;
    private boolean array;
    private List qualifiers = null;
    private boolean typed;
    private PropertyOptions options = null;
    private String value;
    private String name;
    private boolean locked;

    private boolean isXmlLangName() {
        return "xml:lang".equals(this.name);
    }

    /**
     * Clears the parent's language or type flag when the removed qualifier is xml:lang or the
     * empty-named one, and once none remain drops the list and clears hasQualifiers so the flags
     * match the contents.
     */
    public void removeQualifier(XmpNode qualifierNode) {
        PropertyOptions parentOptions = getOptions();
        if (qualifierNode.isXmlLangName()) {
            parentOptions.setHasLanguage(false);
        } else if (qualifierNode.isDefaultName()) {
            parentOptions.setHasType(false);
        }
        // qualifierList makes the field non-null before the isEmpty check below.
        qualifierList().remove(qualifierNode);
        if (this.qualifiers.isEmpty()) {
            parentOptions.setHasQualifiers(false);
            this.qualifiers = null;
        }
    }

    public XmpNode(String name2, String value2, PropertyOptions options2) {
        this.name = name2;
        this.value = value2;
        this.options = options2;
    }

    public boolean isArray() {
        return this.array;
    }

    public void setParent(XmpNode xmpNode) {
        this.parent = xmpNode;
    }

    public void setTyped(boolean typed2) {
        this.typed = typed2;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The name check throws before any linking, so a duplicate leaves both nodes unchanged.
     */
    public void addChild(XmpNode xmpNode) throws ErrorCodeException2 {
        checkPropertyName(xmpNode.getName());
        xmpNode.setParent(this);
        childList().add(xmpNode);
    }

    /**
     * Precondition: children must be non-null; both removeChild overloads call childList first,
     * which ensures that.
     */
    public void removeEmptyChildren() {
        if (this.children.isEmpty()) {
            this.children = null;
        }
    }

    public int getQualifierCount() {
        return qualifiers != null ? qualifiers.size() : 0;
    }

    /**
     * at is 1-based: insertChild(1, n) puts n first.
     */
    public void insertChild(int at, XmpNode node) throws ErrorCodeException2 {
        checkPropertyName(node.getName());
        node.setParent(this);
        childList().add(at - 1, node);
    }

    public void setOptions(PropertyOptions options2) {
        this.options = options2;
    }

    public boolean hasChildren() {
        return this.children != null && this.children.size() > 0;
    }

    /**
     * Adds clones of every child and qualifier to dest, each reparented by dest's add methods. The
     * source already holds unique names, so a duplicate error can only come from names dest
     * already had, a case asserted as unreachable.
     */
    public void copyInto(XmpNode dest) {
        try {
            Iterator $i = iterateChildren();
            while ($i.hasNext()) {
                XmpNode child = (XmpNode) $i.next();
                dest.addChild((XmpNode) child.clone());
            }
            $i = iterateQualifiers();
            while ($i.hasNext()) {
                XmpNode qual = (XmpNode) $i.next();
                dest.addQualifier((XmpNode) qual.clone());
            }
        } catch (ErrorCodeException2 e) {
            assert false;
        }
    }

    public XmpNode getQualifier(String name2) {
        return findByName(this.qualifiers, name2);
    }

    private void checkQualifierName(String qualName) throws ErrorCodeException2 {
        if (!"[]".equals(qualName)) {
            if (getQualifier(qualName) != null) {
                throw new ErrorCodeException2("Duplicate '" + qualName + "' qualifier", 203);
            }
        }
    }

    /**
     * Keeps the leading xml:lang and empty-named qualifiers in place, sorts the remaining
     * qualifiers by compareTo, writes the array back into the same list slots and recurses into
     * every qualifier, then handles the children.
     */
    public void sortRecursively() {
        if (hasQualifiers()) {
            XmpNode[] children2 = (XmpNode[]) qualifierList().toArray(new XmpNode[getQualifierCount()]);
            int firstQual = 0;
            while (children2.length > firstQual && ("xml:lang".equals(children2[firstQual].getName()) || "".equals(children2[firstQual].getName()))) {
                children2[firstQual].sortRecursively();
                firstQual++;
            }
            Arrays.sort(children2, firstQual, children2.length);
            // Writing back with set replaces elements in place, so the list object itself is kept.
            ListIterator $i = this.qualifiers.listIterator();
            for (int i = 0; i < children2.length; i++) {
                $i.next();
                $i.set(children2[i]);
                children2[i].sortRecursively();
            }
        }
        // Children are reordered only when the options do not mark this node as an array; array
        // children keep their order but still recurse.
        if (hasChildren()) {
            if (!getOptions().isArray()) {
                Collections.sort(this.children);
            }
            Iterator $i2 = iterateChildren();
            while ($i2.hasNext()) {
                ((XmpNode) $i2.next()).sortRecursively();
            }
        }
    }

    private List qualifierList() {
        if (this.qualifiers == null) {
            this.qualifiers = new ArrayList(0);
        }
        return this.qualifiers;
    }

    public void clearChildren() {
        this.children = null;
    }

    /**
     * Returns the live list's iterator, so removing through it changes this node; with no list, an
     * empty iterator is returned without creating one.
     */
    public Iterator iterateChildren() {
        return this.children != null ? childList().iterator() : Collections.EMPTY_LIST.listIterator();
    }

    /**
     * Copies name, value, options, children and qualifiers deeply; the copy has no parent. Options
     * are copied through their int bit mask, falling back to default options if that mask is
     * rejected.
     */
    @Override
    public Object clone() {
        PropertyOptions options2;
        try {
            options2 = new PropertyOptions(getOptions().getOptions());
        } catch (XMPException e) {
            options2 = new PropertyOptions();
        }
        XmpNode newNode = new XmpNode(this.name, this.value, options2);
        copyInto(newNode);
        return newNode;
    }

    public XmpNode(String name2, PropertyOptions options2) {
        this(name2, null, options2);
    }

    /**
     * at is 1-based; the replaced node keeps its old parent link.
     */
    public void setChild(int at, XmpNode node) {
        node.setParent(this);
        childList().set(at - 1, node);
    }

    public String getValue() {
        return this.value;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * index is 1-based, so getChild(1) is the first child and getChild(0) throws
     * IndexOutOfBoundsException from the list.
     */
    public XmpNode getChild(int index) {
        return (XmpNode) childList().get(index - 1);
    }

    public boolean isTyped() {
        return this.typed;
    }

    public boolean isImplicit() {
        return this.implicit;
    }

    private List childList() {
        if (this.children == null) {
            this.children = new ArrayList(0);
        }
        return this.children;
    }

    public boolean hasQualifiers() {
        return this.qualifiers != null && this.qualifiers.size() > 0;
    }

    private boolean isDefaultName() {
        return "".equals(this.name);
    }

    /**
     * Schema nodes order by value, all others by name; o must be an XmpNode and the compared field
     * must be non-null on both nodes.
     */
    @Override
    public int compareTo(Object o) {
        if (getOptions().isSchemaNode()) {
            return this.value.compareTo(((XmpNode) o).getValue());
        }
        return this.name.compareTo(((XmpNode) o).getName());
    }

    /**
     * Drops every qualifier and clears the three qualifier-related flags together so they agree
     * with the now absent list; children are left alone.
     */
    public void resetOptions() {
        PropertyOptions options2 = getOptions();
        options2.setHasQualifiers(false);
        options2.setHasLanguage(false);
        options2.setHasType(false);
        this.qualifiers = null;
    }

    public void setImplicit(boolean implicit2) {
        this.implicit = implicit2;
    }

    /**
     * at is 1-based; when the last child goes, the list returns to null.
     */
    public void removeChild(int at) {
        childList().remove(at - 1);
        removeEmptyChildren();
    }

    public void setValue(String value2) {
        this.value = value2;
    }

    public XmpNode getParent() {
        return this.parent;
    }

    public int childCount() {
        return this.children != null ? this.children.size() : 0;
    }

    /**
     * Keeps the order xml:lang first, then the empty-named qualifier, then others as added; with
     * xml:lang already at index 0, an empty-named qualifier goes to index 1.
     */
    public void addQualifier(XmpNode node) throws ErrorCodeException2 {
        checkQualifierName(node.getName());
        node.setParent(this);
        node.getOptions().setQualifier(true);
        getOptions().setHasQualifiers(true);
        if (node.isXmlLangName()) {
            // getOptions above has already created options if they were missing, so the field is
            // non-null here.
            this.options.setHasLanguage(true);
            qualifierList().add(0, node);
        } else if (node.isDefaultName()) {
            this.options.setHasType(true);
            qualifierList().add(!this.options.getHasLanguage() ? 0 : 1, node);
        } else {
            qualifierList().add(node);
        }
    }

    public void setArray(boolean array2) {
        this.array = array2;
    }

    /**
     * The name "[]" may repeat; every other name must be unique among the children.
     */
    private void checkPropertyName(String propName) throws ErrorCodeException2 {
        if (!"[]".equals(propName)) {
            if (findChild(propName) != null) {
                throw new ErrorCodeException2("Duplicate property or field node '" + propName + "'", 203);
            }
        }
    }

    /**
     * Writes one line for this node, indented by tabs, then recurses with qualifiers two levels
     * deeper and children one. Qualifiers show as '?' plus name, array items as [seq] with a
     * 1-based seq, other nodes by name. Sorting happens on copied arrays, so this node's lists
     * keep their order.
     */
    private void appendTo(StringBuffer sb, boolean forceDeep, int indent, int seq) {
        int i = 0;
        while (i < indent) {
            sb.append('\t');
            i++;
        }
        if (this.parent != null) {
            if (getOptions().isQualifier()) {
                sb.append('?');
                sb.append(this.name);
            } else if (getParent().getOptions().isArray()) {
                sb.append('[');
                sb.append(seq);
                sb.append(']');
            } else {
                sb.append(this.name);
            }
        } else {
            sb.append(NodeDumpText.decodeString(""));
            if (this.name != null && this.name.length() > 0) {
                sb.append(NodeDumpMarks.decodeString(""));
                sb.append(this.name);
                sb.append(')');
            }
        }
        if (this.value != null && this.value.length() > 0) {
            sb.append(NodeDumpText.decodeString(""));
            sb.append(this.value);
            sb.append('\"');
        }
        // -1 sets every bit, so options are printed whenever any flag is on.
        if (getOptions().containsOneOf(-1)) {
            sb.append(NodeDumpMarks.decodeString(""));
            sb.append(getOptions().toString());
            sb.append(NodeDumpText.decodeString(""));
            sb.append(getOptions().getOptionsString());
            sb.append(')');
        }
        sb.append('\n');
        if (forceDeep && hasQualifiers()) {
            XmpNode[] children2 = (XmpNode[]) qualifierList().toArray(new XmpNode[getQualifierCount()]);
            int firstQual = 0;
            while (children2.length > firstQual && ("xml:lang".equals(children2[firstQual].getName()) || "".equals(children2[firstQual].getName()))) {
                firstQual++;
            }
            Arrays.sort(children2, firstQual, children2.length);
            for (int i2 = 0; i2 < children2.length; i2++) {
                children2[i2].appendTo(sb, forceDeep, indent + 2, i2 + 1);
            }
        }
        if (forceDeep && hasChildren()) {
            XmpNode[] children3 = (XmpNode[]) childList().toArray(new XmpNode[childCount()]);
            if (!getOptions().isArray()) {
                Arrays.sort(children3);
            }
            for (int i3 = 0; i3 < children3.length; i3++) {
                children3[i3].appendTo(sb, forceDeep, indent + 1, i3 + 1);
            }
        }
    }

    /**
     * Without forceDeep only this node's own line is produced; the root is passed seq 0.
     */
    public String serialize(boolean forceDeep) {
        StringBuffer sb = new StringBuffer(512);
        appendTo(sb, forceDeep, 0, 0);
        return sb.toString();
    }

    /**
     * index is 1-based like the child accessors.
     */
    public XmpNode getQualifierAt(int index) {
        return (XmpNode) qualifierList().get(index - 1);
    }

    public void setName(String name2) {
        this.name = name2;
    }

    /**
     * Leaves parent and the boolean fields untouched; a later getOptions call creates default
     * options again.
     */
    public void clearAll() {
        this.options = null;
        this.name = null;
        this.value = null;
        this.children = null;
        this.qualifiers = null;
    }

    public void setLocked(boolean locked2) {
        this.locked = locked2;
    }

    public void removeChild(XmpNode node) {
        childList().remove(node);
        removeEmptyChildren();
    }

    /**
     * Unlike iterateChildren, this iterator cannot remove elements.
     */
    public Iterator iterateQualifiers() {
        if (this.qualifiers != null) {
            return Collections.unmodifiableList(qualifierList()).iterator();
        }
        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * A snapshot: later child changes do not show in it, and calling it creates an empty child
     * list if none existed.
     */
    public List childrenView() {
        return Collections.unmodifiableList(new ArrayList(childList()));
    }

    /**
     * Linear scan returning the first node whose name equals name2, or null for a null list or no
     * match; every node in the list needs a non-null name.
     */
    private XmpNode findByName(List list, String name2) {
        if (list != null) {
            Iterator $i = list.iterator();
            while ($i.hasNext()) {
                XmpNode node = (XmpNode) $i.next();
                if (node.getName().equals(name2)) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Goes through childList, so a lookup on a childless node leaves an empty list behind, which
     * hasChildren and childCount still count as no children.
     */
    public XmpNode findChild(String name2) {
        return findByName(childList(), name2);
    }

    /**
     * Never returns null: missing options are replaced with a default PropertyOptions, which is
     * then kept.
     */
    public PropertyOptions getOptions() {
        if (this.options == null) {
            this.options = new PropertyOptions();
        }
        return this.options;
    }
}
