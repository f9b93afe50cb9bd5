/*
 * Logs every packet and block it receives through Log.info and stays enabled, since isEnabled and
 * onPacket both return true.
 */
package unnamed;

/**
 * Logs all entries to the log
 */
public class EntryLogger implements EntrySink {
	
	private final LogCodec	log;

	public EntryLogger(LogCodec log) {

		this.log = log;
	}

	@Override
	public boolean isEnabled() {

		return true;
	}

	@Override
	public boolean onPacket(int event, byte[] channelPrefix, int recordLength,
			byte[] record, byte[] entry) {

		// entry must not be null; the event is logged in hex together with its LogCodec
		// description.
		Log.info(com.drew.imaging.pcx.nUl.K("")+Integer.toHexString(event)+Texts.text("")
				+LogCodec.describe(event)+com.drew.imaging.pcx.nUl.K("")
				+entry.length+Texts.text(""));

		return true;
	}

	@Override
	public void onBlock(int channel, byte[] block, byte[] prefix) {

		Log.info(com.drew.imaging.pcx.nUl.K("")+prefix.length+Texts.text(""));
		Log.info("");

	}

}
