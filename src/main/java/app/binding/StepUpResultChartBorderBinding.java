package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.stepup.ChartHorizontalGuideLineView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.custom_view_step_up_result_chart_border} XML layout.
 */
public final class StepUpResultChartBorderBinding {

    /**
     * Root of the layout, with no getter; bind casts the given view to ConstraintLayout, so
     * another root type fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.bottomChartHorizontalGuideLine} view.
     */
    public final ChartHorizontalGuideLineView bottomChartGuideLine;

    /**
     * The {@code R.id.imgBottomChart} view.
     */
    public final ImageView bottomChartImage;

    /**
     * The {@code R.id.imgTop} view.
     */
    public final ImageView topImage;

    private StepUpResultChartBorderBinding(ConstraintLayout root,
                                           ChartHorizontalGuideLineView bottomChartGuideLine,
                                           ImageView bottomChartImage, ImageView topImage) {
        this.root = root;
        this.bottomChartGuideLine = bottomChartGuideLine;
        this.bottomChartImage = bottomChartImage;
        this.topImage = topImage;
    }

    /**
     * Gets a new view binding instance from a root view.
     *
     * @param view The root view.
     *
     * @return The new binding instance.
     */
    public static StepUpResultChartBorderBinding bind(View view) {
        // Holds the ID being looked up, so a failed lookup can report which view was missing.
        int id;
        // Three lookups in order; the first null ends the block and only that ID is reported.
        missingId: {
            id = R.id.bottomChartHorizontalGuideLine;
            // Cast to the app's own guide line view; a layout holding another type under this ID
            // fails with ClassCastException.
            ChartHorizontalGuideLineView bottomChartGuideLine =
                    (ChartHorizontalGuideLineView) ViewBindings.findChildViewById(view, id);
            if (bottomChartGuideLine == null) {
                break missingId;
            }

            id = R.id.imgBottomChart;
            ImageView bottomChartImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bottomChartImage == null) {
                break missingId;
            }

            id = R.id.imgTop;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (topImage == null) {
                break missingId;
            }

            // Reached only when all three views were found, so no field is null.
            return new StepUpResultChartBorderBinding((ConstraintLayout) view, bottomChartGuideLine,
                    bottomChartImage, topImage);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.custom_view_step_up_result_chart_border}
     * layout resource for a parent view.
     * <p>
     * The resource will be inflated, as a child view, and added to the parent, if {@code attachToParent}
     * is {@code true}.
     *
     * @param inflater The inflater used to inflate the resource.
     * @param parent The parent view to optionally attach the inflated layout to.
     * @param attachToParent {@code true} to attach the inflated layout to the parent view, otherwise
     *     {@code false}.
     *
     * @return The new inflated binding instance.
     */
    public static StepUpResultChartBorderBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflated root is returned; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.custom_view_step_up_result_chart_border, parent, false);
        if (attachToParent) {
            // Attached before bind, so a bind failure still leaves the root in the parent; a null
            // parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
