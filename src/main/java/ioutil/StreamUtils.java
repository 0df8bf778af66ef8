/*
 * Copies characters from a Reader to a Writer in buffer-sized chunks and reads a whole Reader into
 * a String through the default-size path.
 */
package ioutil;

import checks.Intrinsics;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class StreamUtils {
    public static final long copyTo(Reader receiver, Writer out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        char[] buf = new char[bufferSize];
        long charsCopied = 0L;

        // Stops when read returns -1. The running total is a long, so the count does not overflow
        // past Integer.MAX_VALUE characters.
        for(int chars = receiver.read(buf); chars >= 0; chars = receiver.read(buf)) {
            out.write(buf, 0, chars);
            charsCopied += (long)chars;
        }

        return charsCopied;
    }

    // Uses the default buffer size 8192 when bit 2 of defaultsMask is set
    public static long copyToDefault(Reader receiver, Writer out, int bufferSize, int defaultsMask, Object unused) throws IOException {
        if ((defaultsMask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyTo(receiver, out, bufferSize);
    }

    public static final String readText(Reader receiver) throws IOException {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        StringWriter buffer = new StringWriter();
        // Mask 2 makes the buffer size argument 0 be replaced by 8192 before copying.
        copyToDefault(receiver, buffer, 0, 2, null);

        String text = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        return text;
    }


}
