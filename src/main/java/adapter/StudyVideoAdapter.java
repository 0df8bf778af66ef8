/*
 * Lists study videos from MemberAuthStudyVidItemDao entries. Each row shows the title,
 * description, formatted length and a Glide-loaded thumbnail, plus a check mark when the video has
 * a stored status. setVideos replaces the list and redraws every row. Each row's preference key is
 * "study_mission_" followed by the video id. bindVideo reads that key from the "defaults"
 * SharedPreferences and, on a tap, hands it to the listener together with the video id and URL.
 */
package adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthStudyVidItemDao;

public class StudyVideoAdapter extends RecyclerView.Adapter {

    private List videos;
    /**
     * Required at construction; it is called on every tap with no null check.
     */
    private final OnVideoSelectedListener listener;

    public interface OnVideoSelectedListener {
        void onVideoSelected(String id, String url, String prefKey);
    }

    /**
     * Looks up the row's child views once when the row is inflated, so binding only sets their
     * content.
     */
    public class StudyVideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView titleView, descriptionView, lengthView;
        ImageView checkView, thumbnailView;

        public StudyVideoViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.layoutContainer);
            titleView = itemView.findViewById(R.id.tvTitle);
            descriptionView = itemView.findViewById(R.id.tvDescription);
            lengthView = itemView.findViewById(R.id.tvVideoLength);
            thumbnailView = itemView.findViewById(R.id.imgThumbnail);
            checkView = itemView.findViewById(R.id.imgCheck);
        }
    }

    public StudyVideoAdapter(OnVideoSelectedListener listener) {
        // Starts empty, so getItemCount returns 0 until setVideos is called.
        this.videos = new ArrayList();
        this.listener = listener;
    }

    private void onItemClick(int position, String prefKey, View view) {
        listener.onVideoSelected(((MemberAuthStudyVidItemDao)this.videos.get(position)).getStudyVidId(), ((MemberAuthStudyVidItemDao)this.videos.get(position)).getUrl(), prefKey);
    }

    public int getItemCount() {
        return this.videos.size();
    }

    public void setVideos(List videos) {
        // The given list is kept as the backing list, and notifyDataSetChanged rebinds every
        // visible row.
        this.videos = videos;
        this.notifyDataSetChanged();
    }

    public String prefKeyFor(int position) {
        return "study_mission_" + ((MemberAuthStudyVidItemDao)this.videos.get(position)).getStudyVidId();
    }

    public void bindVideo(StudyVideoViewHolder view, int position) {
        // Odd positions are white; even positions, starting at 0, use -723724, which is
        // 0xFFF4F4F4, an opaque light grey.
        int bgColor = (position % 2 == 1) ? 0xffffffff : -723724;
        view.container.setBackgroundColor(bgColor);

        view.titleView.setText(((MemberAuthStudyVidItemDao)this.videos.get(position)).getTitle());
        view.descriptionView.setText(((MemberAuthStudyVidItemDao)this.videos.get(position)).getDesc());

        // The time is given in seconds
        int duration = Integer.parseInt(((MemberAuthStudyVidItemDao)this.videos.get(position)).getTime());
        // For example, 3725 seconds gives totalMinutes 62, hours 1, minutes 2 and seconds 5, shown
        // as "1:02:05". 125 seconds has no hours and shows as "02:05". A time string that is not a
        // number makes parseInt throw NumberFormatException.
        int totalMinutes = duration / 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        int seconds = duration % 60;

        String durationText;
        if (hours > 0) {
            durationText = String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            durationText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
        view.lengthView.setText(durationText);

        String prefKey = this.prefKeyFor(position);
        SharedPreferences prefs = view.itemView.getContext().getSharedPreferences("defaults", 0);
        // A missing key reads as "new" and hides the check; any other stored value shows it.
        String status = prefs.getString(prefKey, "new");

        if (status.equals("new")) {
            view.checkView.setVisibility(View.GONE);
        } else {
            view.checkView.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position and key at bind time and passes them to onItemClick.
        view.itemView.setOnClickListener((View it) -> {
            this.onItemClick(position, prefKey, it);
        });

        // Glide loads the image from the given source into the thumbnail view asynchronously.
        Glide.with(view.itemView.getContext()).load(((MemberAuthStudyVidItemDao)this.videos.get(position)).getImage()).into(view.thumbnailView);
    }

    public StudyVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_study_video, parent, false);
        return new StudyVideoViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        this.bindVideo((StudyVideoViewHolder)view, position);
    }
}
