package events

/** What a screen does with the event and action codes of its view model. */
interface ActivityCallbacks {
    fun onEvent(event: Int)

    /** Screen-specific setup; by default a screen needs none. */
    fun configure(builder: Any) {}
}
