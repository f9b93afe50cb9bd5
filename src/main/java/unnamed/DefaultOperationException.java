/*
 * Exception whose message pattern is always LocalizationFormats4.DEFAULT_OPERATION_ERROR.
 */
package unnamed;

public class DefaultOperationException extends FormattedException
{
  private static final long serialVersionUID = -7012803946709786097L;
  
  public DefaultOperationException()
  {
    super(LocalizationFormats4.DEFAULT_OPERATION_ERROR);
  }
}
