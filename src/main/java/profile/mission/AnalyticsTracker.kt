/*
 * Scales the image's height to the given width and compares the result with the available height.
 */
package profile.mission

/**
 * Tells whether an image shown at the full width of its parent fits the parent's height: the
 * image is scaled to the parent width, keeping its aspect ratio, and must not be taller than the
 * parent.
 */
class AnalyticsTracker {
    fun hasEnoughSpace(width: Int, height: Int, imageWidth: Int, imageHeight: Int): Boolean {
        if (width <= 0 || imageWidth <= 0) return false
        // Widening to Long before multiplying keeps large sizes from overflowing Int; width 1080
        // with a 540x960 image gives 1920, which fits a height of 1920.
        val scaledHeight = width.toLong() * imageHeight / imageWidth
        return scaledHeight <= height
    }
}
