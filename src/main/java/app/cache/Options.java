package app.cache;

import java.security.MessageDigest;

/**
 * An Options value serves as a cache Key. Equality and hashing follow its stored values.
 */
public final class Options implements Key {
    public final n6.b_2 values = new n6.b_2();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Every stored option, in map order, passes its key bytes and its value to its own
        // updater.
        int i = 0;
        while (true) {
            s.h_2 map = this.values;
            if (i < map.l) {
                Option option = (Option) map.i(i);
                Object value = this.values.m(i);
                Option.Updater updater = option.updater;
                // Key bytes are computed once and cached on the option
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final <T> T get(Option<T> option) {
        // The containsKey check lets an explicitly stored null win over the option's default. An
        // absent option yields option.value.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : (T) option.value;
    }

    public final void putAll(Options options) {
        this.values.j(options.values);
    }
}
