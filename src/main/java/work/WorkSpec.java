/*
 * Holds the conditions checked before work runs: battery, charging, idle and storage flags, a
 * network type, content URI triggers, and interval and flex times. equals and hashCode cover every
 * one of these fields. DEFAULT_CONSTRAINTS is the shared instance made from an empty builder, with
 * NOT_REQUIRED network and empty triggers.
 */
package work;

import java.util.HashSet;

public final class WorkSpec {

    public static final WorkSpec DEFAULT_CONSTRAINTS;

    static {
        DEFAULT_CONSTRAINTS = new WorkSpec(new WorkSpecBuilder());
    }

    public ContentUriTriggers constraints;

    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    /**
     * Holds the required network type; NOT_REQUIRED unless a builder supplies another.
     */
    public NetworkType state = NetworkType.NOT_REQUIRED;
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WorkSpec.class != o.getClass()) return false;

        WorkSpec other = (WorkSpec) o;
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false;
        if (requiresCharging != other.requiresCharging) return false;
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false;
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false;
        if (intervalTime != other.intervalTime) return false;
        if (flexTime != other.flexTime) return false;
        if (state != other.state) return false;
        return constraints.equals(other.constraints);

    }

    @Override
    public final int hashCode() {
        int result = state.hashCode();
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Folds the 64-bit value into an int by XORing its halves; the default -1 folds to 0.
        result = 31 * result + (int) (intervalTime ^ (intervalTime >>> 32));
        result = 31 * result + (int) (flexTime ^ (flexTime >>> 32));
        result = 31 * result + constraints.hashCode();
        return result;
    }

    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    


    /**
     * Both times stay -1 unless assigned after construction, since no constructor takes them from
     * an argument.
     */
    public long intervalTime = -1;
    public long flexTime = -1;
    public static final class WorkSpecBuilder {
     public NetworkType state = NetworkType.NOT_REQUIRED;
     public ContentUriTriggers constraints = new ContentUriTriggers();

    }
    /**
     * Only the network type and the triggers come from the builder; every flag starts false.
     */
    public WorkSpec(WorkSpecBuilder builder) {
        new HashSet<>();

        requiresBatteryNotLow = false;

        //should charger be avaible to do the necessary task
        requiresCharging = false;
        state = builder.state;

        //should device be in sleep state or not while performing work;
        requiresDeviceIdle = false;
        requiresStorageNotLow = false;
        constraints = builder.constraints;
        intervalTime = -1;
        flexTime = -1;
    }


    public WorkSpec() {
        constraints = new ContentUriTriggers();
    }

    /**
     * Copies the four flags and the network type, and ends up holding other's ContentUriTriggers
     * object rather than the one created on the first line.
     */
    public WorkSpec(WorkSpec other) {
        constraints = new ContentUriTriggers();

        requiresBatteryNotLow = other.requiresBatteryNotLow;
        requiresCharging = other.requiresCharging;
        state = other.state;

        requiresDeviceIdle = other.requiresDeviceIdle;

        requiresStorageNotLow = other.requiresStorageNotLow;

        constraints = other.constraints;
    }


    /**
     * True once the triggers hold at least one entry; WorkRequest's builder uses this to reject
     * expedited work.
     */
    public final boolean hasContentUriTriggers() {
        return constraints.size() > 0;
    }

}
