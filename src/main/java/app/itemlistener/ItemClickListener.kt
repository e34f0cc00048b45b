/*
 * Receives an audio item that was tapped, along with its list position.
 */
package app.itemlistener

import models.AudioItem

interface ItemClickListener {
    fun onItemClick(item: AudioItem, position: Int)
}
