package errors

/**
 * The failure handed to app.callback.ResultCallback.onFailure. Nothing in the app builds one or
 * reads from it, so it carries no members.
 */
class ApiError
