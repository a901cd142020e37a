/*
 * Describes one attached file with image or video paths, type and duration.
 */
package com.ch999.jiujibase.data

class FilesBean {
    var id: String? = null
    var image: String? = null
    var video: String? = null
    var type = 0
    var duration = 0
}
