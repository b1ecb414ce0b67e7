package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A screen's view model: clicks post their code to event, the model's own results to action. The
 * screen's BaseActivity hands both to onEvent.
 */
open class ActionViewModel : ViewModel() {
    @JvmField val event = MutableLiveData<Int>()
    @JvmField val action = MutableLiveData<Int>()
}
