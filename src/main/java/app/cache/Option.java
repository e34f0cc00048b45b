/*
 * Describes a named option whose identity is its key string alone. Each option carries a default
 * value and an Updater that feeds the option's key bytes and a value into a MessageDigest. Options
 * uses the key to store values, fills keyBytes lazily and calls the updater when building a disk
 * cache key.
 */
package app.cache;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Adds nothing to the digest, so options made by ofKey or ofKeyValue do not change a cache
     * key.
     */
    public static final Updater EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Null until Options.updateDiskCacheKey first encodes the key. It is volatile so the encoded
     * bytes written by one thread are seen by others.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;

    public Option(String str, T t, Updater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either key is rejected.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = t;
        this.updater = updater;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            // Only the key is compared. Two options with key "a" but different defaults are equal,
            // so a map keyed by Option holds one entry for both.
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("Option{key='");
        builder.append(this.key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public static <T> Option<T> ofKey(String str) {
        return new Option<>(str, null, EMPTY_UPDATER);
    }

    public static <T> Option<T> ofKeyValue(String str, T value) {
        return new Option<>(str, value, EMPTY_UPDATER);
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest digest);
    }
}
