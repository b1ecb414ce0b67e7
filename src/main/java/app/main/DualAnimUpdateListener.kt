/*
 * Copies each animated Int frame into the progress field of a MainViewModel or a
 * ProgressViewModel.
 */
package app.main

import android.animation.ValueAnimator
import app.start.ProgressViewModel

/**
 * The private constructor keeps kind matched to owner: 0 for MainViewModel, 1 for
 * ProgressViewModel.
 */
class DualAnimUpdateListener private constructor(
    private val kind: Int,
    private val owner: Any,
) : ValueAnimator.AnimatorUpdateListener {

    constructor(vm: MainViewModel) : this(0, vm)

    constructor(vm: ProgressViewModel) : this(1, vm)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (owner as MainViewModel).progress.set(animation.animatedValue as Int)
            else -> (owner as ProgressViewModel).progress.set(animation.animatedValue as Int)
        }
    }
}
