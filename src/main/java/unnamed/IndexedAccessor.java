/*
 * Declares accessors for an indexed element's kind, position, mode, type, count and size, with
 * three named mode values; height, depth and flag can only be set here.
 */
package unnamed;

public interface IndexedAccessor {
    
    int MODE_NONE = 0;
    int MODE_SINGLE = 2;
    int MODE_DEFAULT = 3;
    
    short getKind();
    short getKindCode();
    int getIndex();
    
    int getX();
    int getY();
    
    void setX(int x);
    void setY(int y);
    
    int getMode();
    void setMode(int mode);
    
    int getType();
    void setType(int type);
    
    int getCount();
    void setCount(int count);
    
    int getWidth();
    void setWidth(int width);
    
    void setHeight(int height);
    
    void setDepth(int depth);
    
    void setFlag(int flag);
}
