/*
 * Decodes one sample of PGS subtitle data into a subtitle holding bitmap cues. decode loads the
 * bytes, replaces them with inflated data when the zlib check passes, then reads segments one
 * after another. Palette, bitmap and identifier segments fill a shared PgsState, and an end
 * segment turns that state into a Cue and resets it. State is also reset at the start of each
 * decode, so every call starts from empty state. All cues found are returned together in one
 * PgsSubtitle.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import media.MediaUtil;
import media.ParsableByteArray;

import text.Cue;
import text.SimpleSubtitleDecoder;
import text.Subtitle;

/** A {@link SimpleSubtitleDecoder} for PGS subtitles. */
public final class PgsDecoder extends SimpleSubtitleDecoder {

  private final ParsableByteArray rawBuffer;
  private final ParsableByteArray inflatedBuffer;
  private final PgsState state;

  /**
   * Created on the first compressed input and reused by later decode calls.
   */
  private Inflater inflater;

  public PgsDecoder() {
    super("PgsDecoder");
    rawBuffer = new ParsableByteArray();
    inflatedBuffer = new ParsableByteArray();
    state = new PgsState();
  }

  @Override
  protected Subtitle decode(byte[] data, int size, boolean reset) {
    rawBuffer.N(data, size);
    inflateZlibData(rawBuffer);
    state.reset();

    List<Cue> cues = new ArrayList<>();
    // The loop runs while a() is at least 3; each readSegment call ends by moving the buffer with
    // P, either past the segment or to f() when the segment's stated length runs beyond f().
    while (rawBuffer.a() >= 3) {
      Cue cue = readSegment(rawBuffer, state);
      if (cue != null) {
        cues.add(cue);
      }
    }
    return new PgsSubtitle(Collections.unmodifiableList(cues));
  }

  /**
   * When MediaUtil.inflate returns false, the buffer keeps its original bytes and they are parsed
   * as they are.
   */
  private void inflateZlibData(ParsableByteArray buffer) {
    if (buffer.a() <= 0 || buffer.h() != 0x78) {
      // The data doesn't contain Zlib data.
      return;
    }
    if (inflater == null) {
      inflater = new Inflater();
    }
    if (MediaUtil.inflate(buffer, inflatedBuffer, inflater)) {
      buffer.N(
          inflatedBuffer.d(),
          inflatedBuffer.f());
    }
  }

  /**
   * segmentType comes from D() and segmentLength from J(). Afterward the buffer jumps to e() plus
   * that length whatever the handler consumed, so a handler may read less than the segment. A
   * length reaching past f() ends parsing: with f() at 100, e() at 90 and length 20, the buffer
   * moves to 100 and null is returned.
   */
  private static Cue readSegment(ParsableByteArray buffer, PgsState state) {
    int limit = buffer.f();
    int segmentType = buffer.D();
    int segmentLength = buffer.J();

    int nextSegmentPosition = buffer.e() + segmentLength;
    if (nextSegmentPosition > limit) {
      buffer.P(limit);
      return null;
    }

    Cue cue = null;
    switch (segmentType) {
      case 20: // palette
        state.parsePaletteSection(buffer, segmentLength);
        break;
      case 21: // bitmap picture
        state.parseBitmapSection(buffer, segmentLength);
        break;
      case 22: // identifier
        state.parseIdentifierSection(buffer, segmentLength);
        break;
      // Returns the cue built so far, or null if the state is incomplete, and clears the state for
      // the segments that follow.
      case 128: // end
        cue = state.buildBitmap();
        state.reset();
        break;
      default:
        break;
    }

    buffer.P(nextSegmentPosition);

    return cue;
  }

  /**
   * Accumulates the palette, bitmap size and data, plane size and bitmap position across segments
   * until buildBitmap uses them.
   */
  private static final class PgsState {

    private final ParsableByteArray bitmapData;
    /**
     * 256 ARGB entries indexed by palette entry id; entries a palette segment does not list stay
     * 0.
     */
    private final int[] colors;

    private int bitmapWidth;
    private int bitmapHeight;
    private int planeWidth;
    private int planeHeight;
    private int bitmapX;
    private int bitmapY;
    private boolean colorsSet;

    public PgsState() {
      bitmapData = new ParsableByteArray();
      colors = new int[256];
    }

    /**
     * A base section, flagged by bit 0x80, gives the total data length and the bitmap size and
     * prepares bitmapData; other sections only append to it. Example: a base section of length 511
     * subtracts 4 and then 7, leaving 500 bytes to copy, capped by f() minus e() on bitmapData.
     */
    private void parseBitmapSection(ParsableByteArray buffer, int length) {
      if (length < 4) {
        return;
      }
      buffer.Q(3);
      boolean isBaseBitmap =
          (buffer.D() & 0x80) != 0; // 0x80 == 10000000.
      length -= 4;
      if (isBaseBitmap) {
        if (length < 7) {
          return; // Header is too short for object_data_length field.
        }
        int allBitmapDataLength = buffer.G();
        if (allBitmapDataLength < 4) {
          return; // Initial bytes are too short for width and height fields.
        }
        bitmapWidth = buffer.J();
        bitmapHeight = buffer.J();
        bitmapData.L(allBitmapDataLength - 4);
        length -= 7;
      }
      int position = bitmapData.e();
      int limit = bitmapData.f();
      if (position < limit && length > 0) {
        int bytesToRead = Math.min(length, limit - position);
        buffer.j(bitmapData.d(), position, bytesToRead);
        bitmapData.P(position + bytesToRead);
      }
    }

    /**
     * Needs at least 19 bytes; reads plane width and height, skips 11, then reads the bitmap x and
     * y that place the cue.
     */
    private void parseIdentifierSection(ParsableByteArray buffer, int length) {
      if (length < 19) {
        return;
      }
      planeWidth = buffer.J();
      planeHeight = buffer.J();
      buffer.Q(11);
      bitmapX = buffer.J();
      bitmapY = buffer.J();
    }

    /**
     * Accepts only lengths of 2 plus a multiple of 5, so length 12 holds 2 entries. The table is
     * cleared before filling, so any index not listed ends up as 0, which has zero alpha.
     */
    private void parsePaletteSection(ParsableByteArray buffer, int length) {
      if (length % 5 != 2) {
        return;
      }

      buffer.Q(2); // Skip palette id (1), version (1).

      Arrays.fill(colors, 0);
      int entryCount = length / 5; // Each entry has 5 bytes.
      for (int i = 0; i < entryCount; i++) {
        int index = buffer.D();
        int y = buffer.D();
        int cr = buffer.D();
        int cb = buffer.D();
        int a = buffer.D();
        // Y, Cr and Cb become R, G and B through the coefficients below, with Cr and Cb centred at
        // 128; alpha goes into the top byte.
        double yd = y;
        double crd = cr - 128;
        double cbd = cb - 128;
        colors[index] = (a << 24)
            // Also clamps the values.
            | (MediaUtil.clamp((int) (yd + (1.402 * crd)), 0, 255) << 16)
            | (MediaUtil.clamp((int) ((yd - (0.34414 * cbd)) - (0.71414 * crd)), 0, 255) << 8)
            | MediaUtil.clamp((int) (yd + (1.772 * cbd)), 0, 255);
      }
      colorsSet = true;
    }

    /**
     * Returns null until plane size, bitmap size, palette and a bitmapData with e() equal to f()
     * are all present, and also when width times height would overflow an int.
     */
    public Cue buildBitmap() {
      if (planeWidth == 0 || planeHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0
          || bitmapData.f() == 0 || bitmapData.e() != bitmapData.f() || !colorsSet) {
        return null;
      }
      if ((long) bitmapWidth * bitmapHeight > Integer.MAX_VALUE) {
        return null;
      }
      bitmapData.P(0);
      int[] argbBitmapData = new int[bitmapWidth * bitmapHeight];
      int argbBitmapDataIndex = 0;
      // Run-length decoding: a nonzero value is one pixel taken from the palette. After a zero,
      // switchBits picks the run: with bit 0x40 clear the length is its low 6 bits, with it set
      // the next value supplies the low 8 bits of a 14-bit length; bit 0x80 set takes the colour
      // from the palette, clear uses 0. For example, 0x85 draws 5 pixels of one palette colour.
      // Runs are clipped at the array end, and a switchBits of 0 writes nothing.
      while (argbBitmapDataIndex < argbBitmapData.length) {
        int colorIndex = bitmapData.D();
        if (colorIndex != 0) {
          argbBitmapData[argbBitmapDataIndex++] = colors[colorIndex];
        } else {
          int switchBits = bitmapData.D();
          if (switchBits != 0) {
            int runLength = (switchBits & 0x40) == 0 ? (switchBits & 0x3F)
                : (((switchBits & 0x3F) << 8) | bitmapData.D());
            int color = (switchBits & 0x80) == 0 ? 0 : colors[bitmapData.D()];
            int runEnd = Math.min(argbBitmapDataIndex + runLength, argbBitmapData.length);
            Arrays.fill(argbBitmapData, argbBitmapDataIndex, runEnd, color);
            argbBitmapDataIndex = runEnd;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, bitmapWidth, bitmapHeight,
          Bitmap.Config.ARGB_8888);
      // Position and size are passed as fractions of the plane: bitmapX 480 over planeWidth 1920
      // gives 0.25.
      return new Cue.Builder()
          .f(bitmap)
          .k((float) bitmapX / planeWidth)
          .l(0)
          .h((float) bitmapY / planeHeight, 0)
          .i(0)
          .n((float) bitmapWidth / planeWidth)
          .g((float) bitmapHeight / planeHeight)
          .a();
    }

    /**
     * Clears every value buildBitmap checks, so the next cue needs all of its segments again.
     */
    public void reset() {
      planeWidth = 0;
      planeHeight = 0;
      bitmapX = 0;
      bitmapY = 0;
      bitmapWidth = 0;
      bitmapHeight = 0;
      bitmapData.L(0);
      colorsSet = false;
    }

  }

}
