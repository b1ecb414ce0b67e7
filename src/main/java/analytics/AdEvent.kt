package analytics

/** What happened to an ad. */
enum class AdEvent { CLICK }
