package unnamed;

/**
 * {@link Filter3} that accepts every input.
 */
public final class AcceptAll implements Filter3 {

    @Override
    public boolean accept(final int w, final int k, final int paramOne) {
        // accept everything
        return true;
    }

}
