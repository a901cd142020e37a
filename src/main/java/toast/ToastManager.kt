/*
 * Forwards toast text to a replaceable toaster, which defaults to DefaultToaster.
 */
package toast

object ToastManager {
    var toaster: Toaster = DefaultToaster()

    @JvmStatic
    fun show(sequence: CharSequence?) {
        toaster.show(sequence)
    }
}
