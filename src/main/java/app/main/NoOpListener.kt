package app.main

import android.content.DialogInterface

/** A dialog button that only closes the dialog. */
object NoOpListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
