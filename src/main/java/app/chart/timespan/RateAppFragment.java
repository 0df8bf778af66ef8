/*
 * Screen that inflates an upgrade-app layout through view binding and, when its close button is
 * tapped, sends the user to this app's store listing. onCreateView stores the binding first and
 * only then calls setupOnClickListener, which reads that stored field. openAppStore tries a
 * market: link and falls back to the web store page when no activity can handle it. Instances come
 * from the static create method, which delegates to the Companion object.
 */
package app.chart.timespan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FragmentUpgradeAppBinding;
import app.ui.InjectableFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppFragment extends InjectableFragment {

    /**
     * The public constructor taking a DefaultConstructorMarker just delegates to the private
     * no-argument one, so the marker is ignored and null is accepted.
     */
    public static final RateAppCompanion Companion = new RateAppCompanion(null);

    private FragmentUpgradeAppBinding binding;

    private final void setupOnClickListener() {
        FragmentUpgradeAppBinding currentBinding = this.binding;
        // Throws UninitializedPropertyAccessException when binding has not been set, so this
        // method must run only after onCreateView assigns it.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        RateAppFragment fragment = this;
        // The lambda captures the fragment; onCloseClicked checks that it is non-null and then
        // opens the store.
        currentBinding.btnClose.setOnClickListener(view -> onCloseClicked(fragment, view));
    }

    public static final RateAppFragment create() {
        return Companion.create();
    }

    private final void openAppStore() {
        // Uses the running app's own package name, so the listing opened is always this app's.
        String appPackageName = this.requireContext().getPackageName();

        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(0x10000000);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            this.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // Reached only when nothing accepts the market: URI; the same package name goes into
            // the web store URL instead.
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private static final void onCloseClicked(RateAppFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openAppStore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentUpgradeAppBinding binding = FragmentUpgradeAppBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Assigned before setupOnClickListener because that method reads this.binding, not the
        // local variable.
        this.binding = binding;
        this.setupOnClickListener();
        FragmentUpgradeAppBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        return currentBinding.getRoot();
    }

    public static final class RateAppCompanion {
        public RateAppCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private RateAppCompanion() {
        }

        public final RateAppFragment create() {
            return new RateAppFragment();
        }
    }
}
