/*
 * Test helpers pump Robolectric's main looper until a condition holds and lay out a RecyclerView
 * for an adapter.
 */
package testing

import android.os.Looper
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drains queued main-looper tasks between checks and sleeps 5 ms so other threads can post; throws
 * IllegalStateException after 5 seconds.
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

fun showList(adapter: RecyclerView.Adapter<*>) = RecyclerView(RuntimeEnvironment.getApplication()).apply {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(8000, EXACTLY))
    layout(0, 0, 1080, 8000)
}
