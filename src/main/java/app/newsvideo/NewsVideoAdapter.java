/*
 * Binds finance news video items to list rows and reports row taps to a listener given at
 * construction. Items are read from the combined list of a FinanceNewsVideoDao set through
 * setNewsVideos, and both binding and clicks index that same list by position. Each row shows
 * title, site, date, an optional duration and a thumbnail. The thumbnail is loaded with Glide from
 * a URL, or from a bundled drawable when the item has no image.
 */
package app.newsvideo;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Locale;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsVideoDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsVideoListDao;

import app.profile2.NewsTabController;

public class NewsVideoAdapter extends RecyclerView.Adapter {

    public interface OnVideoClickListener {
        void onVideoClicked(FinanceNewsVideoListDao video);
    }

    private OnVideoClickListener clickListener;
    /**
     * Stays null until setNewsVideos is called; getItemCount then reports 0, so no row is bound or
     * clicked before data arrives.
     */
    private FinanceNewsVideoDao newsVideos;

    /**
     * The server root comes from the fxdemo.server system property, with a built-in default, plus
     * "news/". It is used only to complete image paths that lack "http".
     */
    private String baseUrl = System.getProperty("fxdemo.server", "https://news.example/") + "news/";

    public NewsVideoAdapter(OnVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The holder is an inner, non-static class so that onClick can read the adapter's current
     * newsVideos.
     */
    public class NewsVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnVideoClickListener clickListener;
        TextView titleView;
        TextView dispDateView;
        TextView videoLengthView;
        TextView siteView;
        LinearLayout layoutBase;
        ImageView thumbnailView;

        public NewsVideoViewHolder(View itemView, OnVideoClickListener listener) {
            super(itemView);
            clickListener = listener;
            layoutBase = itemView.findViewById(R.id.newsLayoutBase);
            titleView = itemView.findViewById(R.id.tvTitle);
            dispDateView = itemView.findViewById(R.id.tvDispDate);
            videoLengthView = itemView.findViewById(R.id.tvVideoLength);
            siteView = itemView.findViewById(R.id.tvSite);
            thumbnailView = itemView.findViewById(R.id.imgThumbnail);

            // The whole row is the click target, not just the thumbnail or title.
            itemView.setOnClickListener(this);
        }

        /**
         * The position is taken at click time, so a row moved since binding still reports its
         * current item; a NO_POSITION (-1) result during a data change is ignored.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            FinanceNewsVideoListDao video = newsVideos.getCombined().get(position);
            clickListener.onVideoClicked(video);
        }
    }

    @Override
    public NewsVideoAdapter.NewsVideoViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news_video, parent, false);
        return new NewsVideoAdapter.NewsVideoViewHolder(view, clickListener);
    }

    /**
     * pos must be within the combined list. Every view is reset on each call because holders are
     * recycled across items.
     */
    public void bindNewsVideo(NewsVideoAdapter.NewsVideoViewHolder holder, int pos) {
        FinanceNewsVideoListDao video = newsVideos.getCombined().get(pos);
        holder.titleView.setText(video.getTitle());
        holder.siteView.setText(video.getSite());
        holder.dispDateView.setText(video.getDispDate());

        // The duration string is treated as seconds. For example, "3725" gives 1 hour, 62 % 60 = 2
        // minutes and 5 seconds, shown as "1:02:05", while "125" shows as "02:05".
        if (video.getDuration() != null) {
            int duration = Integer.parseInt(video.getDuration());
            if (duration > 0) {
                holder.videoLengthView.setVisibility(View.VISIBLE);

                int hours = duration / 60 / 60;
                int minutes = (duration / 60) % 60;
                int seconds = duration % 60;

                String formattedTime = "";
                if (hours > 0)
                    formattedTime = String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
                else
                    formattedTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

                holder.videoLengthView.setText(formattedTime);
            } else {
                // A zero or negative duration hides the length label, as a null one does. Setting
                // GONE on each bind keeps a recycled row from showing an older item's length.
                holder.videoLengthView.setVisibility(View.GONE);
            }
        } else {
            holder.videoLengthView.setVisibility(View.GONE);
        }

        // Alternate row background color
        if (pos % 2 == 1)
            holder.layoutBase.setBackgroundColor(0xfff4f4f4);
        else
            holder.layoutBase.setBackgroundColor(0xffffffff);
        // Forces a redraw so the new background colour is applied at once.
        holder.layoutBase.invalidate();

        // Without an image, fall back to a bundled drawable chosen by position
        RequestBuilder<Drawable> request;
        String imgUrl = video.getImg();
        if (video.getImg().isEmpty()) {
            // The drawable is found by resource name, which NewsTabController derives from the row
            // position, inside this app's package.
            int resId = holder.titleView.getContext().getResources().getIdentifier(NewsTabController.getInstance().getNewsImageName(pos),
                    "drawable", holder.titleView.getContext().getPackageName());

            request = Glide.with(holder.itemView.getContext()).load(resId);
        }
        else {
            // A path without "http" is treated as relative to baseUrl; for example, "thumbs/a.jpg"
            // becomes baseUrl + "thumbs/a.jpg".
            if (!video.getImg().contains("http"))
                imgUrl = baseUrl + video.getImg();

            request = Glide.with(holder.itemView.getContext()).load(imgUrl);
        }

        // Glide loads into thumbnailView, which also replaces the image a recycled row was
        // showing.
        request.into(holder.thumbnailView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNewsVideo((NewsVideoAdapter.NewsVideoViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before data arrives and when the response has no combined list.
        return newsVideos != null && newsVideos.getCombined() != null ? newsVideos.getCombined().size() : 0;
    }
    /**
     * Replaces the whole data set and rebinds every visible row.
     */
    public void setNewsVideos(FinanceNewsVideoDao videos) {
        newsVideos = videos;
        notifyDataSetChanged();
    }
}
