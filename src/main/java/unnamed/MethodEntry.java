package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

/**
 * A method known under a prefix and a local name. It is written out as the
 * names of its class, of itself and of its parameter types, and looked up
 * again on first use after reading.
 */
public class MethodEntry implements Externalizable {
    private String prefix;
    private String localName;
    private Method method;
    private String owner;
    private String name;
    private String[] types;

    public MethodEntry() {
    }

    public MethodEntry(String prefix, String localName, Method method) {
        this.prefix = prefix;
        this.localName = localName;
        this.method = method;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // A null prefix is written as empty and read back as null, so an empty prefix also comes
        // back null.
        out.writeUTF(prefix != null ? prefix : "");
        out.writeUTF(localName);
        Method m = getMethod();
        // After reading, the names read are written back as they are, so writing does not depend
        // on finding the method.
        out.writeUTF(owner != null ? owner : m.getDeclaringClass().getName());
        out.writeUTF(name != null ? name : m.getName());
        out.writeObject(types != null ? types : ClassNameCodec.resolve(m.getParameterTypes()));
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields must be read in the same order writeExternal writes them.
        prefix = in.readUTF();
        if ("".equals(prefix)) {
            prefix = null;
        }
        localName = in.readUTF();
        owner = in.readUTF();
        name = in.readUTF();
        types = (String[]) in.readObject();
    }

    /** The method; after reading, it is looked up by its names, or null if it is gone. */
    public Method getMethod() {
        // A found method is kept; a failed lookup returns null and is tried again on the next
        // call.
        if (method == null) {
            try {
                Class type = ClassNameCodec.resolve(owner);
                method = type.getMethod(name, ClassNameCodec.resolve(types));
            } catch (Exception e) {
                return null;
            }
        }
        return method;
    }
}
