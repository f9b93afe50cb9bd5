package solvazo;

/**
 * Main class for <code>SolvaZo</code> application.
 */
public class SolvaZoApp {
    /**
     * Launches the <code>SolvaZo</code> application.
     * 
     * @param args
     *            command line arguments
     */
    public static void main(final String[] args) {
        SolvaZoMain.launch(args);
    }
}
