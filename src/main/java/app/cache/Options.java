/*
 * Holds a map from Option to a chosen value and serves as a cache Key. equals and hashCode
 * delegate to the map, so two Options with the same key/value pairs are interchangeable as keys.
 * updateDiskCacheKey walks the entries in map order, letting each option's updater add its key
 * bytes and value to the digest. get falls back to the option's own default when no value is
 * stored.
 */
package app.cache;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    /**
     * Keys compare by their key string only, so storing a second option with an equal key replaces
     * the first entry.
     */
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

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
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        // Loops by index from 0 to size, passing the stored value, not the option's default, to
        // each updater.
        while (true) {
            SimpleArrayMap<Option<?>, Object> map = this.values;
            if (i < map.size()) {
                Option option = (Option) map.keyAt(i);
                Object value = this.values.valueAt(i);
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
        // containsKey separates a stored null from an absent entry. If option X was put with null,
        // get returns null. If X was never put, get returns X's default value.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : (T) option.value;
    }

    public final void putAll(Options options) {
        // Entries from the other Options overwrite entries here whose options have equal keys.
        // Other entries are kept.
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }
}
