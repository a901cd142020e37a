// Stand-in for the maker's view library: what a CommonDialog shows.
package com.ch999.lib.view.dialog.uiconfigurable

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

open class DialogUIConfig {
    internal var layoutRes = 0
    internal var title: CharSequence? = null
    internal var width = WRAP_CONTENT
    internal var height = WRAP_CONTENT

    fun setLayoutRes(layoutRes: Int) { this.layoutRes = layoutRes }

    fun setTitle(title: CharSequence?) { this.title = title }

    fun setDialogSize(context: Context, width: Int = context.resources.displayMetrics.widthPixels, height: Int = WRAP_CONTENT) {
        this.width = width
        this.height = height
    }

    open fun bindDialog(dialog: Dialog?) {}
}
