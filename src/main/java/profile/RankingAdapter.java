/*
 * Lists user profit rankings in a RecyclerView. The list is replaced as a whole through
 * setRankings. Each row shows nickname, profit, broker name, rank and profile picture. Row taps
 * report the member ID, and the broker button reports the broker link and name through
 * RankingActionListener. The adapter passes a callback to each view holder that resolves the
 * button's row at click time from the current adapter position.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.text.NumberFormat;
import java.util.List;

import com.bumptech.glide.Glide;

import app.binding.ProfileRankingItemBinding;
import kotlin.text.StringsKt;
import app.util.ResourceLookup;

import jp.co.belvarix.fxdemo.R;

import profile2.ProfileUserRanking;

public final class RankingAdapter extends RecyclerView.Adapter {

    private final RankingActionListener listener;
    private List<ProfileUserRanking> rankings;

    /**
     * Row tap sends the member ID; the broker button sends the broker CV link as the id, together
     * with the broker name.
     */
    public interface RankingActionListener {
        void onUserSelected(String member_id);
        void onBrokerSelected(String id, String name);
    }

    public RankingAdapter(RankingActionListener listener) {
        super();
        this.listener = listener;
        // Starts with an empty list, so the adapter shows no rows until setRankings is called.
        rankings = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    public void bindItem(RankingViewHolder holder, int position) {
        holder.bind(rankings.get(position), position);
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProfileRankingItemBinding binding = ProfileRankingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The callback reads the ranking at the position passed in, which the holder supplies from
        // its current adapter position at click time.
        return new RankingViewHolder(binding, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                ProfileUserRanking info = rankings.get(position);
                listener.onBrokerSelected(info.getBrokerInfo().getBrokerCvLink(), info.getBrokerInfo().getBrokerName());
                return Unit.INSTANCE;
            }
        });
    }

    public final void setRankings(List<ProfileUserRanking> list) {
        // Keeps the caller's list reference and redraws all rows; click handlers read from this
        // field, so they see the new list.
        this.rankings = list;
        notifyDataSetChanged();
    }

    public final class RankingViewHolder extends RecyclerView.ViewHolder {

        private final ProfileRankingItemBinding binding;

        public RankingViewHolder(ProfileRankingItemBinding binding, Function1<? super Integer, Unit> onBrokerButtonClick) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.fxLinkButton.setOnClickListener(view -> {
                // The position is read when the button is clicked, not when the row was bound, and
                // NO_POSITION, as during removal, is ignored.
                int adapterPosition = RankingViewHolder.this.getAbsoluteAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onBrokerButtonClick.invoke(adapterPosition);
                }
            });
        }

        public void bind(ProfileUserRanking params, final int position) {
            binding.nicknameText.setText(params.getNickname());
            binding.yenText.setText(params.getProfitUnit());
            // A profit containing "e" is in exponent form; it is parsed as a double and cut to a
            // whole number, e.g. "1.5e7" becomes 15000000 and is shown with the locale's grouping.
            if (StringsKt.contains(params.getProfit(), "e", false)) {
                Double profitAsDouble = StringsKt.toDoubleOrNull(params.getProfit());
                // If the exponent string doesn't parse, the score text is left as it was.
                if (profitAsDouble != null) {
                    long profit = (long) ((double) profitAsDouble);
                    binding.scoreText.setText(NumberFormat.getInstance().format(profit));
                }
            } else {
                // Other profit strings must be plain integer text, or parseLong throws
                // NumberFormatException.
                long profit = Long.parseLong(params.getProfit());
                binding.scoreText.setText(NumberFormat.getInstance().format(profit));
            }

            View fxLinkButton = binding.fxLinkButton;
            fxLinkButton.setVisibility(params.getBrokerInfo().isShowBrokerLinkButton() ? View.VISIBLE : View.GONE);
            binding.fxkozaText.setText(params.getBrokerInfo().getBrokerName());
            // The rank shown is one-based, e.g. position 3 displays rank 4.
            int positionInRanking = position + 1;
            // The top three positions show a rank image and hide the text; INVISIBLE rather than
            // GONE keeps the row layout fixed.
            switch (position) {
                case 0:
                    binding.rankRankText.setText("");
                    binding.rankRankText.setVisibility(View.INVISIBLE);
                    binding.rankRankImage.setVisibility(View.VISIBLE);
                    binding.rankRankImage.setImageResource(R.drawable.rank_1);
                    break;
                case 1:
                    binding.rankRankText.setText("");
                    binding.rankRankText.setVisibility(View.INVISIBLE);
                    binding.rankRankImage.setVisibility(View.VISIBLE);
                    binding.rankRankImage.setImageResource(R.drawable.rank_2);
                    break;
                case 2:
                    binding.rankRankText.setText("");
                    binding.rankRankText.setVisibility(View.INVISIBLE);
                    binding.rankRankImage.setVisibility(View.VISIBLE);
                    binding.rankRankImage.setImageResource(R.drawable.rank_3);
                    break;
                default:
                    binding.rankRankText.setText(itemView.getContext().getString(R.string.rank_format, positionInRanking));
                    binding.rankRankText.setVisibility(View.VISIBLE);
                    binding.rankRankImage.setVisibility(View.INVISIBLE);
                    break;
            }

            binding.rankingRoot.setOnClickListener(view -> {
                // Unlike the broker button, this uses the position captured at bind time to look
                // up the member.
                String member_id = rankings.get(position).getMemberId();
                listener.onUserSelected(member_id);
            });

            String img = params.getProfileImage();
            // A value containing "http" is loaded as a remote image; anything else is treated as a
            // local drawable name.
            if (StringsKt.contains(img, "http", false)) {
                Glide.with(itemView.getContext())
                        .load(img)
                        .into(binding.profilePicture);
            } else {
                String newImg = StringsKt.replace(img, ".png", "", false);
                // Turns a file name into a resource name, e.g. "avatar-01.png" becomes
                // "avatar_01", since Android resource names can't contain hyphens.
                String filename = StringsKt.replace(newImg, "-", "_", false);
                int imgId = ResourceLookup.getInstance().getDrawableId(filename);
                binding.profilePicture.setImageResource(imgId);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to RankingViewHolder holds.
        bindItem((RankingViewHolder) holder, position);
    }
}
