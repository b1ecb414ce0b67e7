package app.web

import androidx.databinding.ObservableField
import app.base.ActionViewModel

/** The web page screen: the page's address. */
class WebViewModel : ActionViewModel() {
    @JvmField val url = ObservableField("")
}
