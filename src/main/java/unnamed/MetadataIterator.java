package unnamed;

import com.adobe.internal.xmp.properties.XMPPropertyInfo;
import com.twelvemonkeys.imageio.metadata.exif.Rational;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates depth-first over a node, its children and, unless omitted by the settings,
 * its qualifiers.
 */
@SuppressWarnings("rawtypes")
public class MetadataIterator implements Iterator {

   public static final int STATE_INITIAL = 0;

   public static final int STATE_PRIMARY = 1;

   public static final int STATE_SECONDARY = 2;

   private int state;

   private Iterator sourceIterator;

   private XmpNode source;

   private String prefix;

   private Iterator childIterator;

   private int index;

   private XMPPropertyInfo current;

   public final ReaderContext2 context;

   public MetadataIterator(ReaderContext2 context) {
      this.context = context;

      state = STATE_INITIAL;
      sourceIterator = null;
      index = 0;
      childIterator = Collections.EMPTY_LIST.iterator();
      current = null;
   }

   public MetadataIterator(ReaderContext2 context, XmpNode node, String parentId, int index) {
      this.context = context;

      state = STATE_INITIAL;
      sourceIterator = null;
      this.index = 0;
      childIterator = Collections.EMPTY_LIST.iterator();
      current = null;

      source = node;
      state = STATE_INITIAL;

      if (node.getOptions().isSchemaNode()) {
         context.setBaseNamespace(node.getName());
      }

      prefix = buildName(node, parentId, index);
   }

   /**
    * Builds the path of a node from the path of its parent.
    * 
    * @return the path, or null for nodes without a parent and schema nodes
    */
   public String buildName(XmpNode node, String parentId, int index) {
      if (node.getParent() != null && !node.getOptions().isSchemaNode()) {
         String separator;
         String v;

         if (node.getParent().getOptions().isArray()) {
            separator = "";
            v = "" + String.valueOf(index) + "";
         } else {
            separator = TextException.transformChars("");
            v = node.getName();
         }

         if (parentId != null && parentId.length() != 0) {
            if (context.getIteratorOptions().isJustLeafname()) {
               return !v.startsWith(Rational.K("")) ? v : v.substring(1);
            }
            return parentId + separator + v;
         }
         return v;
      }

      return null;
   }

   public Iterator getSourceIterator() {
      return sourceIterator;
   }

   public void setSourceIterator(Iterator sourceIterator) {
      this.sourceIterator = sourceIterator;
   }

   @Override
   public boolean hasNext() {
      if (current != null) {
         return true;
      }
      if (state == STATE_INITIAL) {
         // start primary phase
         return advance();
      }

      if (state == STATE_PRIMARY) {
         if (sourceIterator == null) {
            // lazy init
            sourceIterator = source.iterateChildren();
         }
         boolean hasNext = fillFrom(sourceIterator);

         if (!hasNext) {
            // the children are done
            if (source.hasQualifiers() && !context.getIteratorOptions().isOmitQualifiers()) {
               // get the qualifiers next
               state = STATE_SECONDARY;
               sourceIterator = null;
               hasNext = hasNext();
            }
         }
         return hasNext;
      } else { // state SECONDARY
         if (sourceIterator == null) {
            // lazy init
            sourceIterator = source.iterateQualifiers();
         }
         return fillFrom(sourceIterator);
      }
   }

   /**
    * Enters the primary phase and yields the node itself if it has to be reported.
    * 
    * @return true, if there is a next element
    */
   public boolean advance() {
      state = STATE_PRIMARY;
      if (source.getParent() != null && (!context.getIteratorOptions().isJustLeafnodes() || !source.hasChildren())) {
         current = wrap(source, context.getBaseNamespace(), prefix);
         return true;
      }

      return hasNext();
   }

   /**
    * Takes the next element from the child iterator, starting a new one on the next source node
    * when the current one is exhausted.
    * 
    * @return true, if there is a next element
    */
   private boolean fillFrom(Iterator sourceIt) {
      // reset resetPending flag
      if (context.resetPending) {
         context.resetPending = false;
         childIterator = Collections.EMPTY_LIST.iterator();
      }

      if (!childIterator.hasNext() && sourceIt.hasNext()) {
         XmpNode node = (XmpNode) sourceIt.next();
         index++;
         childIterator = new MetadataIterator(context, node, prefix, index);
      }

      if (childIterator.hasNext()) {
         current = (XMPPropertyInfo) childIterator.next();
         return true;
      }
      return false;
   }

   @Override
   public Object next() {
      if (hasNext()) {
         XMPPropertyInfo result = current;
         current = null;
         return result;
      }

      throw new NoSuchElementException(Rational.K(""));
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }

   /**
    * @return the current element without consuming it
    */
   public XMPPropertyInfo peek() {
      return current;
   }

   /**
    * Set the current element to provided value.
    */
   public void setCurrent(XMPPropertyInfo current) {
      this.current = current;
   }

   /**
    * @return a new {@link XMPPropertyInfo} for the node; schema nodes get no value
    */
   public XMPPropertyInfo wrap(XmpNode node, String namespace, String propName) {
      String value = node.getOptions().isSchemaNode() ? null : node.getValue();
      return new NodePropertyInfo(node, namespace, propName, value);
   }
}
