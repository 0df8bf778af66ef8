/*
 * Supplies the int arrays that custom views pass to obtainStyledAttributes, after which each view
 * reads the returned TypedArray at the positions given in the per-array notes. The arrays are
 * static and shared, so every instance of a view reads the same array. A view may only read
 * indices below its array's length: index 2 is valid for attrIdSet110 but not for attrIdSet072.
 */
package app.theme;

import jp.co.belvarix.fxdemo.R;

/**
 * Attribute sets of the app's custom views, read by index like R.styleable arrays. Each array
 * lists its attributes in the index order its view reads, which is also their ascending id order
 * (res/values/attrs.xml names them so), as obtainStyledAttributes requires.
 */
public final class ThemeAttributes {

    /**
     * The class holds only static arrays, so the private constructor keeps it from being
     * instantiated.
     */
    private ThemeAttributes() {
    }

    /** ProfileTabView: [0] string label. */
    public static final int[] profileTabViewAttrs = {R.attr.profileTabLabel};

    /** AnimationTitleView: [0] string title, [1] string Lottie URL. */
    public static final int[] attrIdSet011 = {R.attr.animationTitleText, R.attr.animationTitleUrl};

    /** QuickModeResultMedalView: [0] drawable medal, [1] string title. */
    public static final int[] attrIdSet058 = {R.attr.resultMedalDrawable, R.attr.resultMedalTitle};

    /** ImageViewScaleCropTopOrBottom: [0] string crop type, "top" or "bottom". */
    public static final int[] attrIdSet072 = {R.attr.scaleCropType};

    /** MissionStepProgressView: [0] character drawable, [1] string description, [2] string title. */
    public static final int[] attrIdSet110 = {R.attr.stepCharacter, R.attr.stepDescription, R.attr.stepTitle};

    /** StudyContentInfoBox: [0] image resource. */
    public static final int[] StudyContentInfoBox = {R.attr.infoBoxImage};
}
