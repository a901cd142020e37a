// Stand-in for the maker's utility library: shows a picture from a file path or URL.
package com.scorpio.mylib.utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

object ImageLoader {
    /** A file is read at once; a URL is fetched off the main thread. */
    @JvmStatic
    fun loadImage(path: String?, imageView: ImageView) {
        if (path.isNullOrEmpty()) return
        if (!path.contains("://")) return imageView.setImageBitmap(BitmapFactory.decodeFile(path))
        thread {
            runCatching { URL(path).openStream().use(BitmapFactory::decodeStream) }
                .onSuccess { imageView.post { imageView.setImageBitmap(it) } }
        }
    }
}
