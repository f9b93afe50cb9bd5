/*
 * Constant binding holding a value and an optional target class, with getValueFor converting
 * through TypeConverter2 when a class is set. Externalization writes the value and then the class
 * name, using an empty string for no class. readExternal resolves that name back through
 * ClassNameCodec. Equality and hashing look only at the value, and setValueFor always throws
 * ReadOnlyException.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Value with a type.
 */
public final class TypedValue extends Binding2 implements Externalizable {
    private static final long serialVersionUID = 1L;

    private Object value;
    private Class valueType;

    public TypedValue(Object value, Class valueType) {
        this.value = value;
        this.valueType = valueType;
    }

    @Override
    public Class getType() {
        return valueType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypedValue && matches((TypedValue)o);
    }

    public boolean matches(TypedValue other) {
        // A null value on either side gives false, so two null-valued instances never match.
        return other != null && this.value != null && other.value != null && (this.value == other.value || this.value.equals(other.value));
    }

    /**
     * Externalizable needs a public no-argument constructor to recreate the object before
     * readExternal fills it.
     */
    public TypedValue() {
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(value);
        // The empty string marks a missing type, and readExternal checks for it.
        out.writeUTF(valueType != null ? valueType.getName() : "");
    }

    @Override
    public int hashCode() {
        // Uses only the value, matching equals, which ignores valueType.
        return (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public String getStringValue() {
        return value != null ? value.toString() : null;
    }

    @Override
    public Class getTypeOf(ContextBase context) {
        // Reports the value's runtime class, which can differ from valueType.
        return value != null ? value.getClass() : null;
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        value = in.readObject();
        String valTypeS = in.readUTF();
        // An empty name leaves valueType null, so getValueFor then returns the raw value.
        if (!"".equals(valTypeS)) {
            valueType = ClassNameCodec.resolve(valTypeS);
        }
    }

    /**
     * Converts the value to the type, if one is set.
     */
    @Override
    public Object getValueFor(ContextBase context) {
        if (valueType != null) {
            Object converted = TypeConverter2.convertTo(value, valueType);
            return converted;
        } else {
            return value;
        }
    }
    
    @Override
    public Object getContent() {
        return value;
    }

    @Override
    public boolean isPersistent(ContextBase context) {
        return true;
    }
    
    @Override
    public void setValueFor(ContextBase context, Object value) {
        throw new ReadOnlyException(ErrorMessages3.format(TextDecoder.decode(""),this.value));
    }
}
