/*
 * Models outcomes as nested subclasses of Result. Success and in-progress carry no data and are
 * shared through the SUCCESS and IN_PROGRESS constants, while each Failure is created with its own
 * cause.
 */
package work;

import android.annotation.SuppressLint;

/**
 * Result of an enqueue operation: succeeded, still in progress, or failed with a cause.
 */
public interface WorkResult {

    @SuppressLint("SyntheticAccessor")
    WorkResult.Result.Success SUCCESS = new WorkResult.Result.Success();
    @SuppressLint("SyntheticAccessor")
    WorkResult.Result.InProgress IN_PROGRESS = new WorkResult.Result.InProgress();
     /**
      * Callers tell the outcomes apart by subclass; toString gives each a readable label.
      */
     abstract class Result {

        /**
         * The operation succeeded.
         */
        public static final class Success extends WorkResult.Result {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends WorkResult.Result {
            public final Throwable exception;

            public Failure(Throwable exception) {
                this.exception = exception;
            }

            @Override
            public final String toString() {
                // The cause must be non-null or getMessage throws; a cause without a message
                // prints as "FAILURE (null)".
                return String.format("FAILURE (%s)", exception.getMessage());
            }
        }

        public static final class InProgress extends WorkResult.Result {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }
    }
}
