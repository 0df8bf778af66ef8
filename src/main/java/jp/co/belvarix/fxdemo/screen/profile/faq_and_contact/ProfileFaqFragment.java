/*
 * Shows one FAQ page: a title and a list of question-answer items parsed from a JSON asset.
 * newInstance stores the title and the asset path in the arguments. onCreate injects dependencies
 * and copies both values into fields. onCreateView inflates the view, sets up the RecyclerView
 * with the lazily created adapter, then reads, parses and converts the asset and submits the
 * result. The adapter lives in a Lazy field of the fragment instance, so it survives view
 * re-creation. Back navigation goes through the injected navigator.
 */
package jp.co.belvarix.fxdemo.screen.profile.faq_and_contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.binding.ProfileFaqBinding;

import faq.QuestionAnswerAdapter;

import feedback.LoadJsonFromAssetsUseCase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.screen.profile.data.QuestionAnswer;
import jp.co.belvarix.fxdemo.screen.profile.data.QuestionAnswerDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.ui.InjectableFragment;

public final class ProfileFaqFragment extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Created on the first getAdapter call and then reused, so a recreated view attaches the same
     * adapter and its current list.
     */
    private final Lazy adapter = LazyKt.lazy(QuestionAnswerAdapter::new);

    private ProfileFaqBinding binding;
    /**
     * pageTitle and jsonFileName are filled from the arguments in onCreate and must be set before
     * onCreateView reads them.
     */
    private String pageTitle;
    private String jsonFileName;
    public LoadJsonFromAssetsUseCase loadJsonFromAssetsUseCase;

    public QuickModeNavigator screenNavigator;

    /**
     * Sets the title, a vertical LinearLayoutManager and the adapter; setHasFixedSize tells
     * RecyclerView that adapter changes do not resize the RecyclerView itself.
     */
    private void initView() {
        ProfileFaqBinding bs = binding;
        if (bs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bs = null;
        }
        String title = pageTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageTitle");
            title = null;
        }
        bs.faqTitle.setText(title);
        bs = binding;
        if (bs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bs = null;
        }
        bs.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        bs = binding;
        if (bs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bs = null;
        }
        bs.recyclerView.setHasFixedSize(true);
        bs = binding;
        if (bs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bs = null;
        }
        bs.recyclerView.setAdapter(getAdapter());

        bs = binding;
        if (bs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bs = null;
        }
        bs.faqBackImage.setOnClickListener(view -> onBackClick(this, view));
    }

    private QuestionAnswerAdapter getAdapter() {
        return (QuestionAnswerAdapter) adapter.getValue();
    }

    /**
     * Back goes through the navigator's popBackStack, unlike ContactFragment, which pops the
     * parent fragment manager directly.
     */
    private static final void onBackClick(ProfileFaqFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getScreenNavigator().popBackStack();
    }

    public final QuickModeNavigator getScreenNavigator() {
        QuickModeNavigator quickModeNavigator = screenNavigator;
        if (quickModeNavigator != null) return quickModeNavigator;
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
        // A missing key yields the empty default instead of null, so both fields are non-null
        // after onCreate; requireArguments throws if no arguments were set, as when newInstance is
        // bypassed.
        String string = requireArguments().getString("PAGE_TITLE" , "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(PAGE_TITLE, \"\")");
        pageTitle = string;
        string = requireArguments().getString("JSON_FILE_PATH" , "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(JSON_FILE_NAME, \"\")");
        jsonFileName = string;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ProfileFaqBinding inflate = ProfileFaqBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        initView();

        // The result is discarded; the call only throws if loadJsonFromAssetsUseCase was never
        // injected, and the asset is read inline below.
        getLoadJsonFromAssetsUseCase();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String str = jsonFileName;
        ProfileFaqBinding bs = null;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jsonFileName");
            str = null;
        }

        // Read the asset as text; any I/O failure yields no JSON
        String json;
        try {
            // assets.open resolves the name relative to the assets folder, for example
            // questions_about_fxnavi.json passed by ContactFragment.
            InputStream stream = context.getAssets().open(str);
            Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(fileName)");
            // The asset is decoded as UTF-8 and read through an 8192-character
            // buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
            // If reading fails, closeFinally closes the reader, attaches any close failure as
            // suppressed, and the original error is rethrown; on success the reader is closed
            // normally.
            try {
                json = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            CloseableKt.closeFinally(reader, null);
        } catch (IOException e) {
            // Only IOException is mapped to null; a missing or unreadable asset then leaves the
            // adapter's list untouched.
            json = null;
        }

        List<QuestionAnswerDao> entities;
        if (json != null) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds QuestionAnswerDao objects instead of generic maps.
            Type type = new TypeToken<List<? extends QuestionAnswerDao>>() {
            }.getType();
            // fromJson throws JsonSyntaxException on malformed text, and no catch here covers it,
            // so the error propagates out of onCreateView.
            entities = new Gson().fromJson(json, type);
        } else {
            entities = null;
        }

        List<QuestionAnswer> questionAnswerObjs;
        if (entities != null) {
            // collectionSizeOrDefault returns the list's own size here, so for example 12 parsed
            // entries give an ArrayList of capacity 12.
            questionAnswerObjs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
            for (QuestionAnswerDao it : entities) {
                // Each entry is converted one-to-one, keeping the JSON order.
                final QuestionAnswer questionAnswer = QuestionAnswer.Companion.fromDao(it);
                questionAnswerObjs.add(questionAnswer);
            }
        } else {
            questionAnswerObjs = null;
        }

        if ((questionAnswerObjs != null)) {
            // When there is no list, submitList is skipped and the adapter keeps whatever it
            // already held.
            getAdapter().submitList(questionAnswerObjs);
        }

        ProfileFaqBinding profileFaqBinding = binding;
        if (profileFaqBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bs = profileFaqBinding;
        }


        ConstraintLayout b = bs.getRoot();
        Intrinsics.checkNotNullExpressionValue(b, "binding.root");
        return b;
    }

    /**
     * Returns the injected use case, or throws an uninitialized-property exception while the field
     * is still null.
     */
    public final LoadJsonFromAssetsUseCase getLoadJsonFromAssetsUseCase() {
        LoadJsonFromAssetsUseCase loadJsonFromAssetsUseCase = this.loadJsonFromAssetsUseCase;
        if (loadJsonFromAssetsUseCase != null) {
            return loadJsonFromAssetsUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadJsonFromAssetsUseCase");
        return null;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Both strings go under the keys that onCreate reads; a null argument throws before any
         * fragment is created.
         */
        public final ProfileFaqFragment newInstance(String pageTitle, String jsonFileName) {
            Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
            Intrinsics.checkNotNullParameter(jsonFileName, "jsonFileName");
            ProfileFaqFragment profileFaqFragment = new ProfileFaqFragment();


            Bundle bundle = new Bundle();
            bundle.putString("PAGE_TITLE", pageTitle);
            bundle.putString("JSON_FILE_PATH", jsonFileName);
            profileFaqFragment.setArguments(bundle);
            return profileFaqFragment;
        }
    }

}
