/*
 * Picks a start node from the schema and property arguments, then hands iteration to ChildIterator
 * when the options ask for just children, or to MetadataIterator otherwise; hasNext and next only
 * delegate. Both node iterators receive this object, so the options, base namespace and
 * resetPending flag are shared with them, and skipSiblings and skipSubtree only raise that flag
 * for them to act on.
 */
package unnamed;

import com.adobe.internal.xmp.XMPError;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPIterator;
import com.adobe.internal.xmp.impl.xpath.XMPPath;
import com.adobe.internal.xmp.impl.xpath.XMPPathParser;
import com.adobe.internal.xmp.options.IteratorOptions;

import java.util.Collections;
import java.util.Iterator;

/**
 * Iterates over the properties of an XMP node tree, from the whole tree, one schema or one
 * property on; holds what the node iterators share: the options, the current schema namespace
 * and the request to skip the remaining siblings.
 */
public class ReaderContext2 implements XMPIterator {
   private final IteratorOptions options;

   private String baseNamespace = null;

   /** set by {@link #skipSiblings()}, taken back by the iterator that honours it */
   public boolean resetPending = false;

   private final Iterator nodeIterator;

   public ReaderContext2(XmpNode root, String schemaNS, String propPath, IteratorOptions options) throws XMPException {
      // A null options argument becomes a default IteratorOptions, so getIteratorOptions never
      // returns null.
      this.options = options != null ? options : new IteratorOptions();
      XmpNode startNode;
      String initialPath = null;
      // An empty string counts as absent, like null.
      boolean baseSchema = schemaNS != null && schemaNS.length() > 0;
      boolean baseProperty = propPath != null && propPath.length() > 0;
      try {
         // Neither argument starts at the root, both start at the property node, schema alone at
         // the schema node, and a property without a schema is rejected.
         if (!baseSchema && !baseProperty) {
            startNode = root;
         } else if (baseSchema && baseProperty) {
            XMPPath path = XMPPathParser.expandXPath(schemaNS, propPath);
            XMPPath basePath = new XMPPath();
            // basePath is the expanded path minus its last segment: for three segments, only
            // segments 0 and 1 are copied, giving the parent path.
            for(int i = 0; i < path.size() - 1; ++i) {
               basePath.add(path.getSegment(i));
            }
            // Looked up without creating, so a missing property leaves startNode null.
            startNode = XmpUtils.findNodeByPath(root, path, false, null);
            baseNamespace = schemaNS;
            initialPath = basePath.toString();
         } else if (baseSchema) {
            startNode = XmpUtils.findOrCreateNode(root, schemaNS, null, false);
         } else {
            throw new XMPException("Schema namespace URI is required", XMPError.BADSCHEMA);
         }
      } catch (ErrorCodeException2 e) {
         // Keeps the message and error code of the internal exception.
         throw new XMPException(e.getMessage(), e.getCode(), e);
      }
      if (startNode == null) {
         // A start node that was not found gives an empty iteration, not an error.
         nodeIterator = Collections.EMPTY_LIST.iterator();
      } else if (this.options.isJustChildren()) {
         nodeIterator = new ChildIterator(this, startNode, initialPath);
      } else {
         nodeIterator = new MetadataIterator(this, startNode, initialPath, 1);
      }
   }

   public IteratorOptions getIteratorOptions() {
      return options;
   }

   public String getBaseNamespace() {
      return baseNamespace;
   }

   public void setBaseNamespace(String baseNamespace) {
      this.baseNamespace = baseNamespace;
   }

   @Override
   public boolean hasNext() {
      return nodeIterator.hasNext();
   }

   @Override
   public Object next() {
      return nodeIterator.next();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("The XMPIterator does not support remove().");
   }

   @Override
   public void skipSubtree() {
      // Same effect as skipSiblings: only resetPending is set.
      skipSiblings();
   }

   @Override
   public void skipSiblings() {
      resetPending = true;
   }
}
