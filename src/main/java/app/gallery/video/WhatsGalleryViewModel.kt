/*
 * Declares an empty ViewModel that holds no state and adds no methods.
 */
package app.gallery.video

import androidx.lifecycle.ViewModel

class WhatsGalleryViewModel : ViewModel()
