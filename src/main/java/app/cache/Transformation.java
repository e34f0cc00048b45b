package app.cache;

import android.content.Context;

import u5.w_2;

public interface Transformation<T> extends Key {
    /**
     * Produces a resource for outWidth by outHeight. Being a Key, it also contributes to cache
     * identity.
     */
    w_2<T> transform(Context context, w_2<T> resource, int outWidth, int outHeight);
}
