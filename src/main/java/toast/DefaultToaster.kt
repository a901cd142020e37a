/*
 * Toaster that shows text as a short platform toast through the application context.
 */
package toast

import android.widget.Toast
import com.blankj.utilcode.util.Utils

class DefaultToaster : Toaster {
    override fun show(sequence: CharSequence?) { Toast.makeText(Utils.getApp(), sequence, Toast.LENGTH_SHORT).show() }
}
