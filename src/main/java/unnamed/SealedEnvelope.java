/*
 * Final fields group a key specification, header bytes, body bytes and header info; the
 * constructor takes the header bytes before the body.
 */
package unnamed;

public class SealedEnvelope {
    public final PackedRecord keySpec;
    public final byte[] body;
    public final Header info;
    public final byte[] header;

    public SealedEnvelope(PackedRecord keySpec, byte[] header, byte[] body, Header info) {
        this.keySpec = keySpec;
        this.header = header;
        this.body = body;
        this.info = info;
    }
}
