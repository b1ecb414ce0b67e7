package app.base

/** The ad that AdManager and MasterAd hold is the loaders' AdProvider. */
typealias BaseAd = manager.AdProvider
