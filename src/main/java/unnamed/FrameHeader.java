/*
 * Immutable holder for frame header values. Each constructor argument is stored unchanged in the
 * public final field of the same name, with no validation or conversion, so ranges are whatever
 * the caller supplies.
 */
package unnamed;

public class FrameHeader {
 public final byte profile,tileSize;
	  public final byte version,depth,colorSpace,
	       layers,quality,
	       bitsPerSample,alphaMode;
	public final byte mode;
	public final boolean hasIccProfile,progressive;
		public final byte compression;
	public final int tileCount,frameCount;
	/**
	 * Parameter order differs from field declaration order, so callers must follow this signature.
	 */
	public FrameHeader(byte version, byte profile, byte depth, byte colorSpace,
			byte compression, byte layers,
			int frameCount,
			int tileCount, byte tileSize, byte bitsPerSample
			, byte alphaMode,boolean hasIccProfile,
			byte quality,
			boolean progressive,
			byte mode ) {
		this. version= version;
	this. profile= profile;
	this.	 depth= depth;
	this.	 colorSpace= colorSpace;
		this. compression= compression;
	this.	 layers= layers;
		this. frameCount= frameCount;
	this.	 tileCount= tileCount;
	this.	 tileSize= tileSize;
	this.	 bitsPerSample= bitsPerSample;
	this.	 alphaMode= alphaMode;
	this.	 hasIccProfile= hasIccProfile;
	this.	 quality= quality;
	this.	 progressive= progressive;
	this.mode= mode;}}
