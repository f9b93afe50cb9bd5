/*
 * Converts an InetAddress to and from a JSON string that holds its host address, and maps JSON
 * null to null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;

public class InetAddressAdapter extends TypeAdapter<InetAddress> {

    @Override
    public InetAddress read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String jsonStr = in.nextString();
        // getByName accepts literal addresses or host names, may perform a name lookup, and throws
        // UnknownHostException, an IOException, when it cannot resolve.
        return InetAddress.getByName(jsonStr);
    }

    @Override
    public void write(JsonWriter out, InetAddress value) throws IOException {
    	out.value(value == null ? null : value.getHostAddress());
    }

}
