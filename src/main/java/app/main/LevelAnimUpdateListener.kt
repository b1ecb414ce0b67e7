/*
 * Copies each animated Int frame into MainViewModel.progress, so the animator must produce Int
 * values.
 */
package app.main

import android.animation.ValueAnimator

class LevelAnimUpdateListener(private val vm: MainViewModel) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        vm.progress.set(animation.animatedValue as Int)
    }
}
