/*
 * Binds the fragment_profile_sub_ranking layout to four required children: an image, a progress
 * bar, a RecyclerView and a TabLayout. inflate inflates without attaching, adds the root to the
 * parent when asked and then calls bind. bind checks the ids in a fixed order and throws with the
 * name of the first absent one, so a returned instance always holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import jp.co.belvarix.fxdemo.R;

/**
 * A view binding object for a layout named fragment_profile_sub_ranking.
 */
public final class ProfileSubRankingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView profileRankingList;

  @NonNull
  public final TabLayout subRankingTabs;

  private ProfileSubRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView profileRankingList,
      @NonNull TabLayout subRankingTabs) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.profileRankingList = profileRankingList;
    this.subRankingTabs = subRankingTabs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSubRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. A true attachToParent below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_sub_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSubRankingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      // The image is looked up under imageView17. Renaming that id in the layout requires changing
      // it here too.
      id = R.id.imageView17;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pbProfileRankingLoad;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProfileRanking;
      RecyclerView profileRankingList = ViewBindings.findChildViewById(rootView, id);
      if (profileRankingList == null) {
        break missingId;
      }

      id = R.id.tlProfileSubRankingTab;
      TabLayout subRankingTabs = ViewBindings.findChildViewById(rootView, id);
      if (subRankingTabs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups.
      return new ProfileSubRankingBinding((ConstraintLayout) rootView, imageView, progressBar,
          profileRankingList, subRankingTabs);
    }
    // For example, if rvProfileRanking and tlProfileSubRankingTab are both absent, only
    // rvProfileRanking is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
