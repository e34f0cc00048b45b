package responses

/**
 * The success value handed to app.callback.ResultCallback.onSuccess. Nothing in the app builds one
 * or reads from it, so it carries no members.
 */
class ApiResponse
