/*
 * Called as a function, it returns an asset's whole text or null. Only IOException is caught;
 * other exceptions still reach the caller.
 */
package feedback

import android.content.Context
import java.io.IOException

/**
 * Reads a JSON file from the app's assets as UTF-8 text. A file that cannot be opened or read
 * gives null.
 */
class LoadJsonFromAssetsUseCase(private val context: Context) {

    operator fun invoke(fileName: String): String? {
        return try {
            // use closes the reader even when readText throws.
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            null
        }
    }
}
