/*
 * Holds one empty SparseArray, created per instance and typed only as Object.
 */
package app.ui.binding;

import android.util.SparseArray;

public final class SparseArrayHolder {
    public final Object sparseArray = new SparseArray<>();
}
