/*
 * Captures one typed value from an entry as a type tag plus one matching field, while size, value
 * object and count come from a wrapped holder. setValue picks the tag by exact runtime class, the
 * typed getters check that tag before returning, and writeTo pushes the stored value into a
 * settings object according to the tag.
 */
package unnamed;

public final class TypedValue2 implements ValueHolder {

    private final ValueHolder delegate;
    private final ValueType3 sink;
    
    /**
     * Tag codes: 0 number, 1 string, 3 default, 4 boolean, 5 marker; 2 is never set.
     */
    private int type;
    private double doubleValue;
    private String stringValue;
    private int intValue;
    private boolean booleanValue;
    
    public TypedValue2(ResolverCache sink, ValueHolder delegate) {
        this.sink = sink;
        this.delegate = delegate;
        // Runs setValue on the default entry so a type tag is set before any getter is called.
        setValue(NodeTypes.DEFAULT);
    }
    
    public void setValue(FileEntry value) {
        // Compares exact classes, not instanceof, so a subclass of a listed type is rejected with
        // IllegalArgumentException; fields from earlier values are not cleared.
        Class valueClass = value.getClass();
        
        if (valueClass == ConstantExpression.class) {
            type = 0;
            doubleValue = ((ConstantExpression) value).getNumericValue();
            
        } else if (valueClass == StringValue.class) {
            type = 1;
            stringValue = ((StringValue) value).getString();
            
        } else if (valueClass == BoolValue.class) {
            type = 4;
            booleanValue = ((BoolValue) value).booleanValue();
            
        } else if (valueClass == MarkerType2.class) {
            type = 5;
            intValue = ((MarkerType2) value).getValue();
            
        } else if (valueClass == NodeTypes.class) {
            type = 3;
            
        } else {
            throw new IllegalArgumentException(FastFourierTransformer.reverseString("") +
                    valueClass.getName() + DebugStringsB.text(""));
        }
    }
    
    public int getIntValue() {
        checkType(5);
        return intValue;
    }
    
    public double getDoubleValue() {
        checkType(0);
        return doubleValue;
    }
    
    public boolean getBooleanValue() {
        checkType(4);
        return booleanValue;
    }
    
    public String getStringValue() {
        checkType(1);
        return stringValue;
    }
    
    private void checkType(int type) {
        // Throws if the stored tag differs; e.g. after storing a string (tag 1), getDoubleValue
        // asks for 0 and fails.
        if (this.type != type) {
            throw new RuntimeException(FastFourierTransformer.reverseString("") +
                    this.type + DebugStringsB.text(""));
        }
    }
    
    public int getSize() {
        return delegate.getSize();
    }

    public void writeTo(TimelapseSettings sink) {
        switch(type) {
        case 0:
            sink.setSpeed(doubleValue);
            break;
            
        case 1:
            sink.setName(stringValue);
            break;
            
        case 3:
            // The default tag writes a fixed frame count of 3 rather than any stored value.
            sink.setFrameCount(3);
            break;
            
        case 4:
            sink.setEnabled(booleanValue);
            break;
        
        case 5:
            // The marker's int is narrowed to a byte, so values outside -128..127 wrap.
            sink.setFlags((byte) intValue);
            break;
            
        default:
            throw new IllegalStateException(
                    FastFourierTransformer.reverseString("") + type +
                     DebugStringsB.text(""));
        }
    }

    public ValueType3 getSink() {
        return sink;
    }
    
    public int getType() {
        return type;
    }
    
    public Object getValueObject() {
        return delegate.getValueObject();
    }
    
    public int getValueCount() {
        return delegate.getValueCount();
    }
}
