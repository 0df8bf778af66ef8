/*
 * Holds the profile-editing state in one lazily created shared instance. That state covers the
 * icon names offered to the member, a NumberPicker for bank, age, gender and occupation, and
 * routing from settings rows to web pages, the store and device change. Views arrive through
 * setters (picker, container, overlay, adapter) and must be set before showPicker, savePickerValue
 * or syncMemberProfile use them. A picked value is written into MemberStore and then sent on
 * through saveProfile to MemberSession.updateProfileField. syncMemberProfile runs the other way:
 * it copies the server's profile into MemberStore, then refreshes the adapter, the trade panel and
 * every registered ChangeListener.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import app.chart.timespan.StaticWebFragment2;
import app.core.DateUtils;
import app.profile.ProfileEditAdapter;
import app.profile.ProfileFragment;
import app.stepup.prefs.AppSharedPreferences;
import app.theme.AppHolder;
import app.util.KeyboardUtil;
import app.util.ResourceLookup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthKozaarrDao;
import jp.co.belvarix.fxdemo.data.dao.MemberUpdateprofileMemberDao;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.FriendInvitationDisplayPatternDao;
import jp.co.belvarix.fxdemo.data.dao.quickgame.EventTrophiesDao;
import jp.co.belvarix.fxdemo.screen.profile.DeviceChangeActivity;

import org.joda.time.LocalDate;

public class ProfileEditor {

    public void onDetach(){

    }

    /**
     * Implemented by code that must refresh once syncMemberProfile has copied new server data into
     * MemberStore.
     */
    public interface ChangeListener {
        public void onProfileChanged();
    }

    /**
     * Cached copy of the system notification setting; it stays false until
     * refreshNotificationState first runs.
     */
    private boolean notificationsEnabled;
    private LinearLayout pickerContainer;
    private NumberPicker picker;
    /**
     * Null until showPicker sets it. hidePicker does not clear it, so savePickerValue still
     * applies to the last field shown after the picker is hidden.
     */
    private ProfileFragment.ProfileField pickerType = null;
    private FrameLayout overlay;
    private static ProfileEditor instance;

    private ProfileEditAdapter adapter;
    private String memberId;
    private Context context;

    /**
     * Raw list of icon names that loadIconList fills in a fixed order: unlocked mission icons,
     * trophy icons, level icons, then avatars.
     */
    private List items = new ArrayList();
    private String[] avatars;
    private Boolean defaultEnabled;
    private Boolean extraEnabled;
    /**
     * Because this is a set, adding the same listener twice registers it once, and listeners are
     * called in no defined order.
     */
    private Set<ChangeListener> listeners = new HashSet<>();

    /**
     * Takes its context from AppHolder, so AppHolder must already hold a context when getInstance
     * first runs. The default row starts enabled and the extra row disabled.
     */
    private ProfileEditor() {
        extraEnabled = false;
        defaultEnabled = true;
        context = AppHolder.getInstance().getContext();
    }

    /**
     * synchronized so that two threads calling at once cannot both see null and build two
     * instances.
     */
    public static synchronized ProfileEditor getInstance() {
        if (instance == null) {
            instance = new ProfileEditor();
        }
        return instance;
    }

    /**
     * The icon list is only rebuilt here, so call this again whenever the MemberStore data behind
     * it changes.
     */
    public void loadProfile() {
        memberId = MemberStore.getInstance().getImgUrl();
        loadIconList();
    }

    public void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    public void addListener(ChangeListener l) {
        listeners.add(l);
    }

    /**
     * Returns the icon names earned from event trophies, or an empty list when dao is null. Each
     * of the four trophy flags adds its icon only when its value is exactly "1". The fifth field
     * is read as a rank only on the contest day.
     */
    private List<String> buildTrophyIcons(EventTrophiesDao dao) {
        List<String> outputList = new ArrayList<>();

        if (dao == null) {
            return outputList;
        }

        //trophies:
        if(dao.getTrophie1().equals("1")) {
            outputList.add("icon01");
        }

        if(dao.getTrophie2().equals("1")) {
            outputList.add("icon02");
        }

        if(dao.getTrophie3().equals("1")) {
            outputList.add("icon03");
        }

        if(dao.getTrophie4().equals("1")) {
            outputList.add("icon_daily");
        }

        // rank icons are only shown on November 3
        DateUtils dateUtils = new DateUtils();

        LocalDate today = dateUtils.getToday();

        boolean stillInGoldContest = today.getMonthOfYear() == 11 && today.getDayOfMonth() == 3;

        //leaderboard:
        if (stillInGoldContest) {
            // The exception is swallowed, so a missing or non-numeric fifth field leaves the rank
            // at 0, and a rank of 0 adds no icon.
            int rankInt = 0;

            try {
                rankInt = Integer.parseInt(dao.getTrophie5());

            } catch (Exception e) {
            }

            if (rankInt > 0) {
                String rankIconName;

                // Brackets are tested in order. For example, rank 57 fails 1, 2, 3 and 4 to 10,
                // then lands in 11 to 100 and gives icon_rank100. Any rank above 1000 falls
                // through to icon_sanka.
                if (rankInt == 1) {
                    rankIconName = "icon_rank1";
                } else if (rankInt == 2) {
                    rankIconName = "icon_rank2";
                } else if (rankInt == 3) {
                    rankIconName = "icon_rank3";
                } else if (rankInt >= 4 && rankInt <= 10) {
                    rankIconName = "icon_rank10";
                } else if (rankInt >= 11 && rankInt <= 100) {
                    rankIconName = "icon_rank100";
                } else if (rankInt >= 101 && rankInt <= 1000) {
                    rankIconName = "icon_rank1000";
                } else {
                    rankIconName = "icon_sanka";
                }

                outputList.add(rankIconName);
            }
        }



        return outputList;
    }

    private void loadIconList() {
        // Clearing first makes repeated calls replace the previous list instead of appending to
        // it.
        items.clear();
        AppSharedPreferences sharedPreferences = new AppSharedPreferences(context);

        // These names come from a Set, so their order in the list is whatever order the set
        // yields.
        Set<String> stringSet = sharedPreferences.getProfileMissionUnlockedIcons();

        items.addAll(stringSet);


        EventTrophiesDao eventTrophies = MemberStore.getInstance().getEventTrophies();

        List<String> trophyIcons = buildTrophyIcons(eventTrophies);
        items.addAll(trophyIcons);

        String title = MemberStore.getInstance().getTitle2();
        // Adds one level icon per level up to the member's level. Level 3 adds lv1_lg, lv2_lg and
        // lv3_lg; an unknown title gives level 0 and adds none.
        int level = levelFromTitle(title);
        for (int i = 0; i < level; i++) {
            items.add("lv" + (i + 1) + "_lg");
        }

        // Both the avatars array and the list get avatar_1 through avatar_N, where N is read from
        // MemberStore. An N of 0 adds nothing.
        avatars = new String[MemberStore.getInstance().getAvatarN()];
        for (int i = 0; i < MemberStore.getInstance().getAvatarN(); i++) {
            avatars[i] = "avatar_" + (i + 1);
            items.add("avatar_" + (i + 1));
        }
    }

    /**
     * Maps each of the twelve known title strings to levels 1 through 12 in the order listed, and
     * any other title to 0. The title must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private int levelFromTitle(String title) {
        switch (title) {
            case "FXデビュー":
                return 1;
            case "初心者":
                return 2;
            case "中級":
                return 3;
            case "上級":
                return 4;
            case "プロ見習い":
                return 5;
            case "プロトレーダー":
                return 6;
            case "エリートトレーダー":
                return 7;
            case "トップクラス":
                return 8;
            case "カリスマトレーダー":
                return 9;
            case "トレーダーの鬼":
                return 10;
            case "伝説のトレーダー":
                return 11;
            case "トレーダーの神":
                return 12;
            default:
                return 0;
        }
    }

    /**
     * Reads the selected index and passes it to the save method for the field showPicker last
     * opened. If no field has been opened yet, it only logs.
     */
    public void savePickerValue() {
        if (pickerType != null) {
            int pos = picker.getValue();
            Log.d("aaa", "savePickerData " + pickerType + ", pos " + pos);

            switch (pickerType) {
                case BANK_ID:
                    saveBank(pos);
                    break;

                case AGE:
                    saveAge(pos);
                    break;

                case GENDER:
                    saveGender(pos);
                    break;

                case OCCUPATION:
                    saveOccupation(pos);
                    break;
            }
        }
        else {
            Log.d("aaa", "savePickerData empty");
        }
    }

    /**
     * Index 0 is the extra first row that setupBankPicker adds, so choosing it clears the bank id.
     * Any other index is shifted down by one into the account list: pos 2 selects the second
     * account. The value sent afterwards is read back from MemberStore through getBankId2.
     */
    private void saveBank(int pos) {
        List<MemberAuthKozaarrDao> kozaarr = MemberStore.getInstance().getKozaarr();
        if (pos != 0) {
            MemberAuthKozaarrDao kozaar = kozaarr.get(pos - 1);
            String bank = kozaar.getBankId();
            MemberStore.getInstance().setBankId(bank);
        } else {
            MemberStore.getInstance().setBankId("");
        }
        ProfileEditor.getInstance().saveProfile("bank_id", MemberStore.getInstance().getBankId2());
    }

    private void saveOccupation(int pos) {
        // Reads the same array resource that setupOccupationPicker displays, so a picker index
        // points at the matching string.
        String[] items = context.getResources().getStringArray(R.array.profile_occupation_options);
        // The index is used only when it falls inside the option array; otherwise nothing is
        // stored or sent. The gender and age savers apply the same check.
        if (pos < items.length) {
            String value = items[pos];
            MemberStore.getInstance().setOccupation(value);
            ProfileEditor.getInstance().saveProfile("occupation", value);
        }
    }

    private void saveGender(int pos) {
        String[] items = context.getResources().getStringArray(R.array.profile_gender_options);
        Log.d("aaa", "savePickerData saveGender " + pos + " / " + items.length);
        if (pos < items.length) {
            String value = items[pos];
            MemberStore.getInstance().setGender(value);
            Log.d("aaa", "savePickerData value " + value);
            ProfileEditor.getInstance().saveProfile("gender", value);
        } else {
            Log.d("aaa", "savePickerData argggggggggggggg");
        }
    }

    private void saveAge(int pos) {
        String[] items = context.getResources().getStringArray(R.array.profile_age_options);
        if (pos < items.length) {
            String value = items[pos];
            MemberStore.getInstance().setAge(value);
            ProfileEditor.getInstance().saveProfile("age", value);
        }
    }

    /**
     * Sends the name after converting it with toHyphenatedName. syncMemberProfile applies
     * toUnderscoreName when it copies the value back.
     */
    public void saveImageUrl(String imgUrl) {
        saveProfile("imgurl", MemberStore.getInstance().toHyphenatedName(imgUrl));
    }

    public void setPickerContainer(LinearLayout pickerContainer) {
        this.pickerContainer = pickerContainer;
    }

    public void setPicker(NumberPicker picker) {
        this.picker = picker;
    }

    /**
     * Requires setPicker, setPickerContainer and setOverlay to have been called first. The
     * keyboard is hidden so it cannot cover the picker. The field is recorded before the picker is
     * filled, so savePickerValue knows how to read the index.
     */
    public void showPicker(ProfileFragment.ProfileField pickerType) {
        KeyboardUtil.getInstance().hideKeyboard(pickerContainer);
        this.pickerType = pickerType;
        switch (pickerType) {
            case BANK_ID:
                setupBankPicker();
                break;

            case GENDER:
                setupGenderPicker();
                break;

            case AGE:
                setupAgePicker();
                break;

            case OCCUPATION:
                setupOccupationPicker();
                break;
        }

        // A clickable overlay catches taps behind the picker while it is shown; hidePicker turns
        // this off again.
        overlay.setClickable(true);
        Animation p1 = AnimationUtils.loadAnimation(context, R.anim.picker_in);
        pickerContainer.setAnimation(p1);
        pickerContainer.setVisibility(View.VISIBLE);
    }

    public void hidePicker() {
        overlay.setClickable(false);
        Animation p1 = AnimationUtils.loadAnimation(context, R.anim.picker_out);
        pickerContainer.setAnimation(p1);
        pickerContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Each setup method moves the selection to the first row and shows the option strings as
     * indexes 0 to length minus 1. It also turns off wrap-around and blocks focus on the picker's
     * inner text field, so no keyboard opens for it.
     */
    private void setupOccupationPicker() {
        String[] items = context.getResources().getStringArray(R.array.profile_occupation_options);
        picker.setValue(0);
        picker.setDisplayedValues(items);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private void setupAgePicker() {
        String[] items = context.getResources().getStringArray(R.array.profile_age_options);
        picker.setValue(0);
        picker.setDisplayedValues(items);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private void setupGenderPicker() {
        String[] items = context.getResources().getStringArray(R.array.profile_gender_options);
        picker.setValue(0);
        picker.setDisplayedValues(items);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Builds one more row than there are accounts. Row 0 holds fixed text, and row i shows the
     * name of account i minus 1, which is the shift that saveBank undoes. With three accounts the
     * picker has rows 0 to 3.
     */
    private void setupBankPicker() {
        List<MemberAuthKozaarrDao> items1 = MemberStore.getInstance().getKozaarr();
        String[] items = new String[items1.size() + 1];
        for (int i = 0; i < items1.size() + 1; i++) {
            if (i == 0) {
                items[i] = "設定してください。";
            }
            else {
                MemberAuthKozaarrDao kozaar = items1.get(i - 1);
                String bank = kozaar.getName();
                items[i] = bank;
            }
        }
        picker.setValue(0);
        picker.setDisplayedValues(items);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

    }

    /**
     * Every save method in this class ends here, passing its key and value to
     * MemberSession.updateProfileField.
     */
    public void saveProfile(String key, String value) {
        Log.e("AlexR", "saveProfile:  " + key+"="+value);
        MemberSession ms = MemberSession.getInstance();
        ms.updateProfileField(key, value);
    }

    public Boolean getDefaultEnabled() {
        return defaultEnabled;
    }

    public Boolean getExtraEnabled() {
        return extraEnabled;
    }

    public void setDefaultEnabled(Boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
    }

    public void setExtraEnabled(Boolean extraEnabled) {
        this.extraEnabled = extraEnabled;
    }

    public void setAdapter(ProfileEditAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Copies the server's profile into MemberStore. The numeric fields are parsed with
     * Integer.parseInt, so a null or non-numeric value throws before the adapter and listeners are
     * notified.
     */
    public void syncMemberProfile() {
        MemberUpdateprofileMemberDao member = MemberSession.getInstance().getUpdateProfile().getMember();

        MemberStore dm = MemberStore.getInstance();
        dm.setLife(Integer.parseInt(member.getLife()));
        dm.setNickname(member.getNickname());
        dm.setIntro(member.getIntro());
        dm.setImgUrl(MemberStore.getInstance().toUnderscoreName(member.getImgurl()));
        dm.setEmail(member.getEmail());
        dm.setAge(member.getAge());
        dm.setGender(member.getGender());
        dm.setBankId(member.getBankId());
        dm.setOccupation(member.getOccupation());
        dm.setFxhist(member.getFxhist());
        dm.setPushEnable(Integer.parseInt(member.getPushEnable()));
        dm.setPushEnableTrade(Integer.parseInt(member.getPushEnableTrade()));
        dm.setPushEnableAlert(Integer.parseInt(member.getPushEnableAlert()));
        dm.setPushEnableStoploss(Integer.parseInt((member.getPushEnableStoploss())));
        dm.setLbonusEnable(Integer.parseInt(member.getLbonusEnable()));
        // The adapter must already be set, because unlike refreshNotificationState this call has
        // no null check. The adapter is refreshed before the trade panel and the listeners run.
        adapter.notifyDataSetChanged();
        TradePanel.getInstance().showMailReward();
        for (ChangeListener l : listeners) {
            l.onProfileChanged();
        }
    }

    public void setOverlay(FrameLayout overlay) {
        this.overlay = overlay;
    }

    public void saveField(String s, String avatar) {
        saveProfile(s, avatar);
    }

    /**
     * A name containing http is loaded from the network with Glide. Any other name is treated as a
     * drawable: avatar_3.png becomes avatar_3 and is looked up as a resource id.
     */
    public void loadImage(String imgurl, ImageView target) {
        if (imgurl.contains("http")) {
            Glide.with(context).load(imgurl).into(target);
        } else {
            String r = imgurl.replace(".png", "");
            int drawable = ResourceLookup.getInstance().getDrawableId(r);
            target.setImageResource(drawable);
        }
    }

    public List getItems() {
        return items;
    }

    /**
     * Maps a tapped settings row to where it leads. The device change and store rows shift only
     * with the extra row, while the static pages also shift with the invite row. With baseRow 4
     * and neither extra, device change is row 6, store row 7, privacy policy row 9 and account
     * deletion row 17. A row that matches nothing returns without doing anything.
     */
    public void navigateMenu(FragmentManager fragmentManager, int row, Context context, int baseRow) {
        FriendInvitationDisplayPatternDao activeFriendInvitation = MemberStore.getInstance().getActiveFriendInvitation();

        // The invite row counts only when an invitation exists and its my-page text is non-null
        // and non-empty.
        int invitePageOffset = 0;
        if (activeFriendInvitation != null) {
            if (activeFriendInvitation.getMyPageText() != null) {
                if (!activeFriendInvitation.getMyPageText().isEmpty()) {
                    invitePageOffset = 1;
                }
            }
        }

        int extraRowOffset = 0;
        if (getExtraEnabled()) {
            extraRowOffset = 1;
        }

        int staticPagesBase = baseRow + invitePageOffset;

        String url = null;
        String screen = null;
        // Rows are matched by offset from baseRow; an enabled extra row shifts every later row down
        // by one, and a non-empty invite text shifts the static pages by one more. For example,
        // with baseRow 4, both extras on, privacy policy is row 4+1+5+1 = 11.
        if (row == baseRow + 2 + extraRowOffset) { // device change
            // Starts the activity from the context passed in, not from the stored one.
            context.startActivity(new Intent(context, DeviceChangeActivity.class));
            return;
        } else if (row == baseRow + 3 + extraRowOffset) { // store page
            openStore();
            return;
        } else if (row == staticPagesBase + 5 + extraRowOffset) { // privacy policy
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=privacypolicy";
            screen = "StaticWeb2FragmentPrivacyPolicy";
        } else if (row == staticPagesBase + 6 + extraRowOffset) { //cookie
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=cookie";
            screen = "StaticWeb2FragmentCookie";
        } else if (row == staticPagesBase + 7 + extraRowOffset) { //disclamer
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=disclaimer";
            screen = "StaticWeb2FragmentDisclaimer";
        } else if (row == staticPagesBase + 8 + extraRowOffset) { //information
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=android_information";
            screen = "StaticWeb2FragmentInformation";
        } else if (row == staticPagesBase + 9 + extraRowOffset) { //company
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=company";
            screen = "StaticWeb2FragmentCompany";
        } else if (row == staticPagesBase + 10 + extraRowOffset) { // term of service
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=pb";
            screen = "StaticWeb2FragmentTermOfService";
        } else if (row == staticPagesBase + 11 + extraRowOffset) { // chat terms
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=policies";
            screen = "StaticWeb2FragmentChatContract";
        } else if (row == staticPagesBase + 12 + extraRowOffset) { // chat policies
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=editor-chat-policies";
            screen = "StaticWeb2FragmentEditorChatPolicies";
        } else if (row == staticPagesBase + 13 + extraRowOffset) { // delete account
            url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=withdrawal";
            screen = "StaticWeb2FragmentDeleteAccount";
        } else {
            return;
        }

        // Reached only from a static-page branch, so url and screen are both set here.
        openFragment(fragmentManager, url, screen);
    }

    public void openInviteFriend(FragmentManager fragmentManager, String url) {
        openFragment(fragmentManager, url, "StaticWeb2FragmentrInviteFriend");
    }

    public void openEmailRegister(FragmentManager fragmentManager) {
        // Builds the page URL from the API base URL and the current member id.
        String url = MemberStore.getInstance().getApiBaseUrl() + "page/umail?member_id=" + MemberStore.getInstance().getMemberId();
        String screen = "StaticWeb2FragmentEmailRegister";
        openFragment(fragmentManager, url, screen);
    }

    /**
     * Fills the shared WebPageController with the URL and an empty title before the fragment is
     * created. It then replaces the full content container and adds the change to the back stack,
     * so Back returns to the previous screen. The screen name becomes the fragment tag, and only
     * the email register screen gets the mail-confirmation fragment.
     */
    private void openFragment(FragmentManager fragmentManager, String url, String screen) {

        WebPageController wpc = WebPageController.getInstance();

        wpc.setUrl(url);
        wpc.setTitle("");

        StaticWebFragment2 f1;
        if (screen.equals("StaticWeb2FragmentEmailRegister")) {
            f1 = StaticWebFragment2.newInstanceMailConfirmation();
        } else {
            f1 = StaticWebFragment2.newInstance();
        }

        fragmentManager
                .beginTransaction()
                .replace(R.id.contentContainerAll, f1, screen)
                .addToBackStack(null)
                .commit();
    }



    /**
     * Opens the app's store listing through the market scheme. If no app can handle that,
     * ActivityNotFoundException triggers the fallback, which opens the same listing through a web
     * URL. NEW_TASK is set because the stored context comes from AppHolder and may not be an
     * Activity, and starting an activity from a non-Activity context needs that flag.
     */
    private void openStore() {
        String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    /**
     * Caches the system notification setting for isNotificationsEnabled and redraws the list when
     * an adapter is set. The cached value changes only when this method runs, so a change made in
     * system settings shows up after the next call.
     */
    public void refreshNotificationState() {
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }
}
