package unnamed;

/** The maker note directory, read with the default codec. */
public class MakerNoteDirectory extends DefaultSettings {}
