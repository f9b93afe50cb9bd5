/*
 * Method reference stored as a name, an optional owner class and parameter types, serialized
 * through Externalizable. writeExternal and readExternal must keep the same order. That order is
 * the name, then the owner's class name (an empty string for no owner), then the parameter types
 * passed through ClassNameCodec as a String array.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SerializableMethod extends MethodNode implements
        Externalizable {
    private Class owner;
    private Class[] paramTypes;
    /**
     * Must be non-null, because writeUTF and hashCode both dereference it.
     */
    private String name;

    @Override
    public String getName() {
        return name;
    }

    public void writeExternal(ObjectOutput out)
            throws IOException {
        out.writeUTF(name);
        out.writeUTF((owner != null) ? owner.getName() : "");
        out.writeObject(ClassNameCodec.resolve(paramTypes));
    }

    /**
     * Externalizable requires a public no-argument constructor; readExternal fills the fields
     * afterwards.
     */
    public SerializableMethod() {
        super();
    }

    public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException {
        name = in.readUTF();
        final String classname = in.readUTF();

        // An empty class name leaves owner null, matching what writeExternal writes for a null
        // owner.
        if (!"".equals(classname)) {
            owner = ClassNameCodec.resolve(classname);
        }
        paramTypes = ClassNameCodec.resolve((String[])
                (String[]) in.readObject());
    }

    /**
     * With an owner set, the name is converted to that class through TypeConverter2; otherwise the
     * plain name string is returned.
     */
    @Override
    public Object getValue(EvalContext context, Object[] a)
            throws ProgramException {
        if (owner != null) {
            return TypeConverter2.convertTo(name, owner);
        }
        return name;
    }

    @Override
    public MethodSignature getReference(EvalContext context)
            throws ProgramException {
        return new MethodSignature(name, owner, paramTypes);
    }

    public SerializableMethod(String name, Class clazz, Class[] p) {
        super();
        this.name = name;
        owner = clazz;
        paramTypes = p;
    }

    @Override
    public boolean isStatic() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SerializableMethod &&
                hashCode() == o.hashCode();
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
