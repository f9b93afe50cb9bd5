/*
 * A keyed message fixed to DEFAULT_VIEW, built either on its own or on a given message source with
 * an empty argument list.
 */
package unnamed;

public class DefaultView extends KeyedMessage
{
    private static final long serialVersionUID = -6024911025449780478L;

    public DefaultView(){
        super(MessageKey.DEFAULT_VIEW);
    }
    public DefaultView(final MessageSource base){
        super(base, MessageKey.DEFAULT_VIEW, new Object[0]);
    }
}
