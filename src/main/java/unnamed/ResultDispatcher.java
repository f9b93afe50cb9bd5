/*
 * Runnable that carries a finished background job's result, error and success flag, and when run
 * passes them to onComplete on the worker's owner.
 */
package unnamed;

public class ResultDispatcher implements Runnable {
   public final BackgroundWorker2 owner;
   public final Object result;
   public final Exception error;
   public final boolean success;

   @Override
   public void run() {
      this.owner.owner.onComplete(this.result, this.error, this.success);
   }

   public ResultDispatcher(BackgroundWorker2 owner, Object result, Exception error, boolean success) {
      this.owner = owner;
      this.result = result;
      this.error = error;
      this.success = success;
   }
}
