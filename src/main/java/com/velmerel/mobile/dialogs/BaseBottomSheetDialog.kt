/*
 * Provides a bottom-sheet dialog base. Subclasses supply a layout resource and a setup hook:
 * onCreateView inflates the layout, then onViewCreated passes that view to initUI. When the dialog
 * is created and dismissed, the target fragment is told through DialogStateListener if it
 * implements it, so a host can track whether a sheet is showing.
 */
package com.velmerel.mobile.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velmerel.mobile.R

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    interface DialogStateListener {
        fun onBottomDialogOpen(dialog: BaseBottomSheetDialog)
        fun onBottomDialogDismiss(dialog: BaseBottomSheetDialog)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initUI(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, because the dialog
        // is built with the theme set here.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
        if(targetFragment is DialogStateListener) {
            (targetFragment as DialogStateListener).onBottomDialogOpen(this)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if(targetFragment is DialogStateListener) {
            (targetFragment as DialogStateListener).onBottomDialogDismiss(this)
        }
        super.onDismiss(dialog)
    }
}
