// Stand-in for the maker's view library: a dialog built from a DialogUIConfig.
package com.ch999.lib.view.dialog.common

import android.app.Dialog
import android.content.Context
import com.ch999.lib.view.dialog.uiconfigurable.DialogUIConfig

class CommonDialog(context: Context, config: DialogUIConfig) : Dialog(context) {
    init {
        setContentView(config.layoutRes)
        setTitle(config.title)
        window?.setLayout(config.width, config.height)
        config.bindDialog(this)
    }
}
