/*
 * Helpers for navigating and editing an XMP property tree of XmpNode objects. findNodeByPath walks
 * an XMPPath segment by segment, using findChildNode for the schema level and findNodeForSegment
 * for each later step, which picks a field, qualifier or array-item lookup. When creation is
 * allowed, the lookups add nodes flagged implicit; findNodeByPath clears that flag on the nodes it
 * reaches and removes the first one it created if a later step fails. Other helpers pick localized
 * text from alt-text arrays, keep the x-default item first, turn values into strings and fill in
 * implied array options. Child and qualifier indexes are 1-based.
 */
package unnamed;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.XMPDateTimeFactory;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.impl.Utils;
import com.adobe.internal.xmp.impl.xpath.XMPPath;
import com.adobe.internal.xmp.impl.xpath.XMPPathSegment;
import com.adobe.internal.xmp.options.PropertyOptions;
import java.util.GregorianCalendar;
import java.util.Iterator;

public class XmpUtils implements XMPConst {
   public static final int NODE_STRUCT = 3;
   public static final int NODE_ARRAY = 2;
   public static final int NODE_SIMPLE = 0;
   public static final int NODE_ARRAY_ALT = 4;
   public static final int NODE_ARRAY_ORDERED = 5;
   public static final int NODE_ARRAY_BAG = 1;

   /**
    * Returns the 1-based index of the first struct item having a field whose name and value both
    * match, or -1. Every item scanned up to the match must be a struct, else error 102. The inner
    * break leaves only the inner loop; the outer loop stops because its condition checks ret.
    * Example: items {a=1}, {b=2} with name b and value 2 give i=1 no match, i=2 sets ret=2, and
    * the loop ends returning 2.
    */
   private static int findSchemaNodeIndex(XmpNode parentNode, String name, String value) throws ErrorCodeException2 {
      int ret = -1;

      for(int i = 1; i <= parentNode.childCount() && ret < 0; ++i) {
         XmpNode child = parentNode.getChild(i);
         if (!child.getOptions().isStruct()) {
            throw new ErrorCodeException2(Label.decodeText(""), 102);
         }

         for(int j = 1; j <= child.childCount(); ++j) {
            XmpNode schemaChild = child.getChild(j);
            if (name.equals(schemaChild.getName()) && value.equals(schemaChild.getValue())) {
               ret = i;
               break;
            }
         }
      }

      return ret;
   }

   /**
    * Builds an unnamed item holding value with an xml:lang qualifier; an x-default item is
    * inserted at position 1 so it leads the array, while any other language is appended at the
    * end.
    */
   public static void addLangAlternative(XmpNode arrayNode, String language, String value) throws ErrorCodeException2 {
      XmpNode item = new XmpNode("", value, null);
      XmpNode langQual = new XmpNode("xml:lang", language, null);
      item.addQualifier(langQual);
      if (!"x-default".equals(langQual.getValue())) {
         arrayNode.addChild(item);
      } else {
         arrayNode.insertChild(1, item);
      }

   }

   /**
    * Finds the schema node for namespaceUri directly under the tree root, creating it when
    * allowed, or returns null when it is missing and createNodes is false. The assert requires
    * parent to be the root, with no parent of its own.
    */
   public static XmpNode findOrCreateNode(XmpNode parent, String namespaceUri, String prefix, boolean createNodes) throws ErrorCodeException2 {
      assert parent.getParent() == null;

      XmpNode node = parent.findChild(namespaceUri);
      // A new schema node is flagged implicit so findNodeByPath can tell this lookup created it
      // and roll it back if a later step fails.
      if (node == null && createNodes) {
         node = new XmpNode(namespaceUri, new PropertyOptions().setSchemaNode(true));
         node.setImplicit(true);
         // The node's value is the namespace prefix: a prefix already registered for the URI wins
         // over the one passed in; otherwise the given prefix is registered, and with a null or
         // empty prefix error 101 is thrown.
         String actualPrefix = XMPMetaFactory.getSchemaRegistry().getNamespacePrefix(namespaceUri);
         if (actualPrefix == null) {
            if (prefix != null && prefix.length() != 0) {
               try {
                  actualPrefix = XMPMetaFactory.getSchemaRegistry().registerNamespace(namespaceUri, prefix);
               } catch (XMPException e) {
                  throw new ErrorCodeException2(e.getMessage(), e.getErrorCode(), e);
               }
            } else {
               throw new ErrorCodeException2(Label.decodeText(""), 101);
            }
         }

         node.setValue(actualPrefix);
         // The node is attached only after its prefix is settled, so a failed registration leaves
         // nothing new under the root.
         parent.addChild(node);
      }

      return node;
   }

   /**
    * Resolves a qualifier-value array selector to a 1-based item index, or -1 when no item
    * matches.
    */
   private static int findNodeIndex(XmpNode parent, String qualName, String value, int options) throws ErrorCodeException2 {
      // For xml:lang the value is normalized and matched against each item's first qualifier
      // through findLangIndex. When nothing matches and bit 4096 of options is set, a new empty
      // item tagged x-default is inserted at position 1 and index 1 is returned, whatever language
      // was asked for.
      if ("xml:lang".equals(qualName)) {
         value = Utils.normalizeLangValue(value);
         int index = findLangIndex(parent, value);
         if (index < 0 && (options & 4096) > 0) {
            XmpNode item = new XmpNode("", null);
            XmpNode langQual = new XmpNode("xml:lang", "x-default", null);
            item.addQualifier(langQual);
            parent.insertChild(1, item);
            return 1;
         } else {
            return index;
         }
      } else {
         // Any other qualifier name is compared against every qualifier of each item in order, so
         // the first item with a matching qualifier wins.
         for(int index = 1; index <= parent.childCount(); ++index) {
            XmpNode item = parent.getChild(index);
            Iterator qualifiers = item.iterateQualifiers();

            while(qualifiers.hasNext()) {
               XmpNode qualifier = (XmpNode)qualifiers.next();
               if (qualName.equals(qualifier.getName()) && value.equals(qualifier.getValue())) {
                  return index;
               }
            }
         }

         return -1;
      }
   }

   /**
    * Returns the node addressed by xpath, or null if some step finds nothing. Segment 0 names the
    * schema; each later segment is resolved from the node reached by the one before.
    */
   public static XmpNode findNodeByPath(XmpNode xmpTree, XMPPath xpath, boolean createNodes, PropertyOptions leafOptions) throws ErrorCodeException2 {
      // A null or empty path is rejected with error 102.
      if (xpath != null && xpath.size() != 0) {
         XmpNode currNode = null;
         XmpNode createdNode = null;
         currNode = findChildNode(xmpTree, xpath.getSegment(0).getName(), createNodes);
         if (currNode == null) {
            return null;
         } else {
            // createdNode records the first node this walk created; later created nodes lie
            // beneath it, so removing it on failure also takes them away.
            if (currNode.isImplicit()) {
               currNode.setImplicit(false);
               createdNode = currNode;
            }

            try {
               for(int i = 1; i < xpath.size(); ++i) {
                  currNode = findNodeForSegment(currNode, xpath.getSegment(i), createNodes);
                  if (currNode == null) {
                     if (createNodes && createdNode != null) {
                        removeNode(createdNode);
                     }

                     return null;
                  }

                  if (currNode.isImplicit()) {
                     currNode.setImplicit(false);
                     // On the first step below the schema, an alias segment with a non-zero alias
                     // form copies that form onto the new node's options. Otherwise a field step
                     // that is not the last, landing on a new plain node, makes it a struct so the
                     // next field step can descend into it.
                     if (i == 1 && xpath.getSegment(i).isAlias() && xpath.getSegment(i).getAliasForm() != 0) {
                        currNode.getOptions().setOption(xpath.getSegment(i).getAliasForm(), true);
                     } else if (i < xpath.size() - 1 && xpath.getSegment(i).getKind() == 1 && !currNode.getOptions().isCompositeProperty()) {
                        currNode.getOptions().setStruct(true);
                     }

                     if (createdNode == null) {
                        createdNode = currNode;
                     }
                  }
               }

               // Leaf options are merged only when this walk created something, so looking up an
               // existing node leaves its options as they were.
               if (createdNode != null) {
                  try {
                     currNode.getOptions().mergeWith(leafOptions);
                  } catch (XMPException e) {
                     throw new ErrorCodeException2(e.getMessage(), e.getErrorCode(), e);
                  }
                  currNode.setOptions(currNode.getOptions());
               }
            } catch (ErrorCodeException2 e) {
               if (createdNode != null) {
                  removeNode(createdNode);
               }

               throw e;
            }

            return currNode;
         }
      } else {
         throw new ErrorCodeException2(Edge.decodeText(""), 102);
      }
   }

   /**
    * Detaches node from its parent, as a qualifier or as a child according to its options, then
    * drops the parent too when it is a schema node left without children, so empty schemas do not
    * stay under the root. Only that one level is pruned, and node must have a parent.
    */
   public static void removeNode(XmpNode node) {
      XmpNode parent = node.getParent();
      if (node.getOptions().isQualifier()) {
         parent.removeQualifier(node);
      } else {
         parent.removeChild(node);
      }

      if (!parent.hasChildren() && parent.getOptions().isSchemaNode()) {
         parent.getParent().removeChild(parent);
      }

   }

   /**
    * Picks an item from an alt-text array for the requested languages and returns {kind, item}: 0
    * with no item for an empty array, 1 for an exact specificLang match, 2 when exactly one item
    * starts with genericLang, 3 when several do (returning the first), 4 for the x-default item,
    * and 5 for the first item as a last resort. A non-alt-text array gives error 102.
    */
   public static Object[] chooseLocalizedText(XmpNode arrayNode, String genericLang, String specificLang) throws ErrorCodeException2 {
      if (!arrayNode.getOptions().isArrayAltText()) {
         throw new ErrorCodeException2(Edge.decodeText(""), 102);
      } else if (!arrayNode.hasChildren()) {
         return new Object[]{0, null};
      } else {
         int clientIndex = 0;
         XmpNode specClientItem = null;
         XmpNode xDefItem = null;
         Iterator it = arrayNode.iterateChildren();

         while(it.hasNext()) {
            XmpNode currItem = (XmpNode)it.next();
            // Each item scanned must be a simple value whose first qualifier is xml:lang, else
            // error 102; an exact match returns at once, so items after it are never checked.
            if (currItem.getOptions().isCompositeProperty()) {
               throw new ErrorCodeException2(Label.decodeText(""), 102);
            }

            if (!currItem.hasQualifiers() || !"xml:lang".equals(currItem.getQualifierAt(1).getName())) {
               throw new ErrorCodeException2(Edge.decodeText(""), 102);
            }

            String currLang = currItem.getQualifierAt(1).getValue();
            if (specificLang.equals(currLang)) {
               return new Object[]{1, currItem};
            }

            // The generic tier is a plain prefix test: with genericLang "en", items "en-US" then
            // "en-GB" give kind 3 with the en-US item. A null genericLang skips this tier, and
            // items matching it are not tested for x-default.
            if (genericLang != null && currLang.startsWith(genericLang)) {
               if (specClientItem == null) {
                  specClientItem = currItem;
               }

               ++clientIndex;
               continue;
            }

            // If several items are x-default, the last one seen is kept.
            if ("x-default".equals(currLang)) {
               xDefItem = currItem;
            }
         }

         if (clientIndex == 1) {
            return new Object[]{2, specClientItem};
         } else if (clientIndex > 1) {
            return new Object[]{3, specClientItem};
         } else if (xDefItem != null) {
            return new Object[]{4, xDefItem};
         } else {
            XmpNode child = arrayNode.getChild(1);
            return new Object[]{5, child};
         }
      }
   }

   /**
    * Looks up a schema node by namespace with no prefix to register, so creating a schema for a
    * namespace that is not yet registered fails with error 101.
    */
   public static XmpNode findChildNode(XmpNode parent, String childName, boolean createNodes) throws ErrorCodeException2 {
      return findOrCreateNode(parent, childName, null, createNodes);
   }

   /**
    * Turns a property value into its XMP string form: booleans, integers, longs and doubles
    * through the XMPUtils converters, XMPDateTime and GregorianCalendar as XMP dates, byte arrays
    * as Base64, and anything else through toString. A null value stays null and skips cleaning.
    */
   public static String valueToString(Object value) {
      String stringValue;
      if (value == null) {
         stringValue = null;
      } else if (value instanceof Boolean) {
         stringValue = XMPUtils.convertFromBoolean((Boolean)value);
      } else if (value instanceof Integer) {
         stringValue = XMPUtils.convertFromInteger((Integer)value);
      } else if (value instanceof Long) {
         stringValue = XMPUtils.convertFromLong((Long)value);
      } else if (value instanceof Double) {
         stringValue = XMPUtils.convertFromDouble((Double)value);
      } else {
         XMPDateTime calendarValue;
         if (value instanceof XMPDateTime) {
            calendarValue = (XMPDateTime)value;
            stringValue = XMPUtils.convertFromDate(calendarValue);
         } else if (value instanceof GregorianCalendar) {
            calendarValue = XMPDateTimeFactory.createFromCalendar((GregorianCalendar)value);
            stringValue = XMPUtils.convertFromDate(calendarValue);
         } else if (value instanceof byte[]) {
            stringValue = XMPUtils.encodeBase64((byte[])value);
         } else {
            stringValue = value.toString();
         }
      }

      if (stringValue != null) {
         stringValue = XmpStringUtils.cleanString(stringValue);
      }

      return stringValue;
   }

   /**
    * Returns the 1-based index of the first item whose first qualifier is xml:lang with exactly
    * lang, or -1. The comparison is exact, so callers normalize lang first, as findNodeIndex does.
    * Items with no qualifiers, or whose first qualifier is not xml:lang, are skipped; a non-array
    * node gives error 102.
    */
   public static int findLangIndex(XmpNode arrayNode, String lang) throws ErrorCodeException2 {
      if (!arrayNode.getOptions().isArray()) {
         throw new ErrorCodeException2(Label.decodeText(""), 102);
      } else {
         for(int index = 1; index <= arrayNode.childCount(); ++index) {
            XmpNode child = arrayNode.getChild(index);
            if (child.hasQualifiers() && "xml:lang".equals(child.getQualifierAt(1).getName())) {
               XmpNode langQual = child.getQualifierAt(1);
               if (lang.equals(langQual.getValue())) {
                  return index;
               }
            }
         }

         return -1;
      }
   }

   /**
    * Fills in implied array flags and checks the result; a null options becomes a fresh
    * PropertyOptions, and a passed object is changed in place and returned.
    */
   public static PropertyOptions prepareOptions(PropertyOptions options, Object value) throws ErrorCodeException2 {
      if (options == null) {
         options = new PropertyOptions();
      }

      // The order matters: alt-text implies alternate, alternate implies ordered, and ordered
      // implies array, so setting only alt-text ends with all four flags set in one pass.
      if (options.isArrayAltText()) {
         options.setArrayAlternate(true);
      }

      if (options.isArrayAlternate()) {
         options.setArrayOrdered(true);
      }

      if (options.isArrayOrdered()) {
         options.setArray(true);
      }

      // A struct or array may not carry a value: a non-empty value string gives error 103, while a
      // null or empty value is accepted.
      if (options.isCompositeProperty() && value != null && value.toString().length() > 0) {
         throw new ErrorCodeException2(Label.decodeText(""), 103);
      } else {
         try {
            options.assertConsistency(options.getOptions());
         } catch (XMPException e) {
            throw new ErrorCodeException2(e.getMessage(), e.getErrorCode(), e);
         }
         return options;
      }
   }

   private XmpUtils() {
   }

   /**
    * Reads a bracketed step such as [3] by stripping its first and last characters and parsing the
    * rest; zero, negative and non-numeric indexes all give error 102.
    */
   private static int parseArrayIndex(XmpNode parentNode, String stepName, boolean createNodes) throws ErrorCodeException2 {
      int index = 0;

      try {
         stepName = stepName.substring(1, stepName.length() - 1);
         index = Integer.parseInt(stepName);
         if (index < 1) {
            throw new ErrorCodeException2(Label.decodeText(""), 102);
         }
      } catch (NumberFormatException e) {
         throw new ErrorCodeException2(Edge.decodeText(""), 102);
      }

      // Creation only appends: with createNodes and index equal to childCount + 1, an implicit
      // empty item is added, as with [4] on a 3-item array. A larger index is returned without a
      // node, and findNodeForSegment then yields null.
      if (createNodes && index == parentNode.childCount() + 1) {
         XmpNode child = new XmpNode("", null);
         child.setImplicit(true);
         parentNode.addChild(child);
      }

      return index;
   }

   /**
    * Finds the named field of a schema or struct node, creating an implicit empty field when
    * allowed.
    */
   public static XmpNode findOrCreateChildNode(XmpNode parentNode, String childName, boolean createNodes) throws ErrorCodeException2 {
      // A parent that is neither schema nor struct is accepted only if it is implicit and not an
      // array, and it becomes a struct only when createNodes is set. An existing plain node gives
      // error 102, and an implicit array gives error 102 as well.
      if (!parentNode.getOptions().isSchemaNode() && !parentNode.getOptions().isStruct()) {
         if (!parentNode.isImplicit()) {
            throw new ErrorCodeException2(Edge.decodeText(""), 102);
         } else if (parentNode.getOptions().isArray()) {
            throw new ErrorCodeException2(Label.decodeText(""), 102);
         } else if (createNodes) {
            parentNode.getOptions().setStruct(true);
         }
      }

      XmpNode child = parentNode.findChild(childName);
      if (child == null && createNodes) {
         PropertyOptions options = new PropertyOptions();
         child = new XmpNode(childName, options);
         child.setImplicit(true);
         parentNode.addChild(child);
      }

      // With createNodes false a missing field yields null; with it true a node is always
      // returned.
      assert child != null || !createNodes;

      return child;
   }

   /**
    * Resolves one path step from currNode by its kind: 1 a struct field, 2 a qualifier with the
    * name's first character dropped, and on arrays 3 a numeric index, 4 the last item, 6 a
    * field-value selector over struct items, or 5 a qualifier-value selector. Any other kind gives
    * error 9.
    */
   private static XmpNode findNodeForSegment(XmpNode currNode, XMPPathSegment pathStep, boolean createNodes) throws ErrorCodeException2 {
      XmpNode nextNode = null;
      int resultIndex = 0;
      int stepKind = pathStep.getKind();
      if (stepKind == 1) {
         nextNode = findOrCreateChildNode(currNode, pathStep.getName(), createNodes);
      } else if (stepKind == 2) {
         nextNode = findOrCreateQualifier(currNode, pathStep.getName().substring(1), createNodes);
      } else {
         String[] result;
         // Index-style steps require currNode to be an array, else error 102.
         if (!currNode.getOptions().isArray()) {
            throw new ErrorCodeException2(Edge.decodeText(""), 102);
         }

         if (stepKind == 3) {
            resultIndex = parseArrayIndex(currNode, pathStep.getName(), createNodes);
         } else if (stepKind == 4) {
            // On an empty array the last-item step gives index 0, which the range check below
            // turns into null.
            resultIndex = currNode.childCount();
         } else {
            String qualName;
            String qualValue;
            if (stepKind == 6) {
               result = XmpStringUtils.splitNameAndValue(pathStep.getName());
               qualName = result[0];
               qualValue = result[1];
               resultIndex = findSchemaNodeIndex(currNode, qualName, qualValue);
            } else {
               if (stepKind != 5) {
                  throw new ErrorCodeException2(Label.decodeText(""), 9);
               }

               result = XmpStringUtils.splitNameAndValue(pathStep.getName());
               qualName = result[0];
               qualValue = result[1];
               // The alias form serves as the options bits for findNodeIndex, so its 4096 bit lets
               // that lookup insert an x-default item.
               resultIndex = findNodeIndex(currNode, qualName, qualValue, pathStep.getAliasForm());
            }
         }

         // Out-of-range indexes, including -1 from a failed search, leave nextNode null instead of
         // throwing.
         if (1 <= resultIndex && resultIndex <= currNode.childCount()) {
            nextNode = currNode.getChild(resultIndex);
         }
      }

      return nextNode;
   }

   /**
    * Marks an alternate array as alt-text as soon as any item carries a language, then moves its
    * x-default item to the front. Arrays with no items, or with no language-tagged item, are left
    * unchanged.
    */
   public static void markAltTextArray(XmpNode arrayNode) {
      if (arrayNode.getOptions().isArrayAlternate() && arrayNode.hasChildren()) {
         boolean hasLangItems = false;
         Iterator it = arrayNode.iterateChildren();

         while(it.hasNext()) {
            XmpNode child = (XmpNode)it.next();
            if (child.getOptions().getHasLanguage()) {
               hasLangItems = true;
               break;
            }
         }

         if (hasLangItems) {
            arrayNode.getOptions().setArrayAltText(true);
            ensureDefaultFirst(arrayNode);
         }

      }
   }

   /**
    * Finds a qualifier by name, adding an implicit one with no value when it is missing and
    * creation is allowed; otherwise a missing qualifier yields null.
    */
   private static XmpNode findOrCreateQualifier(XmpNode parentNode, String qualName, boolean createNodes) throws ErrorCodeException2 {
      assert !qualName.startsWith(Edge.decodeText(""));

      XmpNode qualifier = parentNode.getQualifier(qualName);
      if (qualifier == null && createNodes) {
         qualifier = new XmpNode(qualName, null);
         qualifier.setImplicit(true);
         parentNode.addQualifier(qualifier);
      }

      return qualifier;
   }

   /**
    * Stores value in its XMP string form; an xml:lang qualifier's value is normalized first so
    * that the exact comparisons in findLangIndex can match it.
    */
   public static void setNodeValue(XmpNode node, Object value) {
      String strValue = valueToString(value);
      if (node.getOptions().isQualifier() && "xml:lang".equals(node.getName())) {
         strValue = Utils.normalizeLangValue(strValue);
         node.setValue(strValue);
      } else {
         node.setValue(strValue);
      }

   }

   /**
    * For an alt-text array, moves the first x-default item found from position 2 onward to
    * position 1; an x-default item already at 1 needs nothing, and only the first one found is
    * moved.
    */
   public static void ensureDefaultFirst(XmpNode arrayNode) {
      if (arrayNode.getOptions().isArrayAltText()) {
         XmpNode xDefaultItem = null;

         // Only each item's first qualifier is checked, by its value alone, not its name.
         for(int itemNum = 2; itemNum <= arrayNode.childCount(); ++itemNum) {
            xDefaultItem = arrayNode.getChild(itemNum);
            if (xDefaultItem.hasQualifiers() && "x-default".equals(xDefaultItem.getQualifierAt(1).getValue())) {
               try {
                  // Removing before inserting keeps the item from appearing twice. The assert
                  // throws AssertionError only when assertions are on; otherwise the exception is
                  // ignored.
                  arrayNode.removeChild(itemNum);
                  arrayNode.insertChild(1, xDefaultItem);
               } catch (ErrorCodeException2 e) {
                  assert false;
               }

               // When the x-default item came from position 2, the item that was at 1 is now at 2
               // and takes the x-default value, so the first two items end with the same text.
               if (itemNum == 2) {
                  arrayNode.getChild(2).setValue(xDefaultItem.getValue());
               }
               break;
            }
         }
      }

   }
}
