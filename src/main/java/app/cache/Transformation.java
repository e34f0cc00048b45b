/*
 * Declares a Key that also transforms a Resource to a given width and height, returning a
 * Resource.
 */
package app.cache;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
