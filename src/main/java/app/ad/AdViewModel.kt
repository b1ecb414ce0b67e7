package app.ad

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.ActionViewModel

/** The result screen: its title and icon. */
class AdViewModel : ActionViewModel() {
    @JvmField val title = ObservableField("")
    @JvmField val icon = ObservableInt(0)
}
