package app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Drops the view model's finished animator, so nothing later cancels a done animation. */
class AnimatorEndListener(private val vm: MainViewModel) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (vm.animator === animation) vm.animator = null
    }
}
