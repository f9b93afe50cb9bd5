package unnamed;

import java.io.IOException;
import java.net.InetAddress;

public class InetAddressAdapter extends TypeAdapterBase<InetAddress> {

    @Override
    public InetAddress read(JsonInput in) throws IOException {
        if (in.peek() == JsonTokenKind.NULL) {
            in.nextNull();
            return null;
        }
        String jsonStr = in.nextString();
        return InetAddress.getByName(jsonStr);
    }

    @Override
    public void write(JsonOutput out, InetAddress value) throws IOException {
    	out.value(value == null ? null : value.getHostAddress());
    }

}
