/*
 * Downloads a video from a link into a local file on a plain background thread and reports the
 * result through an ActionCallback. It also has helpers for cache paths, file checks and building
 * a progressive media source. One shared instance is used, and its downloading flag turns away new
 * downloads while one runs.
 */
package app.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.MediaItem

class VideoCacheManager {
    private var downloading = false
    private val cacheDirName = "cache_video"

    fun isDownloading(): Boolean = downloading

    fun deleteFile(path: String, subPath: String) {
        val file = File(path, subPath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * A call made while a download is running returns at once, and its callback never fires.
     */
    fun downloadAsync(link: String, path: String, subPath: String, callback: ActionCallback) {
        if (downloading) return
        Thread { downloadFile(path, subPath, link, callback) }.start()
    }

    private fun downloadFile(path: String, subPath: String, link: String, callback: ActionCallback) {
        try {
            downloading = true
            val cacheDir = File(path, cacheDirName)
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }

            // The file sits at path plus subPath. It lands in the cache folder created above only
            // when subPath starts with that folder, as getCachePath's result does.
            val file = File(path, subPath)
            if (!file.exists()) {
                file.createNewFile()
            }

            val connection = URL(link).openConnection() as HttpURLConnection
            connection.connect()

            val outputStream = FileOutputStream(file)
            val inputStream = connection.inputStream
            val buffer = ByteArray(1024)
            var bytesRead: Int

            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }

            outputStream.close()
            downloading = false
            callback.onConfirm()
        } catch (e: IOException) {
            downloading = false
            callback.onDismiss()
        }
    }

    fun getCachePath(url: String): String {
        val hash = Md5Hasher.getInstance().md5Hex(url)
        return "/$cacheDirName/$hash"
    }

    /**
     * No separator is added: "/data" and "a.mp4" give "/dataa.mp4", while a path plus
     * getCachePath's slash-led result joins cleanly.
     */
    fun joinPath(path: String, fileName: String): String {
        return path + fileName
    }

    fun fileExists(path: String, name: String): Boolean {
        return File("$path/$name").exists()
    }

    fun createMediaSource(context: Context, uri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val factory = ProgressiveMediaSource.Factory(dataSourceFactory)
        return factory.createMediaSource(MediaItem.fromUri(uri))
    }

    companion object {
        private val instance = VideoCacheManager()

        @JvmStatic
        fun getInstance(): VideoCacheManager = instance
    }
}
