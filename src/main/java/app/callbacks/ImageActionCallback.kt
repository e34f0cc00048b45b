package app.callbacks

/**
 * Actions of the image viewer's page buttons: delete, save, share and back.
 */
interface ImageActionCallback {
    fun deleteImage(pos: Int)

    fun saveImage()

    fun shareImage(pos: Int)

    fun onBack()
}
