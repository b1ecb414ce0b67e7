package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ActionViewModel
import events.ActivityCallbacks

/**
 * A screen bound to its layout: it inflates getLayoutId() through DataBindingUtil, hands the view
 * model's event and action codes to onEvent, then calls initViews.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity(), ActivityCallbacks {
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): ActionViewModel

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        getViewModel().event.observe(this) { onEvent(it) }
        getViewModel().action.observe(this) { onEvent(it) }
        initViews()
    }
}
