/*
 * Feeds a repeating banner carousel. The banner list is presented ten times over, and each
 * position maps back to a banner by remainder, so a list started in the middle can be scrolled a
 * long way in either direction. Each view holder loads its banner image with Glide and reports
 * clicks by adapter position. The adapter turns that position into a banner and passes its id,
 * video column id, title and link to the listener.
 */
package app.news3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NewsColumnBannerBinding;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import jp.co.belvarix.fxdemo.data.model.news.NewsColumnBanner;

import kotlin.Unit;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    public static final Companion Companion = new Companion(null);

    /**
     * Number of list copies on each side of the initial position; getItemCount uses twice this
     * value.
     */
    private static final int INFINITE_SCROLL_MULTIPLIER = 5;

    private final BannerClickListener listener;
    private List<NewsColumnBanner> banners;

    public interface BannerClickListener {
        void onBannerClick(String id, Integer videoColumnId, String title, String linkUrl);
    }

    public BannerAdapter(BannerClickListener listener) {
        this.listener = listener;
        this.banners = new ArrayList<>();
    }

    /**
     * Keeps the given list itself and rebinds everything. This also moves getInitialPosition and
     * the item count to the new size.
     */
    public void setBanners(List<NewsColumnBanner> value) {
        this.banners = value;
        notifyDataSetChanged();
    }

    public List<NewsColumnBanner> getBanners() {
        return banners;
    }

    // Starts in the middle of the repeated banners so scrolling works both ways
    public int getInitialPosition() {
        // For example, 3 banners give 30 items and a start of 15, which wraps to banner 0.
        return banners.size() * INFINITE_SCROLL_MULTIPLIER;
    }

    @Override
    public int getItemCount() {
        return banners.size() * (INFINITE_SCROLL_MULTIPLIER * 2);
    }

    /**
     * Maps a carousel position to a list index, so position 17 with 3 banners gives index 2. An
     * empty list makes the item count zero, so the adapter itself never calls this in that case.
     */
    public int getWrappedPosition(int position) {
        return position % banners.size();
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewsColumnBannerBinding binding = NewsColumnBannerBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // The lambda reads banners at click time, so a click after setBanners resolves against the
        // current list.
        return new BannerViewHolder(binding, position -> {
            NewsColumnBanner bannerData = banners.get(getWrappedPosition(position));
            listener.onBannerClick(
                    bannerData.getId(),
                    bannerData.getVideoColumnId(),
                    bannerData.getTitle(),
                    bannerData.getLinkUrl()
            );
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        NewsColumnBanner bannerData = banners.get(getWrappedPosition(position));
        holder.bind(bannerData);
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final NewsColumnBannerBinding binding;
        private final Function1<Integer, Unit> onBannerClicked;

        public BannerViewHolder(
                @androidx.annotation.NonNull NewsColumnBannerBinding binding,
                Function1<Integer, Unit> onBannerClicked
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.onBannerClicked = onBannerClicked;

            binding.bannerImage.setOnClickListener((v) -> {
                // The position is read at click time, and NO_POSITION, reported while the item has
                // no bound position, is ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onBannerClicked.invoke(position);
                }
            });
        }

        public void bind(@androidx.annotation.NonNull NewsColumnBanner bannerData) {
            Context context = itemView.getContext();
            Glide.with(context)
                    .load(bannerData.getBannerImgUrl())
                    .into(binding.bannerImage);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
