/*
 * Holds eleven integer settings that are fixed at construction and can be printed to standard
 * output, one labelled value per line.
 */
package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

public class ConfigValues
{
    public final int layers;
    public final int rows;
    public final int width;
    public final int height;
    public final int limit;
    public final int stride;
    public final int offset;
    public final int count;
    public final int flags;
    public final int mode;
    public final int length;
    
    /**
     * Each line joins a label from one of two string decoders, taken in turn, with one field.
     * Fields print in constructor-parameter order, after a leading label line and before a closing
     * empty line.
     */
    public void printValues() {
        System.out.println(FastByteArrayOutputStream.K(""));
        System.out.println(new StringBuffer().append(ApiVisitor.decodeObject((Object)"")).append(this.width).toString());
        System.out.println(new StringBuffer().append(FastByteArrayOutputStream.K("")).append(this.rows).toString());
        System.out.println(new StringBuffer().append(ApiVisitor.decodeObject((Object)"")).append(this.height).toString());
        System.out.println(new StringBuffer().append(FastByteArrayOutputStream.K("")).append(this.layers).toString());
        System.out.println(new StringBuffer().append(ApiVisitor.decodeObject((Object)"")).append(this.stride).toString());
        System.out.println(new StringBuffer().append(FastByteArrayOutputStream.K("")).append(this.offset).toString());
        System.out.println(new StringBuffer().append(ApiVisitor.decodeObject((Object)"")).append(this.length).toString());
        System.out.println(new StringBuffer().append(FastByteArrayOutputStream.K("")).append(this.flags).toString());
        System.out.println(new StringBuffer().append(ApiVisitor.decodeObject((Object)"")).append(this.mode).toString());
        System.out.println(new StringBuffer().append(FastByteArrayOutputStream.K("")).append(this.count).toString());
        System.out.println(new StringBuffer().append(ApiVisitor.decodeObject((Object)"")).append(this.limit).toString());
        System.out.println("");
    }
    
    /**
     * Parameters are positional and do not follow the field declaration order. type is stored in
     * length and format in mode, so callers must follow this parameter list rather than the field
     * names.
     */
    public ConfigValues(final int width, final int rows, final int height, final int layers, final int stride, final int offset, final int type, final int flags, final int format, final int count, final int limit) {
        this.width = width;
        this.rows = rows;
        this.height = height;
        this.layers = layers;
        this.stride = stride;
        this.offset = offset;
        this.length = type;
        this.flags = flags;
        this.mode = format;
        this.count = count;
        this.limit = limit;
    }
}
