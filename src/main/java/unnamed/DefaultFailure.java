package unnamed;

public class DefaultFailure extends LocalizedException
{
    /** Simple constructor.
     */
    public  DefaultFailure() {
        this ((Context) null);
    }
    /** Simple constructor.
     *
     * @param context context for the message
     */
    public  DefaultFailure(final Context context) {
        super(context, ErrorMessages4.DEFAULT_FAILURE, (Object[]) null);
    }
    /** Serializable version identifier.
     */
    private static final long serialVersionUID = -3629324471511904459L;

}
