package app.result

/** How a shown ad ended up. */
enum class AdResult { SHOW, DISMISS, FAILED }
