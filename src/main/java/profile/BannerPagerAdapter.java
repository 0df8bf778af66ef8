/*
 * Builds the pages of a looping banner carousel from ProfileBannerModel items, choosing one of
 * three layouts by banner type. setItems swaps in a new list. getCount multiplies the item count
 * so the pager can keep swiping, and instantiateItem maps each page index back onto a real item.
 * Banner image URLs come from MemberStore or from the model itself. Every banner image shares one
 * click listener and carries an integer tag of 0, 1 or 2, so that listener can tell which banner
 * was tapped.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthKozaarrDao;
import jp.co.belvarix.fxdemo.data.dao.ProfileBannerModel;

// コンバージョンQA・書類QAなどのバナーPager
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Holds the items as a raw list; instantiateItem casts each element to ProfileBannerModel, so
     * only that type may be put in it.
     */
    private List items = new ArrayList<>();
    /**
     * One listener is attached to every banner image; it tells banners apart by the view tag set
     * in instantiateItem.
     */
    private View.OnClickListener clickListener;

    public BannerPagerAdapter(View.OnClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Keeps the caller's list reference as it is and asks the pager to rebuild every page, which
     * re-reads getCount.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the View that instantiateItem added and returned, so removing it undoes
        // that addView.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // With two or more items the page count is 50 times the size, e.g. 3 items give 150 pages;
        // with 0 or 1 item there is nothing to loop.
        if(items.size()>=2){
            return items.size()*50; // to scroll infinitely
        }else{
            return items.size();
        }
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps the virtual page index onto a real item, e.g. page 7 of 3 items shows item 1;
        // getCount is 0 when the list is empty, so this is not reached then.
        position = position % items.size();
        ProfileBannerModel model = (ProfileBannerModel)items.get(position);
        View view;

        // A fresh animation is loaded for each page so pages don't share one instance; only banner
        // types 0 and 1 use it.
        Animation animation = AnimationUtils.loadAnimation(container.getContext(), R.anim.notification_blink);
        // Banner type 0 uses the conversion QA layout, type 1 the document QA layout, and any
        // other value the no-CV layout.
        if(model.getBannerType()==0){

            //そのままViewインスタンス化すると自分の親に追加されてしまうのでattachToRootにfalseする。
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_conversion_qa, container, false);
            TextView tkuchiKomiDays1 = view.findViewById(R.id.kuchiKomiDays1);
            ImageView imgBanner = view.findViewById(R.id.imgBanner);
            ImageView imgBannerNotification = view.findViewById(R.id.imgBannerNotification);
            imgBannerNotification.setAnimation(animation);

            // The default image comes from convqaImg2 and may be replaced below by the image of a
            // matching bank entry.
            String url = MemberStore.getInstance().getConvqaImg2();
            String bankId = MemberStore.getInstance().getConversionQA().getBankId();

            if(MemberStore.getInstance().getKozaarr() != null) {
                List<MemberAuthKozaarrDao> rate = MemberStore.getInstance().getKozaarr();

                if(bankId != null && !bankId.equals("")) {
                    // The loop doesn't stop at the first match, so if several entries share the
                    // bank ID, the last one with a non-empty image wins.
                    for(MemberAuthKozaarrDao dto : rate){
                        if(bankId.equals(dto.getBankId())) {
                            //進呈銀行IDと送信銀行IDが一致
                            String set_value = dto.getQaBannerImg();

                            if(set_value != null && !set_value.equals("")){
                                //銀行バナーURLが登録されているときのみconvqaImg2の値からバナーURLに変更
                                url = set_value;
                            }
                        }
                    }
                }
            }

            // With a null or empty URL Glide is not called, and the image view keeps whatever its
            // layout sets.
            if(url!=null && !url.equals(""))
                Glide.with(container.getContext()).load(url).into(imgBanner);

            //バナー種別タグ:0
            imgBanner.setTag(0);

            // Shows the model's kuchiKomiDays1 text on the conversion banner.
            tkuchiKomiDays1.setText(model.getKuchiKomiDays1());
            imgBanner.setOnClickListener(clickListener);

        }else if(model.getBannerType()==1){

            //そのままViewインスタンス化すると自分の親に追加されてしまうのでattachToRootにfalseする。
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_document_qa, container, false);
            TextView tDocQaWaitDay = view.findViewById(R.id.tvDocWaitDay);
            ImageView imgBanner = view.findViewById(R.id.imgBanner);
            ImageView imgBannerNotification = view.findViewById(R.id.imgBannerNotification);
            imgBannerNotification.setAnimation(animation);

            // The document banner always uses docqaImg2; it has no per-bank override.
            String url = MemberStore.getInstance().getDocqaImg2();

            if(url!=null && !url.equals(""))
                Glide.with(container.getContext()).load(url).into(imgBanner);

            //バナー種別タグ:1
            imgBanner.setTag(1);

            tDocQaWaitDay.setText(model.getTvDocWaitDay());
            imgBanner.setOnClickListener(clickListener);

        }else{

            //バナー種別タグ:2
            //そのままViewインスタンス化すると自分の親に追加されてしまうのでattachToRootにfalseする。
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_nocv_qa, container, false);
            ImageView imgBanner = view.findViewById(R.id.imgBanner);
            // For other banner types the URL comes from the model itself, and there is no
            // notification image or blink.
            String url = model.getBannerUrl();

            if(url != null && !url.equals(""))
                Glide.with(container.getContext()).load(url).into(imgBanner);

            imgBanner.setTag(2);
            imgBanner.setOnClickListener(clickListener);

        }

        // The view must be added to the container before it is returned, since destroyItem later
        // removes that same view.
        container.addView(view);
        return view;
    }
}
