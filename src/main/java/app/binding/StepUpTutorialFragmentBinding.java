package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import jp.co.belvarix.fxdemo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.fragment_step_up_tutorial} XML layout.
 */
public final class StepUpTutorialFragmentBinding {

    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * The {@code R.id.pageIndicatorView} view.
     */
    public final PageIndicatorView pageIndicator;

    /**
     * The {@code R.id.viewClickToClose} view.
     */
    public final View clickToCloseArea;

    /**
     * The {@code R.id.viewPagerStepUpTutorial} view.
     */
    public final ViewPager tutorialPager;

    /**
     * The {@code R.id.viewTutorialImagePlaceholder} view.
     */
    public final View tutorialImagePlaceholder;

    private StepUpTutorialFragmentBinding(ConstraintLayout root, PageIndicatorView pageIndicator,
                                          View clickToCloseArea, ViewPager tutorialPager,
                                          View tutorialImagePlaceholder) {
        this.root = root;
        this.pageIndicator = pageIndicator;
        this.clickToCloseArea = clickToCloseArea;
        this.tutorialPager = tutorialPager;
        this.tutorialImagePlaceholder = tutorialImagePlaceholder;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Gets a new view binding instance from a root view.
     *
     * @param view The root view.
     *
     * @return The new binding instance.
     */
    public static StepUpTutorialFragmentBinding bind(View view) {
        // Holds the ID being looked up, so a failed lookup can report which view was missing.
        int id;
        // Lookups stop at the first null; only that ID appears in the exception.
        missingId: {
            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.viewClickToClose;
            // Plain View, so no cast is made and any view type under this ID is accepted.
            View clickToCloseArea = ViewBindings.findChildViewById(view, id);
            if (clickToCloseArea == null) {
                break missingId;
            }

            id = R.id.viewPagerStepUpTutorial;
            ViewPager tutorialPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (tutorialPager == null) {
                break missingId;
            }

            id = R.id.viewTutorialImagePlaceholder;
            View tutorialImagePlaceholder = ViewBindings.findChildViewById(view, id);
            if (tutorialImagePlaceholder == null) {
                break missingId;
            }

            // Reached only when all four views were found, so every field is non-null.
            return new StepUpTutorialFragmentBinding((ConstraintLayout) view, pageIndicator,
                    clickToCloseArea, tutorialPager, tutorialImagePlaceholder);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new view binding instance from the {@code R.layout.fragment_step_up_tutorial} layout
     * resource for a parent view.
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
    public static StepUpTutorialFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated unattached so the inflated root, not the parent, is returned; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_step_up_tutorial, parent, false);
        if (attachToParent) {
            // Attached before bind, so a bind failure still leaves the root in the parent; a null
            // parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
