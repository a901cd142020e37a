/*
 * Shows a piece of text to the user; it can be given as a lambda.
 */
package toast

fun interface Toaster {
    fun show(sequence: CharSequence?)
}
