/*
 * Supplies a static member-injection setter that writes the given QuickModeViewModelFactory
 * straight into the dialog's viewModelFactory field.
 */
package app.dialog2;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

public abstract class FragmentInjectorBase implements MembersInjector {

    public static void setInjector(QuickModeRankingDialog dialog, QuickModeViewModelFactory factory) {
        dialog.viewModelFactory = factory;
    }
}
