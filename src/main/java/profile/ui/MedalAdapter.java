/*
 * Fills a RecyclerView with one medal cell per badge from BadgeManager, and shows each medal as
 * earned or not from the other member's profile data. getItemCount reports zero until OtherProfile
 * holds a profile with its other section, so cells are bound only once that data exists.
 * bindMedalCell reads the profile's title, max lots and pair fields, then picks the image suffix
 * by medal type.
 */
package profile.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.profile2.MemberStore;
import app.profile2.BadgeManager;
import app.profile2.OtherProfile;

import app.util.ResourceLookup;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberOtherprofileOtherDao;

import profile.medal.MedalCellViewHolder;
import profile.medal.MedalItem;

public class MedalAdapter extends RecyclerView.Adapter {
    private void bindMedalCell(MedalCellViewHolder holder, int position) {
        final MemberStore am = MemberStore.getInstance();
        final MemberOtherprofileOtherDao other = OtherProfile.getInstance().getProfile().getOther();
        String title = other.getTitle();
        String maxlots = other.getMaxlots();
        String usepair = other.getUsepair();
        String convPair = other.getConvPair();
        String convPair2 = other.getConvPair2();
        // The position indexes straight into the same badge list whose size getItemCount returns.
        MedalItem item = (MedalItem) BadgeManager.getInstance().getBadges().get(position);
        // Medals that are not earned use the "_off" image
        String image = "_off";

        // Type "1" checks the currency pairs through MemberStore, "3" checks the rank against the
        // title and "2" compares max lots; any other type keeps "_off".
        if (item.getType().equals("1")) {
            // The three pair fields are parsed as int here, so a non-numeric value throws
            // NumberFormatException.
            if (am.isCurrencyAllowedByLevel(item.getValue(), Integer.parseInt(usepair), Integer.parseInt(convPair), Integer.parseInt(convPair2))) {
                image = "";
            }
        } else if (item.getType().equals("3")) {
            if (BadgeManager.getInstance().isRankUnlocked(item.getValue(), title)) {
                image = "";
            }
        } else if (item.getType().equals("2")) {
            int maxLots = Integer.parseInt(item.getValue());
            // The medal is earned once the member's max lots reaches its value: maxlots "50"
            // against value "20" gives 50 >= 20, so the plain image is used.
            if (Integer.parseInt(maxlots) >= maxLots) {
                image = "";
            }
        }
        // The drawable name is the image name plus the suffix, so "medal_a" becomes "medal_a_off"
        // when the medal is not earned.
        holder.medalImage.setImageResource(ResourceLookup.getInstance().getDrawableId(item.getImageName() + image));
        holder.medalName.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        if (OtherProfile.getInstance().getProfile() == null || OtherProfile.getInstance().getProfile().getOther() == null) {
            return 0;
        }

        return BadgeManager.getInstance().getBadges().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses view type 1, the only type onCreateViewHolder inflates.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check guards the cast, so only MedalCellViewHolder rows are bound.
        if(holder instanceof MedalCellViewHolder) {
            bindMedalCell((MedalCellViewHolder)holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_profile_medal_cell1, parent, false);
                vh = new MedalCellViewHolder(v);
                break;
            default:
                break;
        }
        return vh;
    }
}
