/*
 * Runs the launch sequence. initViews animates the progress from 0 to 100 over timeoutMillis,
 * observes the view model's result and starts startCoroutine, whose posted code picks the next
 * step. Code 101 shows the start ad in a new coroutine. Code 1 opens the main screen unless one is
 * already alive, then finishes.
 */
package com.obnotec.freefast.proxy.modules.start

import androidx.lifecycle.ViewModelProvider
import android.animation.ValueAnimator
import android.content.Intent
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.activities.ActivityTracker
import app.main.DualAnimUpdateListener
import app.start.StartViewModel
import app.start.showAd
import app.start.startCoroutine
import app.ui.binding.LoadingBinding
import base.BaseActivity
import com.obnotec.freefast.proxy.R
import com.obnotec.freefast.proxy.modules.main.MainActivity
import kotlinx.coroutines.launch

/**
 * The launcher screen: the progress bar runs while the start ad loads (at most timeoutMillis),
 * the ad is shown if it loaded, then the main screen opens (or the screen beneath comes back).
 */
class StartUpActivity : BaseActivity<LoadingBinding>() {
    private val vm by lazy { ViewModelProvider(this)[StartViewModel::class.java] }

    override fun getLayoutId() = R.layout.activity_start

    override fun getViewModel() = vm

    override fun initViews() {
        binding.setViewModel(vm)
        ValueAnimator.ofInt(0, 100).apply {
            duration = vm.timeoutMillis
            interpolator = LinearInterpolator()
            addUpdateListener(DualAnimUpdateListener(vm))
            start()
        }
        // result is a third source besides event and action, which BaseActivity already routes to
        // onEvent; all three share the code switch below.
        vm.result.observe(this) { onEvent(it) }
        lifecycleScope.launch { startCoroutine(vm) }
    }

    override fun onEvent(event: Int) {
        when (event) {
            // showAd suspends, so it runs in lifecycleScope, which cancels it when this screen is
            // destroyed.
            101 -> lifecycleScope.launch { showAd(this@StartUpActivity, vm) }
            1 -> {
                // The scan holds the list's monitor while it reads the whole list.
                val mainOpen = synchronized(ActivityTracker.aliveActivities) {
                    ActivityTracker.aliveActivities.any { it is MainActivity }
                }
                // When a MainActivity is alive, only finishing brings it back, so a second one is
                // not stacked.
                if (!mainOpen) startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
