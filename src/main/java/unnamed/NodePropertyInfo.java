package unnamed;

import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPPropertyInfo;

/**
 * One node of the XMP tree as the property iterator reports it: its namespace, its path and value.
 */
public class NodePropertyInfo implements XMPPropertyInfo {
   private final XmpNode node;

   private final String namespace;

   private final String path;

   private final String value;

   /**
    * Path and value are reported as given. Namespace, options and language are read from the node
    * on each call.
    */
   public NodePropertyInfo(XmpNode node, String namespace, String path, String value) {
      this.node = node;
      this.namespace = namespace;
      this.path = path;
      this.value = value;
   }

   @Override
   public String getNamespace() {
      // Schema nodes report the namespace passed in. Any other node derives it from the prefix of
      // its own name.
      if (!node.getOptions().isSchemaNode()) {
         // the namespace of the property's own prefix; none for array items, which have no prefix
         int colon = node.getName().indexOf(':');
         // colon > 0 rejects names with no prefix or an empty one. For "dc:title" the registry is
         // asked for "dc".
         return colon > 0 ? com.adobe.internal.xmp.XMPMetaFactory.getSchemaRegistry().getNamespaceURI(node.getName().substring(0, colon)) : null;
      }
      return namespace;
   }

   @Override
   public String getPath() {
      return path;
   }

   @Override
   public String getValue() {
      return value;
   }

   @Override
   public PropertyOptions getOptions() {
      return node.getOptions();
   }

   /**
    * Only the qualifier at index 1 is checked. Without qualifiers, or if that qualifier is not
    * xml:lang, the language is null.
    */
   @Override
   public String getLanguage() {
      // the xml:lang qualifier comes first when there is one
      return node.hasQualifiers() && "xml:lang".equals(node.getQualifierAt(1).getName()) ? node.getQualifierAt(1).getValue() : null;
   }
}
