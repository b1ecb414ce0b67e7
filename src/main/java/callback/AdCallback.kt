package callback

/** The result of one ad load. */
interface AdCallback {
    fun onLoaded()

    fun onError(message: String?)
}
