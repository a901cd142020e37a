// Stand-in for the maker's utility library: loads a picture from a path or URL.
package com.scorpio.mylib.utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

object ImageLoader {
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
