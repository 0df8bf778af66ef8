/*
 * Image view that scales its drawable to cover the padded view area and keeps one vertical end of
 * the image. The end is chosen by a crop position read from XML or set through setCropType.
 * updateMatrix computes a source rectangle in drawable pixels and maps it onto the view through
 * the image matrix; it runs from setFrame and from onLayout. The nested enum maps attribute
 * strings to positions through a static map and falls back to TOP.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.theme.ThemeAttributes;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class ImageViewScaleCropTopOrBottom extends AppCompatImageView {
    /**
     * 切り取り位置
     */
    private CropPosition cropType = CropPosition.TOP;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs 属性
     */
    public ImageViewScaleCropTopOrBottom(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttributes.attrIdSet072);

        String stringCropPosition = typedArray.getString(0);

        if (stringCropPosition == null) {
            stringCropPosition = "";
        }

        // A missing or unknown attribute value, including "", yields TOP.
        this.cropType = CropPosition.Companion.fromValue(stringCropPosition);
        typedArray.recycle();

        // The MATRIX scale type makes the view draw with the image matrix that updateMatrix sets.
        this.setScaleType(ScaleType.MATRIX);
    }

    /**
     * matrix更新
     */
    private void updateMatrix() {
        Drawable drawable = this.getDrawable();

        if (drawable == null) {
            return;
        }

        Matrix matrix = this.getImageMatrix();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int viewWidth = this.getWidth() - paddingLeft - paddingRight;
        int viewHeight = this.getHeight() - paddingTop - paddingBottom;
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float targetLength;
        float sourceLength;

        // This compares aspect ratios by cross-multiplying: a drawable wider than the view is
        // scaled by height, otherwise by width, so the image covers the view. Example: with a
        // 1000x500 view and an 800x800 drawable, 800*500 < 800*1000, so scale = 1000 / 800 = 1.25.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            targetLength = viewHeight;
            sourceLength = drawableHeight;
        } else {
            targetLength = viewWidth;
            sourceLength = drawableWidth;
        }

        float scale = targetLength / sourceLength;
        RectF rectFSrc;

        // Both source rectangles start at x = 0, so any horizontal surplus is cut from the right.
        // TOP keeps the bottom of the drawable and BOTTOM keeps the top. In the example above, TOP
        // gives (0, 400, 800, 800) and BOTTOM gives (0, 0, 800, 400).
        switch (this.cropType) {
            case TOP:
                rectFSrc = new RectF(0, (float)drawableHeight - viewHeight / scale, viewWidth / scale, drawableHeight);
            break;

            case BOTTOM:
                rectFSrc = new RectF(0f, 0f, viewWidth / scale, viewHeight / scale);
            break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        // FILL stretches the source rectangle exactly onto the view-sized destination; with the
        // ratios above, the stretch is uniform.
        matrix.setRectToRect(rectFSrc, new RectF(0f, 0f, viewWidth, viewHeight), Matrix.ScaleToFit.FILL);
        this.setImageMatrix(matrix);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // This runs before super.setFrame, so it still sees the previous size; onLayout runs it
        // again once the new size is in place.
        updateMatrix();
        return super.setFrame(l, t, r, b);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    /**
     * 切り取り位置を設定します
     *
     * @param cropType 切り取り位置
     */
    public final void setCropType(CropPosition cropType) {
        // The matrix is not rebuilt here; the new position takes effect at the next setFrame or
        // onLayout.
        this.cropType = cropType;
    }

    /**
     * 切り取り位置の列挙体
     */
    public enum CropPosition {
        TOP("top"),
        BOTTOM("bottom");

        private final String value;

        CropPosition(String value) {
            this.value = value;
        }

        public static final class CropPositionCompanion {

            private CropPositionCompanion() {
            }

            /**
             * The string is looked up in the value map, and any string not in the map gives TOP.
             */
            public final ImageViewScaleCropTopOrBottom.CropPosition fromValue(String value) {
                ImageViewScaleCropTopOrBottom.CropPosition cropPosition = (ImageViewScaleCropTopOrBottom.CropPosition) ImageViewScaleCropTopOrBottom.CropPosition.getValueMap().get(value);
                return cropPosition == null ? ImageViewScaleCropTopOrBottom.CropPosition.TOP : cropPosition;
            }

        }

        public static final CropPositionCompanion Companion = new CropPositionCompanion();

        private static final Map<String, ImageViewScaleCropTopOrBottom.CropPosition> map;

         public static final Map getValueMap() {
            return map;
         }

        static {
            CropPosition[] mapCropPosition = ImageViewScaleCropTopOrBottom.CropPosition.values();
            // The capacity comes from mapCapacity for the enum's entries and is never below 16.
            LinkedHashMap<String, CropPosition> linkedHashMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(mapCropPosition.length), 16));

            for(CropPosition cropPosition : mapCropPosition) {
                linkedHashMap.put(cropPosition.value, cropPosition);
            }

            map = linkedHashMap;
        }
    }
}
