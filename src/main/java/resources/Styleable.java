/*
 * Holds only static attribute-id arrays, and the private constructor prevents instances; each
 * array's element order is the index its view reads values by.
 */
package resources;

import jp.co.belvarix.fxdemo.R;

/**
 * Attribute sets read by index like R.styleable arrays, in the index order their views read.
 */
public final class Styleable {

    private Styleable() {
    }

    /** ChartTypeSwipeableSwitchView: [0] boolean, show the line chart first. */
    public static final int[] ChartTypeSwipeableSwitchView = {R.attr.showLineChartFirst};
}
