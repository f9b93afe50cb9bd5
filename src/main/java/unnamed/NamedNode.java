/*
 * Base tree node holding a kind index, an optional label, a parent link and a child array that may
 * have gaps. Most evaluation hooks throw UnsupportedOperationException and assign throws
 * ReadOnlyException, so subclasses override only what they support. accept and dump walk the tree
 * depth-first, each node before its children.
 */
package unnamed;

public abstract class NamedNode extends TypeConverter2 implements Node {
   public int kind;
   public String label;
   public Node[] children;
   public Node parent;

   public NamedNode(int kind) {
      this.kind = kind;
   }

   public void assign(EvalContext context, Object value) throws ProgramException {
      throw new ReadOnlyException(ErrorMessages3.decode(NodeStrings.decode("")));
   }

   public void accept(RoundedPainterA visitor) throws ProgramException {
      // Pre-order: the visitor handles this node before any child is visited.
      visitor.handle(this);
      if (this.children != null && this.children.length > 0) {
         for (int i = 0; i < this.children.length; ++i) {
            this.children[i].accept(visitor);
         }
      }
   }

   public Class getType(EvalContext context) throws ProgramException {
      throw new UnsupportedOperationException();
   }

   public Object invoke(EvalContext context, Class[] types, Object[] args) throws ProgramException {
      throw new UnsupportedOperationException();
   }

   public boolean isApplicable(EvalContext context) throws ProgramException {
      return true;
   }

   public MethodSignature resolveCall(EvalContext context, Class[] types) throws ProgramException {
      throw new UnsupportedOperationException();
   }

   public int getChildCount() {
      return this.children == null ? 0 : this.children.length;
   }

   public Node getChild(int index) {
      // No check here: throws NullPointerException when no child was ever set, and
      // ArrayIndexOutOfBoundsException past the end.
      return this.children[index];
   }

   public Node getParent() {
      return this.parent;
   }

   public String getName5() {
      return this.label;
   }

   public void setParent(Node node) {
      this.parent = node;
   }

   public void setChild(Node child, int index) {
      if (this.children == null) {
         // The array grows to exactly index + 1, leaving earlier unset slots null; the child's
         // parent link is not set here.
         this.children = new Node[index + 1];
      } else if (index >= this.children.length) {
         Node[] newnode = new Node[index + 1];
         System.arraycopy(this.children, 0, newnode, 0, this.children.length);
         this.children = newnode;
      }

      this.children[index] = child;
   }

   public void init() {
   }

   public void reset() {
   }

   public void setName(String name) {
      this.label = name;
   }

   public Object evaluate(EvalContext context) throws ProgramException {
      throw new UnsupportedOperationException();
   }

   public String describe(String prefix) {
      return prefix + this.toString();
   }

   public void dump(String indent) {
      System.out.println(this.describe(indent));
      if (this.children != null) {
         for (int i = 0; i < this.children.length; ++i) {
            // The cast requires every child to be a NamedNode; null slots are skipped.
            NamedNode child = (NamedNode) this.children[i];
            if (child != null) {
               child.dump(indent + com.drew.lang.Aux.K(""));
            }
         }
      }
   }

   public String toString() {
      // kind indexes MenuPainterA.labels, so it must lie within that array.
      return this.label != null
         ? MenuPainterA.labels[this.kind] + com.drew.lang.Aux.K("") + this.label + NodeStrings.decode("")
         : MenuPainterA.labels[this.kind];
   }
}
