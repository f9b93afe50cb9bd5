package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SerializableMethod extends MethodNode implements
        Externalizable {
    private Class owner;
    private Class[] paramTypes;
    private String name;

    @Override
    public String getName() {
        return name;
    }

    public void writeExternal(ObjectOutput out)
            throws IOException {
        out.writeUTF(name);
        out.writeUTF((owner != null) ? owner.getName() : "");
        out.writeObject(ClassNames.toNames(paramTypes));
    }

    public SerializableMethod() {
        super();
    }

    public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException {
        name = in.readUTF();
        final String classname = in.readUTF();

        if (!"".equals(classname)) {
            owner = ClassNames.forName(classname);
        }
        paramTypes = ClassNames.forNames((String[])
                (String[]) in.readObject());
    }

    @Override
    public Object getValue(EvalContext context, Object[] a)
            throws EvalException {
        if (owner != null) {
            return Reflection.findMethod(name, owner);
        }
        return name;
    }

    @Override
    public MethodReference getReference(EvalContext context)
            throws EvalException {
        return new MethodReference(name, owner, paramTypes);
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
