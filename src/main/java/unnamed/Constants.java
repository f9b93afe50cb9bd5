/*
 * Holds shared int constants: large four-character type codes, most with a _BOX suffix and one
 * brand code, plus small header values for version, compression, colourspace, colour method and
 * flags.
 */
package unnamed;

/**
 * Four-character type codes packed into ints, together with related small header values.
 */
public interface Constants
{
    /**
     * Interface fields are implicitly public, static and final, so the modifiers add nothing.
     * Several small values coincide (MINOR_VERSION, UNKNOWN_COLOURSPACE and IPR_FLAG are all 0),
     * so a value read from data matches a constant only in the context of the field being read.
     */
    static final int MINOR_VERSION = 0;
    static final int UNKNOWN_COLOURSPACE = 0;
    static final int CDEF_BOX = 1667523942;
    static final int DP2I_BOX = 1685074537;
    static final int RESC_BOX = 1919251299;
    static final int COLOUR_METHOD = 1;
    static final int IHDR_BOX = 1768449138;
    static final int COLOURSPACE_GREYSCALE = 17;
    static final int COLOURSPACE_SRGB = 16;
    static final int FTYP_BOX = 1718909296;
    static final int JP2_BRAND = 1785737760;
    static final int COMPRESSION_TYPE = 7;
    static final int UUID_BOX = 1970628964;
    static final int BPCC_BOX = 1651532643;
    static final int SIGNATURE_BOX = 1783636000;
    static final int PCLR_BOX = 1885564018;
    static final int JP2H_BOX = 1785737832;
    static final int IPR_FLAG = 0;
    static final int RESD_BOX = 1919251300;
    static final int UCST_BOX = 1969451892;
    static final int URL_BOX = 1970433056;
    static final int COLOUR_APPROXIMATION = 1;
    static final int UINF_BOX = 1969843814;
    static final int CMAP_BOX = 1668112752;
    static final int COLOURSPACE_SYCC = 18;
    static final int RES_BOX = 1919251232;
    static final int XML_BOX = 2020437024;
    static final int COLR_BOX = 1668246642;
    static final int HEADER_VERSION = 256;
    static final int JP2C_BOX = 1785737827;
}
