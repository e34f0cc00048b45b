/*
 * Click callbacks; DebouncedClickListener calls only onPrimaryClick, never onSecondaryClick.
 */
package app.clicks2

import android.view.View

interface ClickCallback {
    fun onPrimaryClick(view: View)
    fun onSecondaryClick(view: View)
}
