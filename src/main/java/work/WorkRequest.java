/*
 * Describes a unit of background work by an id, a work definition and a tag set, built through a
 * nested builder. The builder draws a random id, creates a definition naming the worker class and
 * tags the request with that class name. Each build validates constraints and then moves to a
 * fresh id.
 */
package work;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import model.WorkDefinition;

public abstract class WorkRequest {

    public UUID id;

    public WorkDefinition workSpec;

    public Set<String> tags;

    public WorkRequest(
            UUID id,
            WorkDefinition workSpec,
            Set<String> tags) {

        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * Returns the id in UUID text form; a null id throws.
     */
    public final String getStringId() {
        return id.toString();
    }


    public abstract static class WorkRequestBuilder<B extends WorkRequestBuilder<?, ?>, W extends WorkRequest> {

        public UUID id;
        public WorkDefinition workSpec;
        public HashSet<String> tags = new HashSet<>();

        public WorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
            id = UUID.randomUUID();
            workSpec = new WorkDefinition(id.toString(), workerClass.getName());
            addTag(workerClass.getName());
        }
        /**
         * Tags live in a HashSet, so a repeated tag is kept once; the cast to B lets subclass
         * builders chain their own setters.
         */
        public final B addTag(String tag) {
            tags.add(tag);
            return (B) this;
        }


        /**
         * The builder must be a DefaultWorkRequest.Builder or this cast throws. A failed check
         * leaves the current id in place. The tags set is never replaced, so tags added before one
         * build are carried into the next.
         */
        public final W build() {
            DefaultWorkRequest.Builder builder = (DefaultWorkRequest.Builder) this;
            DefaultWorkRequest returnValue = new DefaultWorkRequest(builder);
            WorkSpec constraints = workSpec.constraints;
            // Expedited work may only carry network and storage constraints.
            boolean hasOtherConstraints = constraints.hasContentUriTriggers() || constraints.requiresDeviceIdle
                    || constraints.requiresBatteryNotLow || constraints.requiresCharging;
            if (workSpec.expedited && hasOtherConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            // Create a new id and work definition to prepare for the next iteration.
            id = UUID.randomUUID();
            workSpec = new WorkDefinition(workSpec);
            workSpec.id = id.toString();
            return (W) returnValue;
        }
    }
}
