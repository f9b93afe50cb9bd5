/*
 * Typed accessors over an IfdReader built on one shared Codec, with nine tag keys registered in
 * the static initializer under numbers 0, 1, 16, 32, 64, 129, 136, 137 and 3584. Each key has a
 * hasTag method that calls hasValue. Keys 0, 1, 16, 32 and 3584 also have byte-array getters that
 * call getBytes, and keys 64, 129, 136 and 137 have int getters that call getInt.
 */
package unnamed;

import com.twelvemonkeys.xml.XMLSerializer;

public class TagTable extends IfdReader {
    /**
     * One instance serves every table; the constructor passes it to IfdReader.
     */
    public static final Codec CODEC;
    private static final long serialVersionUID = 4358973459348573495L;
    public static final Object tagType16;
    public static final Object tagType0;
    public static final Object tagType1;
    public static final Object tagType137;
    public static final Object tagType32;
    public static final Object tagType129;
    public static final Object tagType3584;
    public static final Object tagType64;
    public static final Object tagType136;

    public boolean hasTag3584() {
        return this.hasValue(tagType3584);
    }

    /**
     * Like the other getters, it passes the key object, not the number, to the base class.
     */
    public byte[] getTag3584Bytes() {
        return this.getBytes(tagType3584);
    }

    public int getTag129Int() {
        return this.getInt(tagType129);
    }

    public boolean hasTag137() {
        return this.hasValue(tagType137);
    }

    public byte[] getTag32Bytes() {
        return this.getBytes(tagType32);
    }

    public boolean hasTag129() {
        return this.hasValue(tagType129);
    }

    public int getTag136Int() {
        return this.getInt(tagType136);
    }

    public byte[] getTag0Bytes() {
        return this.getBytes(tagType0);
    }

    public byte[] getTag1Bytes() {
        return this.getBytes(tagType1);
    }

    public int getTag137Int() {
        return this.getInt(tagType137);
    }

    public boolean hasTag0() {
        return this.hasValue(tagType0);
    }

    public boolean hasTag1() {
        return this.hasValue(tagType1);
    }

    public boolean hasTag64() {
        return this.hasValue(tagType64);
    }

    public boolean hasTag16() {
        return this.hasValue(tagType16);
    }

    /**
     * All instances share the keys defined against CODEC, so they read the same tag set.
     */
    public TagTable() {
        super(CODEC);
    }

    public boolean hasTag136() {
        return this.hasValue(tagType136);
    }

    public int getTag64Int() {
        return this.getInt(tagType64);
    }

    public byte[] getTag16Bytes() {
        return this.getBytes(tagType16);
    }

    public boolean hasTag32() {
        return this.hasValue(tagType32);
    }

    static {
        // define is called on CODEC, so CODEC must be assigned first; each call returns the key
        // object that the accessors later use.
        CODEC = Codec.forName(com.drew.metadata.bmp.nUl.K(""));
        tagType0 = CODEC.define(0, XMLSerializer.K((Object)""));
        tagType1 = CODEC.define(1, com.drew.metadata.bmp.nUl.K(""));
        tagType16 = CODEC.define(16, XMLSerializer.K((Object)""));
        tagType32 = CODEC.define(32, "");
        tagType64 = CODEC.define(64, com.drew.metadata.bmp.nUl.K(""));
        tagType129 = CODEC.define(129, XMLSerializer.K((Object)""));
        tagType136 = CODEC.define(136, com.drew.metadata.bmp.nUl.K(""));
        tagType137 = CODEC.define(137, XMLSerializer.K((Object)""));
        tagType3584 = CODEC.define(3584, com.drew.metadata.bmp.nUl.K(""));
    }
}
