/*
 * Shows the FAQ-and-contact screen and routes its buttons. onCreate injects the mailer and
 * navigator. onCreateView then inflates the binding, wires the listeners in initView, and
 * registers a one-shot layout listener that may re-pin the character image once window positions
 * are known. The two FAQ buttons open a ProfileFaqFragment through the navigator, each with a
 * different asset JSON file name. The inquiry button sends a BUG_REPORT mail, and the back image
 * pops the parent fragment manager. Every read of binding or an injected field throws if that
 * field is still null.
 */
package jp.co.belvarix.fxdemo.screen.profile.faq_and_contact;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.ProfileFaqAndContactBinding;

import app.extensions.ViewKt;

import feedback.FeedbackMailer;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.InjectableFragment;

public final class ContactFragment extends InjectableFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView and read by initView, the layout listener and onCreateView itself; each
     * read goes through a null check that throws, so none of them may run before inflation.
     */
    private ProfileFaqAndContactBinding binding;
    /**
     * Public so it can be assigned from outside; the code here reads it only through
     * getSendEmailUseCase, which throws while it is null.
     */
    public FeedbackMailer sendEmailUseCase;

    public QuickModeNavigator screenNavigator;

    /**
     * The check waits for the first global layout, because window rectangles of the button and
     * image are not final until the views have been measured and placed.
     */
    private void adjustCharacterPosition() {
        ProfileFaqAndContactBinding profileFaqAndContactBinding = this.binding;
        if (profileFaqAndContactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileFaqAndContactBinding = null;
        }
        profileFaqAndContactBinding.characterImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ProfileFaqAndContactBinding binding = ContactFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // The listener is removed first so the check runs once; applyTo below requests
                // another layout pass, which would otherwise call this listener again.
                binding.characterImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding = ContactFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                Button button = binding.sendInquiryButton;
                Intrinsics.checkNotNullExpressionValue(button, "binding.sendInquiryButton");
                Rect buttonPos = ViewKt.getViewRectInWindow(button);
                ProfileFaqAndContactBinding binding2 = ContactFragment.this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                ImageView imageView = binding2.characterImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.characterImage");
                Rect imagePos = ViewKt.getViewRectInWindow(imageView);
                // Not enough room below the button: pin the character's bottom to the anchor view
                if (!((imagePos.bottom - buttonPos.bottom >= imagePos.height()))) {
                    // Example: image top 900 and bottom 1100 (height 200) with button bottom 800
                    // gives 300 >= 200, so the layout stays. With button bottom 950 the gap is 150
                    // < 200, so this branch re-pins the image.
                    ConstraintSet set = new ConstraintSet();
                    ProfileFaqAndContactBinding binding3 = ContactFragment.this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    // The set copies the current constraints of contentLayout, so only the bottom
                    // edge changes.
                    set.clone(binding3.contentLayout);

                    ProfileFaqAndContactBinding binding4 = ContactFragment.this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    int id = binding4.characterImage.getId();
                    ProfileFaqAndContactBinding binding5 = ContactFragment.this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
                    }
                    // Side 4 is BOTTOM in ConstraintSet, so the image's bottom is tied to the
                    // bottom of characterPositionForSmallScreen.
                    set.connect(id, 4, binding5.characterPositionForSmallScreen.getId(), 4);

                    ProfileFaqAndContactBinding binding6 = ContactFragment.this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding6 = null;
                    }
                    // applyTo writes the cloned constraints, including the new bottom link, back
                    // onto contentLayout and triggers a new layout.
                    set.applyTo(binding6.contentLayout);
                }
            }
        });
    }

    /**
     * Removes the top entry of the parent fragment manager's back stack synchronously instead of
     * scheduling it.
     */
    private static final void onBackClick(ContactFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getParentFragmentManager().popBackStackImmediate();
    }

    /**
     * Opens a FAQ page through the navigator; the second argument is the asset path that
     * ProfileFaqFragment reads and parses in onCreateView.
     */
    private static final void onFaqAppClick(ContactFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        QuickModeNavigator screenNavigator = this$0.getScreenNavigator();
        ProfileFaqFragment.Companion companion = ProfileFaqFragment.Companion;
        String string = this$0.getString(R.string.profile_faq_and_contact_app_faq);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profi…_faq_and_contact_app_faq)");
        screenNavigator.replaceFragment(companion.newInstance(string, "questions_about_fxnavi.json"));
    }

    /**
     * Same flow as onFaqAppClick, but passes the account-opening asset file name.
     */
    private static final void onFaqAccountClick(ContactFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        QuickModeNavigator screenNavigator = this$0.getScreenNavigator();
        ProfileFaqFragment.Companion companion = ProfileFaqFragment.Companion;
        String string = this$0.getString(R.string.profile_faq_and_contact_app_faq);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profi…_faq_and_contact_app_faq)");
        screenNavigator.replaceFragment(companion.newInstance(string, "questions_about_opening_an_account.json"));
    }

    /**
     * Sends the BUG_REPORT email type; initView attaches this handler to sendInquiryButton.
     */
    private static final void onBugReportClick(ContactFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSendEmailUseCase().send(FeedbackMailer.EmailType.BUG_REPORT);
    }

    /**
     * Each listener line re-reads binding through the throwing null check; in the last block bs is
     * assigned only when binding is set, so the final listener line is reached only then.
     */
    private void initView() {
        ProfileFaqAndContactBinding profileFaqAndContactBinding = this.binding;
        ProfileFaqAndContactBinding bs = null;
        if (profileFaqAndContactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileFaqAndContactBinding = null;
        }
        profileFaqAndContactBinding.faqBackImage.setOnClickListener(view -> onBackClick(this, view));

        profileFaqAndContactBinding = this.binding;
        if (profileFaqAndContactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileFaqAndContactBinding = null;
        }
        profileFaqAndContactBinding.appFaqButton.setOnClickListener(view -> onFaqAppClick(this, view));

        profileFaqAndContactBinding = this.binding;
        if (profileFaqAndContactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileFaqAndContactBinding = null;
        }
        profileFaqAndContactBinding.openAccountFaqButton.setOnClickListener(view -> onFaqAccountClick(this, view));

        profileFaqAndContactBinding = this.binding;
        if (profileFaqAndContactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bs = profileFaqAndContactBinding;
        }


        bs.sendInquiryButton.setOnClickListener(view -> onBugReportClick(this, view));
    }

    /**
     * Returns the injected mailer, or throws an uninitialized-property exception while the field
     * is still null.
     */
    public final FeedbackMailer getSendEmailUseCase() {
        FeedbackMailer sendEmailUseCase = this.sendEmailUseCase;
        if (sendEmailUseCase != null) {
            return sendEmailUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sendEmailUseCase");
        return null;
    }

    /**
     * Returns the injected navigator, or throws while the field is still null; all three
     * navigation handlers except back rely on it.
     */
    public final QuickModeNavigator getScreenNavigator() {
        QuickModeNavigator quickModeNavigator = screenNavigator;
        if (quickModeNavigator != null) {
            return quickModeNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view or listener exists, so later clicks can use the getters
        // without hitting their throw.
        getPresentationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        ProfileFaqAndContactBinding inflate = ProfileFaqAndContactBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        // binding is stored before these calls because both of them read it.
        initView();
        adjustCharacterPosition();
        ProfileFaqAndContactBinding profileFaqAndContactBinding = this.binding;
        if (profileFaqAndContactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            profileFaqAndContactBinding = null;
        }

        ConstraintLayout b = profileFaqAndContactBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(b, "binding.root");
        return b;
    }


    /**
     * Holds the factory; the public marker constructor delegates to the private one and builds the
     * static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Creates a fragment with no arguments, since ContactFragment reads none.
         */
        public static final ContactFragment newInstance() {
            return new ContactFragment();
        }
    }

}
