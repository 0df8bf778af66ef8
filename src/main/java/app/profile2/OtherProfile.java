/*
 * Fills the views of another member's profile screen from profile data fetched by MemberSession.
 * The caller sets the views and the user id, then calls loadProfile (directly or through
 * clearProfile) to start the fetch. Later it calls bindProfile to copy the fetched data into the
 * views. bindProfile also looks up the profile's bank id in the MemberStore list to get a label
 * and a link URL. It then has ProfitStats and CollectionGrid bind from the same data, and openLink
 * opens the URL that was found.
 */
package app.profile2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme.AppHolder;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.MemberAuthKozaarrDao;
import jp.co.belvarix.fxdemo.data.dao.MemberOtherprofileCollecttionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberOtherprofileOtherDao;

public class OtherProfile {
    private static OtherProfile instance;

    private Context context;

    private MemberOtherprofileCollecttionDao profileData;
    /**
     * Id of the member whose profile loadProfile requests; it must be set through setUserId before
     * loading.
     */
    private int userId;

    private TextView introText;
    private TextView titleText;
    private TextView nicknameText;
    private TextView occupationText;
    private TextView linkLabel;
    private ImageView linkIcon;
    private ImageView avatar;

    /**
     * Assigned by bindProfile only when the bank id matches a list entry; otherwise it keeps any
     * value from an earlier bind.
     */
    private String linkUrl;

    private OtherProfile() {

        context = AppHolder.getInstance().getContext();
    }

    public static synchronized OtherProfile getInstance() {
        if (instance == null) {
            instance = new OtherProfile();
        }

        return instance;
    }

    public void openLink() {
        // Does nothing when no link has been found. The NEW_TASK flag lets the activity start even
        // when the stored context is not an Activity.
        if(linkUrl != null && !linkUrl.equals("")) {

            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                i.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException ex) {

                // If no installed app handles ACTION_VIEW for the URL, the page is opened inside
                // the app through TradePanel instead.
                TradePanel.getInstance().openWebPage(linkUrl);
            }
        }
    }

    public MemberOtherprofileCollecttionDao getProfile() {
        return profileData;
    }

    /**
     * The result is read afterwards by bindProfile through MemberSession.getOtherProfile, so
     * loading must come before binding.
     */
    public void loadProfile() {
        MemberSession ms = MemberSession.getInstance();
        ms.fetchOtherProfile(userId);
    }

    public void bindProfile() {

        MemberOtherprofileCollecttionDao mp = MemberSession.getInstance().getOtherProfile();
        // Stored before the null check below, so ProfitStats, which reads it through getProfile,
        // sees the new data even when the nested profile is missing.
        profileData = mp;

        MemberOtherprofileOtherDao profile = mp.getOther();
        if (profile == null) {
            return;
        }

        nicknameText.setText(profile.getNickname());
        introText.setText(profile.getIntro());
        titleText.setText(profile.getTitle());

        occupationText.setText(profile.getOccupation());

        List<MemberAuthKozaarrDao> banks = MemberStore.getInstance().getKozaarr();
        String bankId = profile.getBankId();
        String bankName = "";
        // Example: a bank id equal to the second entry's id takes that entry's name and link and
        // stops the loop. An empty id, or one with no match, leaves bankName empty.
        if(!bankId.equals("")) {
            for (int i = 0; i < banks.size(); ++i) {
                if(bankId.equals(banks.get(i).getBankId())) {
                    bankName = banks.get(i).getName();
                    linkUrl = banks.get(i).getCvlink();
                    break;
                }
            }
        }

        // An empty name hides both the label and the icon but keeps their space, because INVISIBLE
        // is used rather than GONE.
        boolean isBlankLabel = bankName.equals("");
        linkLabel.setVisibility(isBlankLabel?View.INVISIBLE:View.VISIBLE);
        linkIcon.setVisibility(isBlankLabel?View.INVISIBLE:View.VISIBLE);
        linkLabel.setText(bankName);

        TradePanel.getInstance().loadAvatar(avatar, profile.getImgurl());

        ProfitStats ps = ProfitStats.getInstance();
        // ProfitStats pulls its data from getProfile, which is why profileData is assigned at the
        // top of this method.
        ps.bindStats();

        CollectionGrid cg = CollectionGrid.getInstance();
        cg.setupGrid();
    }

    public void setAvatar(ImageView avatarView) {
        avatar = avatarView;
    }

    public void setLinkIcon(ImageView icon) {
        linkIcon = icon;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLinkLabel(TextView label) {
        linkLabel = label;
    }

    public void setIntroText(TextView intro) {
        introText = intro;
    }

    public void setNicknameText(TextView nickname) {
        nicknameText = nickname;
    }

    public void setTitleText(TextView title) {
        titleText = title;
    }

    public void setOccupationText(TextView occupation) {
        occupationText = occupation;
    }

    /**
     * Hides the link views and blanks the occupation before the new fetch, so these values from
     * the previously shown member do not remain while the next profile loads.
     */
    public void clearProfile() {

        linkLabel.setVisibility(View.INVISIBLE);
        linkIcon.setVisibility(View.INVISIBLE);
        occupationText.setText("");

        loadProfile();
    }

}
