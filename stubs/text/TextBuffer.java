// Stand-in for the string helper of android-plist-parser (not published), which the tree's copy of its
// parsers under xml/ uses: fresh builders for log tags and a stream read whole as UTF-8 text.
package text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * fromStream buffers every chunk before decoding once into content, so UTF-8 characters split
 * across reads still decode whole.
 */
public class TextBuffer {
    private final StringBuilder content = new StringBuilder();

    /** A new empty builder on each call. */
    public StringBuilder builder() {
        return new StringBuilder();
    }

    public StringBuilder content() {
        return content;
    }

    /** Reads the stream to its end as UTF-8. */
    public static TextBuffer fromStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = inputStream.read(chunk)) != -1; ) {
            bytes.write(chunk, 0, n);
        }
        TextBuffer buffer = new TextBuffer();
        buffer.content.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        return buffer;
    }
}
