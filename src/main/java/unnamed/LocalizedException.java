package unnamed;

import java.util.Locale;

public class LocalizedException extends IllegalStateException implements LocalizableError {

  /**
   * The UID for serialization.
   */
  private static final long serialVersionUID = -6024911025449780478L;

  /**
   * The error model cause.
   */
  private final Context cause;

  /**
   * The error model configuration.
   */
  private final Context message;

  /**
   * The error model arguments.
   */
  private final Object[] arguments;

  /**
   * Constructs a new instance.
   *
   * @param causeCause the cause
   * @param message the error model configuration
   * @param args the error model arguments
   */
  public LocalizedException(Throwable causeCause, Context message, Object... args) {
    this(causeCause, null, message, args);
  }

  /**
   * Constructs a new instance.
   *
   * @param message the error model configuration
   * @param args the error model arguments
   */
  public LocalizedException(Context message, Object... args) {
    this(null, null, message, args);
  }

  /**
   * Constructs a new instance.
   *
   * @param cause the error model cause
   * @param message the error model configuration
   * @param args the error model arguments
   */
  public LocalizedException(Context cause, Context message, Object... args) {
    this(null, cause, message, args);
  }

  /**
   * Constructs a new instance.
   * @param cause the error model cause
   * @param causeCause the cause
   * @param message the error model configuration
   * @param args the error model arguments
   */
  public LocalizedException(Throwable causeCause, Context cause, Context message, Object... args) {
    super(causeCause);
    this.cause = cause;
    this.message = message;
    this.arguments = TextUtils2.flatten(args);
  }

  /**
   * Retrieves the error model configuration.
   * @return the error model configuration
   */
  public Context getCode() {
    return this.message;
  }

  /**
   * Retrieves the error model arguments.
   * @return the error model arguments
   */
  public Object[] getArguments() {
    return (Object[]) this.arguments.clone();
  }

  /**
   * Retrieves the error model cause.
   * @return the error model cause
   */
  public Context getDetail() {
    return this.cause;
  }

  /**
   * Retrieves the localized message.
   * @param locale the error model locale
   * @return the localized message
   */
  public String localize(Locale locale) {
    return Strings.format(locale, this.cause, this.message,
            this.arguments);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getLocalizedMessage() {
    return localize(Locale.getDefault());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getMessage() {
    return localize(Locale.US);
  }
}
