/*
 * Shows one cell per medal in BadgeManager's list. For each cell it decides from the status code
 * and MemberStore values whether to show the unlocked image or the "_off" image, or else plays a
 * named animation. Tapping or long-pressing a cell both go to the one listener given through
 * setLongClickListener. Each cell view's ID is set to its position so that listener can read it.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.profile2.BadgeManager;
import app.profile2.MemberStore;
import app.util.ResourceLookup;

import jp.co.belvarix.fxdemo.R;

import profile.medal.MedalCellViewHolder;
import profile.medal.MedalItem;

public class MedalCellAdapter extends RecyclerView.Adapter{
    private View.OnLongClickListener longClickListener;

    @Override
    public int getItemCount() {
        // The count is read live from the BadgeManager singleton, so callers must notify the
        // adapter when that list changes.
        return BadgeManager.getInstance().getBadges().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses view type 1, the only case onCreateViewHolder inflates.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_profile_medal_cell1, parent, false);

                return new MedalCellViewHolder(view);
            }
            default: {
                return null;
            }
        }
    }

    public void setLongClickListener(View.OnLongClickListener listener){
        longClickListener = listener;
    }

    private void bindMedalCell(@NonNull MedalCellViewHolder holder, int position){

        MemberStore memberStore = MemberStore.getInstance();
        BadgeManager badgeManager = BadgeManager.getInstance();
        MedalItem item = badgeManager.getBadges().get(position);
        // Starts as the locked image suffix; the checks below set it to empty when the medal is
        // unlocked.
        String imageExtension = "_off";
        // A non-empty animation name makes the animation replace the thumbnail, and imageExtension
        // is then not used.
        boolean useAnimation = !item.getAnimationName().isEmpty();

        switch (item.getStatusCode()){
            case "1":{
                //得まで~
                if(memberStore.isCurrencyAllowed(item.getValue())){
                    item.setOn(false);
                    imageExtension = "";
                }else {
                    imageExtension = "_off";
                }

                item.setStatusCode(1);

                break;
            }
            case "2":{
                //最大枚数
                int needed = Integer.parseInt(item.getValue());

                // Unlocked when maxLots2 reaches a positive target, or when maxLots2 is 0, e.g.
                // needed 10 with maxLots2 12 or 0 shows the full image, and with 5 it shows
                // "_off".
                if((memberStore.getMaxLots2() >= needed && needed > 0) ||
                        memberStore.getMaxLots2() == 0){

                    item.setOn(false);
                    imageExtension = "";
                }
                else{
                    imageExtension = "_off";
                }
                item.setStatusCode(2);

                break;
            }

            case "3":{
                //到達地位
                if(badgeManager.isRankUnlocked(item.getValue(), memberStore.getTitle2())){
                    item.setOn(false);
                    imageExtension = "";
                }else{
                    item.setOn(true);
                    imageExtension = "_off";
                }

                item.setStatusCode(3);

                break;
            }

            default:{
                //不明な種別はオフ画像のまま
            }
        }


        if(useAnimation){
            holder.medalImage.setVisibility(View.GONE);
            holder.medalAnimation.setVisibility(View.VISIBLE);
            // Resolves the animation name to a raw resource ID at runtime, so the name must match
            // a file in the raw resources.
            int rid = ResourceLookup.getInstance().getRawId(item.getAnimationName());
            holder.medalAnimation.setAnimation(rid);
            holder.medalAnimation.playAnimation();
        }else{
            //サムネイル画像
            holder.medalImage.setImageResource(ResourceLookup.getInstance().getDrawableId(item.getImageName() + imageExtension));
            holder.medalAnimation.setVisibility(View.GONE);
            holder.medalImage.setVisibility(View.VISIBLE);
        }

        //メダル名
        holder.medalName.setText(item.getTitle());
        // The position is stored as the view ID so the shared listener can tell which medal was
        // pressed.
        holder.cellView.setId(position);

        //セル長押しリスナー
        holder.cellView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns true after the call, so the press is marked as handled here.
                longClickListener.onLongClick(view);
                return true;
            }
        });

        //セルタップリスナー
        holder.cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain tap is forwarded to the same long-click listener, so both gestures lead
                // to the same action.
                longClickListener.onLongClick(view);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only MedalCellViewHolder cells are bound; any other holder is left untouched.
        if (holder instanceof MedalCellViewHolder) {
            bindMedalCell((MedalCellViewHolder)holder, position);
        }
    }
}
