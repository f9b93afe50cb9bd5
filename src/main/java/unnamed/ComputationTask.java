/*
 * Runs one computation through ComputationService.compute with the owner's context and options,
 * then reports the integer result or a ComputationException through the callback.
 */
package unnamed;

import java.util.Map;

public class ComputationTask implements Runnable {
    public final CommandLineArgs request;
    public final Map parameters;
    public final ResultCallback callback;
    public final ComputationService owner;

    public ComputationTask(ComputationService serviceImplementation, CommandLineArgs name, Map map, ResultCallback reporter) {
        owner = serviceImplementation;
        request = name;
        parameters = map;
        callback = reporter;
    }

    public void run() {
        // This value stays in the wrapped exception if compute throws, since result is assigned
        // only when compute returns.
        int result = -559038737;
        try {
            result = ComputationService.compute(owner, request, parameters, ComputationService.getContext(owner), ComputationService.getOptions(owner));
            callback.onResult(result);
        } catch (ComputationException exception) {
            callback.onError(exception);
        } catch (Exception exception1) {
            // Other exceptions are wrapped here, including any thrown by onResult itself; in that
            // case result already holds the computed value, and onError runs after onResult.
            callback.onError(new ComputationException(Triple.decode(""), result, exception1));
        }
    }
}
