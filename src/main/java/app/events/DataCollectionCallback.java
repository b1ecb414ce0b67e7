package app.events;

/** Listener handed to DataCollectionPrefs and kept there; it declares no methods. */
public interface DataCollectionCallback {
}
