// Stand-in for the KProgressHUD library (not served): a small dialog with the spinner drawable of
// SpinnerResource, shown and dismissed for real.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

class KProgressHUD private constructor(context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private val spinner = ImageView(context).apply { setImageResource(SpinnerResource.kprogresshud_spinner) }
    private val dialog = Dialog(context).apply { setContentView(spinner) }

    fun setStyle(style: Style) = this
    fun setCancellable(cancellable: Boolean) = apply { dialog.setCancelable(cancellable) }
    /**
     * Ignored here, while the real HUD changes its spinner's speed.
     */
    fun setAnimationSpeed(animationSpeed: Int) = this
    fun setDimAmount(dimAmount: Float) = apply { dialog.window!!.setDimAmount(dimAmount) }
    fun setWindowColor(windowColor: Int) = apply { spinner.setBackgroundColor(windowColor) }
    fun show() = apply { dialog.show() }
    fun dismiss() = dialog.dismiss()

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }
}
