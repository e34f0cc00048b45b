package app.callback

import errors.ApiError
import responses.ApiResponse

// Callback for handling the result
interface ResultCallback {
    /**
     * Called with the response on success; onFailure receives the error instead.
     */
    fun onSuccess(response: ApiResponse)
    fun onFailure(error: ApiError)
}
