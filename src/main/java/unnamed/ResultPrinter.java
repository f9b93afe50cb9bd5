/*
 * Subscriber that, for each message, reads the available input bytes and prints each of the type's
 * values. It then prints a line with the message name and the size of the byte array read into.
 */
package unnamed;

import java.io.IOException;

public class ResultPrinter implements Subscriber {

	public void onMessage(MessageBuffer buff) {
		
		MessageInputStream input = buff.getInput();
		DataType2 t = buff.getType();
		String name = buff.getName();
		
		try {
			byte data[] = new byte[input.available()];
			input.read(data);
			int len = t.size();
			
			for (int i=0; i<len; i++) {
				System.out.print(ObjectStringDecoder.decode((Object) "")+t.get(i));
			}
			System.out.println(ReportStrings.decode("")+name+""+data.length+ObjectStringDecoder.decode((Object) ""));
			
		} catch (IOException e) {
		}
		
	}
}
