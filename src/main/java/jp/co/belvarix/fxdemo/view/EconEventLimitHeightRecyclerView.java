/*
 * RecyclerView whose height is capped at 300 dp. onMeasure ignores the incoming height spec and
 * passes an AT_MOST spec of 300 dp, converted to pixels by DeviceInfo, so the list can be shorter
 * than that but not taller.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceInfo;

public class EconEventLimitHeightRecyclerView extends RecyclerView {
    public EconEventLimitHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        int pXHeight = deviceInfo.dpToPx(300);
        super.onMeasure(
                widthSpec,
                MeasureSpec.makeMeasureSpec(pXHeight, MeasureSpec.AT_MOST));
    }
}
