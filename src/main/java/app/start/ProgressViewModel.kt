package app.start

import androidx.databinding.ObservableInt
import app.base.ActionViewModel

/** A screen with a progress bar (0-100). */
open class ProgressViewModel : ActionViewModel() {
    @JvmField val progress = ObservableInt(0)
}
