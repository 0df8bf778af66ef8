/*
 * Drives a RecyclerView screen of profile fields, push-notification switches and menu links, where
 * each row's kind and content is fixed by its adapter position. getItemViewType maps a position to
 * a view type, shifting positions from 17 up by one when the extra row is off. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the holder to a bind method that
 * switches on the raw position. Row data comes from the MemberStore, ProfileChecker and
 * PreferenceStore singletons, and edits go out through ProfileEditor or the Listener. The row
 * count follows the friend invitation text, the extra flag and the channel setting, and
 * setClickListener must be called before ordinary link rows are tapped.
 */
package app.profile;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceInfo;
import app.util.PreferenceStore;
import app.util.ProfileChecker;
import app.util.ResourceLookup;
import app.util.TextFormatter;

import app.profile2.MemberStore;
import app.profile2.ProfileEditor;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthKozaarrDao;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.FriendInvitationDisplayPatternDao;

import ui.profile.AvatarViewHolder;
import ui.profile.BannerViewHolder;
import ui.profile.EditCellViewHolder;
import ui.profile.InputEmailViewHolder;
import ui.profile.LinkCellViewHolder;
import ui.profile.PickCellViewHolder;
import ui.profile.PushSettingViewHolder;
import ui.profile.TitleViewHolder;

import java.util.List;

public class ProfileEditAdapter
        extends RecyclerView.Adapter {
    /**
     * Row background colors, white and a light gray: they alternate rows by position parity and
     * are the fixed fill of the edit and email rows.
     */
    int colorWhite = Color.rgb(255, 255, 255);
    int colorGray = Color.rgb(242, 242, 242);
    /**
     * Receives taps on link rows that bindLink does not route to the Listener, and stays null
     * until setClickListener is called, so it must be set before those rows can be tapped.
     */
    private View.OnClickListener clickListener;
    /**
     * The large avatar image of the most recently bound avatar holder; thumbnail clicks load the
     * chosen picture into it, and bindAvatar assigns it before creating any thumbnail.
     */
    private ImageView avatarView;
    private AvatarViewHolder avatarHolder;
    /**
     * Refers to the blank-state layout of the intro row and is reassigned each time position 10 is
     * bound.
     */
    private RelativeLayout linkRow;

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct,
     * since onCreateViewHolder picks the layout by comparing against them in turn.
     */
    private int typeTitle = 0;
    private int typeAvatar = 1;
    private int typeEdit = 2;
    private int typePick = 3;
    private int typeSetPush = 5;
    private int typeLink = 6;
    private int typeBanner = 7;
    private int typeEmail = 8;
    private ProfileEditAdapter.Listener listener;

    /**
     * Every callback into the host goes through this listener without a null check, so it must be
     * non-null.
     */
    public ProfileEditAdapter(ProfileEditAdapter.Listener l) {
        this.listener = l;
    }

    private void onSettingsClick(@NonNull View view) {
        listener.onSettingsClicked();
    }

    /**
     * One banner holder type serves two positions, and each case sets all three of the name guide,
     * banner and email-confirmation views, so a recycled holder carries no state over from the
     * other position. Any other position leaves the holder as it was.
     */
    private void bindBanner(BannerViewHolder holder, int position) {
        switch (position) {
            case 2:
                holder.emailConfirmation.setVisibility(View.GONE);
                holder.banner.setVisibility(View.VISIBLE);
                // Position 2 is the profile-completion prompt: the banner is hidden once
                // ProfileChecker reports every item set, and otherwise the name guide appears only
                // while no custom trader name exists.
                if (new ProfileChecker().isAllSet()) {
                    holder.banner.setVisibility(View.GONE);
                    holder.nameGuide.setVisibility(View.GONE);
                } else if (!new ProfileChecker().hasCustomTraderName()) {
                    holder.nameGuide.setVisibility(View.VISIBLE);
                } else {
                    holder.nameGuide.setVisibility(View.GONE);
                }
                break;

            case 7:
                holder.nameGuide.setVisibility(View.GONE);
                holder.banner.setVisibility(View.GONE);
                // Position 7 shows only the email-confirmation notice, and only while
                // PreferenceStore reports that a confirmation is pending.
                if (PreferenceStore.getInstance(holder.banner.getContext()).isDuringEmailConfirmationPending()) {
                    holder.emailConfirmation.setVisibility(View.VISIBLE);
                } else {
                    holder.emailConfirmation.setVisibility(View.GONE);
                }
                break;

        }
    }
    /**
     * Only positions 3 (nickname) and 10 (intro) reach this method, as they are the only slots in
     * range that getItemViewType sends to the default edit type. The small label and the blank
     * layout are reset first because the same holder may be reused for either row.
     */
    private void bindEdit(EditCellViewHolder holder, int position) {
        holder.editLabelSmall.setVisibility(View.INVISIBLE);
        holder.blankLayout.setVisibility(View.GONE);
        String labelTag = "";
        MemberStore memberStore = MemberStore.getInstance();
        switch (position) {
            case 3:
                // The tag is the field key that the editor action later passes to
                // ProfileEditor.saveField.
                holder.editText.setTag("nickname");
                holder.editLabelSmall.setText("（最大14文字）");
                holder.editLabelSmall.setVisibility(View.VISIBLE);
                holder.editFrame.setBackgroundColor(colorGray);
                holder.editText.setBackgroundColor(colorGray);
                holder.editText.setText(memberStore.getNickname2());

                holder.unlockStatus.setVisibility(View.VISIBLE);
                // The icon shows a check once a custom trader name is set and a star while it is
                // still missing.
                if (new ProfileChecker().hasCustomTraderName()) {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_check);
                } else {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_star);
                }

                labelTag = "名前";
                break;
            case 10:
                holder.editFrame.setBackgroundColor(colorGray);
                holder.editText.setBackgroundColor(colorGray);
                linkRow = holder.blankLayout;
                holder.editText.setTag("intro");
                // Caps the intro at 30 characters; InputFilters also apply to setText, so a longer
                // stored intro is shown cut to 30.
                holder.editText.setFilters(
                    new InputFilter[]{new InputFilter.LengthFilter(30)});

                // getIntro2 must not return null, since equals is called on it; an empty intro
                // clears the field and shows the blank layout as a placeholder.
                if (!memberStore.getIntro2().equals("")) {
                    holder.editText.setText(memberStore.getIntro2());
                } else {
                    holder.editText.setText("");
                    holder.blankLayout.setVisibility(View.VISIBLE);
                }

                holder.unlockStatus.setVisibility(View.GONE);
                labelTag = "自己紹介";
                break;
        }

        holder.editLabel.setText(labelTag);
        // The EditText's view id becomes its adapter position, so 3 for the nickname and 10 for
        // the intro.
        holder.editText.setId(position);
        // The text is saved only when the keyboard's Done action fires; leaving the field any
        // other way does not save it. Returning false leaves the event unconsumed so TextView's
        // own Done handling still runs.
        holder.editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = ((EditText)v).getText().toString();
                    // The tag set above is the key, so the nickname and the intro save under
                    // different keys, each with the field's full current text.
                    ProfileEditor.getInstance().saveField((String)v.getTag(), value);
                }

                return false;
            }
        });
    }

    /**
     * The button reads "change" once ProfileChecker finds an email and "input" otherwise. The icon
     * is a check with an email, an exclamation while an address is registered or awaiting
     * confirmation without being counted yet, and a star when none of these hold. Tapping the
     * button reaches Listener.onSettingsClicked.
     */
    private void bindEmail(InputEmailViewHolder holder, int position) {
        holder.container.setBackgroundColor(colorGray);
        if (new ProfileChecker().hasEmail()) {
            holder.inputEmailButton.setText("変更");
            holder.unlockStatus.setImageResource(R.drawable.ic_profile_check);
        } else {
            holder.inputEmailButton.setText("入力");
            if (PreferenceStore.getInstance(holder.container.getContext()).isMailRegisteredFlag() ||
                    PreferenceStore.getInstance(holder.container.getContext()).isDuringEmailConfirmationPending()) {
                holder.unlockStatus.setImageResource(R.drawable.ic_profile_exclamation);
            } else {
                holder.unlockStatus.setImageResource(R.drawable.ic_profile_star);
            }
        }
        // Add click listener on button
        holder.inputEmailButton.setOnClickListener(view -> this.onSettingsClick(view));
    }

    /**
     * Link rows are labelled by a logical slot, shiftPos, from 18 to 30: the raw position moves up
     * one from 17 when the extra row is off, then up one more from 20 when the friend row is
     * hidden, so the slots after a missing row keep their labels. Example: extra off and friend
     * hidden, position 19 becomes 20 and then 21, the bug-report link.
     */
    private void bindLink(LinkCellViewHolder holder, int position) {
        String labelTag = "";
        Boolean isImportant = false;
        FriendInvitationDisplayPatternDao friendInvitation = MemberStore.getInstance().getActiveFriendInvitation();
        // The friend row exists only when the active invitation has non-empty my-page text;
        // getItemCount uses the same test to add that row.
        boolean showFriendZone = friendInvitation != null && friendInvitation.getMyPageText() != null && !friendInvitation.getMyPageText().isEmpty();
        int shiftPos = position;
        // extra menu group is added at position 17
        if (!ProfileEditor.getInstance().getExtraEnabled() && position >= 17) {
            shiftPos = position + 1;
        }
        // friend group is added at position 20
        if (!showFriendZone && shiftPos >= 20) {
            shiftPos = shiftPos + 1;
        }
        switch (shiftPos) {
            case 18:
                labelTag = "機種変更";
                break;
            case 19:
                labelTag = "FXなびを応援する";
                break;

            case 21:
                labelTag = "不具合報告・ご意見はこちら";
                break;
            case 22:
                labelTag = "プライバシー・ポリシー";
                break;
            case 23:
                labelTag = "クッキー・ポリシー";
                break;
            case 24:
                labelTag = "免責事項";
                break;
            case 25:
                labelTag = "運営からのお知らせ";
                break;
            case 26:
                labelTag = "運営会社";
                break;
            case 27:
                labelTag = "利用規約";
                break;
            case 28:
                labelTag = "相談チャット利用規約";
                break;
            case 29:
                labelTag = "編集部チャット利用規約";
                break;
            case 30:
                labelTag = "アカウントの削除";
                break;
            case 20:
                // For the friend slot the gift flag comes from the invitation's icon value through
                // TextFormatter.isTrue; a null invitation or icon means no gift.
                if (friendInvitation != null && friendInvitation.getMyPageIcon() != null) {
                    isImportant = TextFormatter.getInstance().isTrue(friendInvitation.getMyPageIcon());
                } else {
                    isImportant = false;
                }
                if (!showFriendZone) {
                    break;
                }
                // The friend row shows the invitation's own my-page text as its label.
                labelTag = (friendInvitation != null && friendInvitation.getMyPageText() != null && !friendInvitation.getMyPageText().isEmpty()) ? friendInvitation.getMyPageText() : "友達紹介";
                break;
        }
        // Link rows shade even raw positions gray and odd ones white, the reverse of the parity
        // used in bindPick.
        if (position % 2 == 0) {
            holder.linkFrame.setBackgroundColor(colorGray);
        } else {
            holder.linkFrame.setBackgroundColor(colorWhite);
        }
        holder.linkTitle.setText(labelTag);

        // The gift icon is keyed on raw position 19, which is the friend slot when the extra row
        // is off and the friend row shown (19 shifts to 20); in every other case the icon is
        // hidden, so a recycled holder loses it.
        if (position == 19 && isImportant && showFriendZone) {
            holder.extraTitleImage.setVisibility(View.VISIBLE);
            holder.extraTitleImage.setImageResource(R.mipmap.icon_gift);
        } else {
            holder.extraTitleImage.setVisibility(View.GONE);
        }
        // The frame's id carries the raw position, so the shared clickListener is handed the row
        // as the view id; the tag marks the view as a link row.
        holder.linkFrame.setId(position);
        holder.linkFrame.setTag("link");

        final boolean showFriendZoneFinal = showFriendZone;

        // Tap routing reads the extra flag again at tap time and compares raw positions. With the
        // extra row off and the friend row shown, position 20 calls onEditRequested and 19 calls
        // onLogin; with the extra row on, those become 21 and 20. When the friend row is hidden,
        // the app-update position calls onEditRequested instead, and every other row goes to
        // clickListener.
        holder.linkFrame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int friendPosition = 20;
                if (ProfileEditor.getInstance().getExtraEnabled()) {
                    friendPosition = 21;
                }
                if (position == friendPosition && showFriendZoneFinal) {
                    listener.onEditRequested();
                    return;
                }
                int appUpdatePosition = 19;
                if (ProfileEditor.getInstance().getExtraEnabled()) {
                    appUpdatePosition = 20;
                }
                if (position == appUpdatePosition) {
                    if (showFriendZoneFinal) {
                        listener.onLogin();
                    } else {
                        listener.onEditRequested();
                    }
                } else {
                    clickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Pick rows shade even positions white and odd gray, and each case sets the label, icon, value
     * text and a click that opens ProfileEditor's picker for that field. The value starts as a
     * "please set" placeholder and is replaced by the stored value only when ProfileChecker
     * reports the field as set.
     */
    private void bindPick(PickCellViewHolder holder, int position) {
        if (position % 2 == 0) {
            holder.pickLayout.setBackgroundColor(colorWhite);
        } else {
            holder.pickLayout.setBackgroundColor(colorGray);
        }
        String pickHint = "設定してください。";
        switch (position) {
            case 4:
                holder.unlockStatus.setVisibility(View.VISIBLE);
                holder.pickLabel.setText("性別");

                if (new ProfileChecker().hasGender()) {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_check);
                    pickHint = MemberStore.getInstance().getGender2();
                } else {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_star);
                }
                holder.pickValue.setText(pickHint);

                holder.pickLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ProfileEditor.getInstance().showPicker(ProfileFragment.ProfileField.GENDER);
                    }
                });
                break;
            case 5:
                holder.unlockStatus.setVisibility(View.VISIBLE);
                holder.pickLabel.setText("年齢");
                if (new ProfileChecker().hasAge()) {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_check);
                    pickHint = MemberStore.getInstance().getAge2();
                } else {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_star);
                }
                holder.pickValue.setText(pickHint);
                holder.pickLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ProfileEditor.getInstance().showPicker(ProfileFragment.ProfileField.AGE);
                    }
                });
                break;
            case 6:
                holder.unlockStatus.setVisibility(View.VISIBLE);
                holder.pickLabel.setText("職業");
                if (new ProfileChecker().hasOccupation()) {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_check);
                    pickHint = MemberStore.getInstance().getOccupation2();
                } else {
                    holder.unlockStatus.setImageResource(R.drawable.ic_profile_star);
                }
                holder.pickValue.setText(pickHint);
                holder.pickLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ProfileEditor.getInstance().showPicker(ProfileFragment.ProfileField.OCCUPATION);
                    }
                });
                break;
            case 9:
                holder.pickLabel.setText("FX口座");

                // The account row at 9 is forced white after the parity fill and never shows the
                // unlock icon.
                holder.pickLayout.setBackgroundColor(colorWhite);
                // The stored bank id is matched against the member's account list, and the first
                // account with the same id supplies the shown name; with no match or an empty list
                // the placeholder stays. getBankId2 must not be null, since equals is called on
                // it.
                String bankId = MemberStore.getInstance().getBankId2();
                List<MemberAuthKozaarrDao> kozaarr = MemberStore.getInstance().getKozaarr();
                for (int i = 0; i < kozaarr.size(); i++) {
                    if (bankId.equals(kozaarr.get(i).getBankId())) {
                        pickHint = kozaarr.get(i).getName();
                        break;
                    }
                }
                holder.pickValue.setText(pickHint);

                holder.pickLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ProfileEditor.getInstance().showPicker(ProfileFragment.ProfileField.BANK_ID);
                    }
                });
                holder.unlockStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Per-row state is cleared before the switch: the help button and the enable-notifications
     * layout are hidden and all three switches unchecked. The checked-change listener is detached
     * first so these resets and the setChecked calls below cannot report a toggle under whatever
     * key the recycled holder carried. pushFrame visibility is not reset here, so each case sets
     * it.
     */
    private void bindSetPush(PushSettingViewHolder holder, int position) {
        MemberStore memberStore = MemberStore.getInstance();

        if (position % 2 == 0) {
            holder.pushFrame.setBackgroundColor(colorGray);
        } else {
            holder.pushFrame.setBackgroundColor(colorWhite);
        }
        holder.helpButton.setVisibility(View.GONE);
        holder.enablePushLayout.setVisibility(View.GONE);
        holder.pushSwitch.setOnCheckedChangeListener(null);
        holder.pushSwitch.setChecked(false);
        holder.enablePushSwitch1.setChecked(false);
        holder.enablePushSwitch3.setChecked(false);
        switch (position) {
            case 12:
                // Row 12 hides its own frame and shows it only while notifications are enabled;
                // while they are disabled the enable layout takes its place, mirroring the trade
                // and general push settings on its two switches, with a button whose click calls
                // DeviceInfo.openNotificationSettings.
                holder.pushFrame.setVisibility(View.GONE);
                holder.enablePushLayout.setVisibility(View.GONE);

                holder.pushLabel.setText("デモトレード通知");
                // The switch is only ever turned on here; it is cleared before the switch statement,
                // so a recycled holder does not keep a checked state left over from another row.
                if (memberStore.getPushEnableTrade2() == 1) {
                    holder.pushSwitch.setChecked(true);
                }
                holder.pushSwitch.setTag("push_enable_trade");

                // Offer the notification settings while notifications are disabled
                if (!ProfileEditor.getInstance().isNotificationsEnabled()) {
                    holder.enablePushLayout.setVisibility(View.VISIBLE);

                        if (memberStore.getPushEnableTrade2() == 1) {
                            holder.enablePushSwitch1.setChecked(true);
                        }

                        if (memberStore.getPushEnable2() == 1) {
                            holder.enablePushSwitch3.setChecked(true);
                        }

                        holder.configButtonText.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                DeviceInfo.getInstance().openNotificationSettings();
                            }
                        });
                } else {
                    holder.pushFrame.setVisibility(View.VISIBLE);
                }
                break;
            case 13:
                holder.pushLabel.setText("重要なお知らせ");
                // Each switch is checked only when its MemberStore value equals exactly 1; any
                // other value leaves it off.
                if (memberStore.getPushEnable2() == 1) {
                    holder.pushSwitch.setChecked(true);
                }
                holder.pushSwitch.setTag("push_enable");

                // Rows 13 and 14 show only while notifications are enabled and are hidden entirely
                // otherwise.
                if (ProfileEditor.getInstance().isNotificationsEnabled()) {
                    holder.pushFrame.setVisibility(View.VISIBLE);
                } else {
                    holder.pushFrame.setVisibility(View.GONE);
                }
                break;
            case 14:
                holder.pushLabel.setText("損切通知");
                if (memberStore.getPushEnableStoploss2() == 1) {
                    holder.pushSwitch.setChecked(true);
                }
                holder.pushSwitch.setTag("push_enable_stoploss");

                if (ProfileEditor.getInstance().isNotificationsEnabled()) {
                    holder.pushFrame.setVisibility(View.VISIBLE);
                } else {
                    holder.pushFrame.setVisibility(View.GONE);
                }
                break;
            case 16:
                holder.pushLabel.setText("ログインボーナス受け取り");
                if (memberStore.getLbonusEnable2() == 1) {
                    holder.pushSwitch.setChecked(true);
                }
                holder.pushSwitch.setTag("lbonus_enable");

                holder.helpButton.setVisibility(View.VISIBLE);
                // The touch listener stores the ACTION_DOWN event in the button's tag and returns
                // false so the click still fires; the click handler reads that event back to place
                // the help balloon near the touch point.
                holder.helpButton.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View view, MotionEvent ev) {
                        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                            view.setTag(ev);
                        }
                        return false;
                    }
                });

                // Add on click listener to show the help balloon
                holder.helpButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        MotionEvent ev = null;
                        // The cast sits in a try so that a tag that is not a MotionEvent leaves ev
                        // null and no balloon is shown.
                        try {
                            ev = (MotionEvent) view.getTag();
                        } catch (Exception e) {
                        }
                        if (ev != null) {
                            // The balloon position is the touch point minus the button's size,
                            // e.g. a touch at (40, 30) on a 48 by 48 px button gives (-8, -18).
                            int x = Math.round(ev.getX() - view.getWidth());
                            int y = Math.round(ev.getY() - view.getHeight());
                            String message = "受け取りをオフにすると、次回からログインボーナスがなくなるぞい。\nボーナスを受け取らずにデモトレードにチャレンジしたい！という剛腕トレーダーにおすすめじゃ。";
                            listener.showHelpBalloon(x, y, message);
                        }
                    }
                });

                holder.pushFrame.setVisibility(View.VISIBLE);
                break;

            case 17:
                holder.pushLabel.setText("売買ボタンのシンプルデザイン");
                // Row 17's switch state comes from ProfileEditor's default flag rather than from
                // MemberStore.
                holder.pushSwitch.setChecked(ProfileEditor.getInstance().getDefaultEnabled());
                holder.pushSwitch.setTag("partner_user_enable");

                holder.helpButton.setVisibility(View.VISIBLE);
                holder.helpButton.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View view, MotionEvent ev) {
                        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                            view.setTag(ev);
                        }
                        return false;
                    }
                });

                // Add on click listener to show the help balloon
                holder.helpButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        MotionEvent ev = null;
                        try {
                            ev = (MotionEvent) view.getTag();
                        } catch (Exception e) {
                        }
                        if (ev != null) {
                            int x = Math.round(ev.getX() - view.getWidth());
                            int y = Math.round(ev.getY() - view.getHeight());
                            String message = "ＯＮにするとデモトーレド\n画面の売買ボタンデザイン\nが切り替わるぞい";
                            listener.showHelpBalloon(x, y, message);
                        }
                    }
                });

                holder.pushFrame.setVisibility(View.VISIBLE);
                break;
        }

        // This listener is attached after setChecked above, so the initial state does not reach
        // onPushToggled; it passes the row's tag, the setting's key, with the new boolean.
        holder.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                listener.onPushToggled((String) compoundButton.getTag(), b);
            }
        });
    }

    /**
     * The three section headers are at positions 0, 11 and 15, the only slots getItemViewType
     * gives the title type.
     */
    private void bindTitle(TitleViewHolder holder, int position) {
        String labelTag = "";
        switch (position) {
            case 0:
                labelTag = "プロフィール情報";
                break;
            case 11:
                labelTag = "プッシュ通知";
                break;
            case 15:
                labelTag = "設定・サポート";
                break;
        }
        holder.title.setText(labelTag);
    }

    /**
     * Rows total 28 when getShowChannel2 returns 0 and 29 otherwise, plus one for the friend row
     * and one for the extra row. Example: channel value 1, invitation text present and extra off
     * give 29 + 1 + 0 = 30 rows, positions 0 to 29, and the last of them shifts to slot 30 in
     * getItemViewType.
     */
    @Override
    public int getItemCount() {
        int friendOffset = 0;
        int extraOffset = 0;
        FriendInvitationDisplayPatternDao friendInvitation = MemberStore.getInstance().getActiveFriendInvitation();
        // This must stay the same test as showFriendZone in bindLink, or the count and the link
        // labels fall out of step.
        if (friendInvitation != null && friendInvitation.getMyPageText() != null && !friendInvitation.getMyPageText().isEmpty()) {
            friendOffset = 1;
        }

        if (ProfileEditor.getInstance().getExtraEnabled()) {
            extraOffset = 1;
        }
        if(MemberStore.getInstance().getShowChannel2() == 0) {
            return 28 + friendOffset + extraOffset;
        }
        return 29 + friendOffset + extraOffset;
    }

    /**
     * Only the extra-row shift is applied here; the friend-row shift from bindLink is not needed,
     * because every slot from 18 to 30 is a link row either way. Example: with the extra row off,
     * position 17 becomes 18, a link row.
     */
    @Override
    public int getItemViewType(int position) {
        int shiftPos = position;
        // extra menu group is added at position 17
        if (!ProfileEditor.getInstance().getExtraEnabled() && position >= 17) {
            shiftPos = position + 1;
        }
        switch(shiftPos) {
            case 0:
            case 11:
            case 15:
                return typeTitle;
            case 1:
                return typeAvatar;
            case 2:
            case 7:
                return typeBanner;
            case 8:
                return typeEmail;
            case 4:
            case 5:
            case 6:
            case 9:
                return typePick;
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
                return typeSetPush;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:

                return typeLink;
            default:
                return typeEdit;
        }
    }

    /**
     * Sets the handler for link rows that bindLink does not route to the Listener; it must be
     * called before those rows can be tapped.
     */
    public void setClickListener(View.OnClickListener myListener) {
        this.clickListener = myListener;
    }

    /**
     * Rebuilds the row of avatar thumbnails on each bind: one 48 dp square per ProfileEditor item
     * with a 5 dp right gap, loaded with Glide when the item starts with "http" and from a
     * drawable looked up by name otherwise. The holder and its large image are kept in fields so
     * thumbnail clicks can update them later.
     */
    public void bindAvatar(AvatarViewHolder holder, int position) {
        this.avatarView = holder.avatarImage;
        this.avatarHolder = holder;

        // Old thumbnails are removed first, since each bind adds a full new set and a rebind would
        // otherwise append duplicates.
        if (holder.avatarLayout.getChildCount() > 0) {
            holder.avatarLayout.removeAllViews();
        }

        List<String> items = ProfileEditor.getInstance().getItems();
        String currentImgUrl = MemberStore.getInstance().getImgUrl();
        int marginR = DeviceInfo.getInstance().dpToPx(5);
        int dp48 = DeviceInfo.getInstance().dpToPx(48);

        for (String imgFile : items) {
            ImageView avatar = new ImageView(holder.avatarImage.getContext());
            if (imgFile.startsWith("http")) {
                com.bumptech.glide.Glide.with(avatar.getContext()).load(imgFile).into(avatar);
            } else {
                avatar.setImageResource(ResourceLookup.getInstance().getDrawableId(imgFile));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp48, dp48);
            params.setMargins(0, 0, marginR, 0);
            // The stored image is either a full URL or a drawable name plus ".png", so a name item
            // matches "name.png" and a URL item matches itself; the selected thumbnail is fully
            // opaque and the rest 30 percent. Example: with "avatar_2.png" stored, item "avatar_2"
            // is opaque.
            if (currentImgUrl.equals(imgFile + ".png") || (currentImgUrl.startsWith("http") && currentImgUrl.equals(imgFile))) {
                avatar.setAlpha(1.0f);
            } else {
                avatar.setAlpha(0.3f);
            }
            avatar.setLayoutParams(params);
            holder.avatarLayout.addView(avatar);

            // A tap loads the chosen picture into the large avatar and stores it, in the same
            // URL-or-name-plus-.png form, both in MemberStore and through ProfileEditor;
            // notifyDataSetChanged then rebinds every row so the highlight moves.
            avatar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ProfileEditor.getInstance().loadImage(imgFile, avatarView);
                    if (imgFile.startsWith("http")) {
                        MemberStore.getInstance().setImgUrl(imgFile);
                        ProfileEditor.getInstance().saveImageUrl(imgFile);
                    } else {
                        MemberStore.getInstance().setImgUrl(imgFile + ".png");
                        ProfileEditor.getInstance().saveImageUrl(imgFile + ".png");
                    }

                    notifyDataSetChanged();
                }
            });
        }

        // load the avatar
        String imageUrl = MemberStore.getInstance().getImgUrl();
        ProfileEditor.getInstance().loadImage(imageUrl, avatarView);
    }
    /**
     * Dispatch goes by holder class, and each bind method switches on the raw position itself; a
     * holder of no listed class is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            this.bindTitle((TitleViewHolder)holder, position);
        } else if (holder instanceof AvatarViewHolder) {
            this.bindAvatar((AvatarViewHolder) holder, position);
        } else if (holder instanceof EditCellViewHolder) {
            this.bindEdit((EditCellViewHolder)holder, position);
        } else if (holder instanceof PickCellViewHolder) {
            this.bindPick((PickCellViewHolder)holder, position);
        } else if (holder instanceof PushSettingViewHolder) {
            this.bindSetPush((PushSettingViewHolder)holder, position);
        } else if (holder instanceof LinkCellViewHolder) {
            this.bindLink((LinkCellViewHolder)holder, position);
        } else if (holder instanceof BannerViewHolder) {
            this.bindBanner((BannerViewHolder)holder, position);
        } else if (holder instanceof InputEmailViewHolder) {
            this.bindEmail((InputEmailViewHolder)holder, position);
        }
    }

    /**
     * Each view type inflates its own layout into the parent without attaching it, as RecyclerView
     * adds the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create the holder for the view type
        if (viewType == typeTitle) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == typeAvatar) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_avatar, parent, false);
            return new AvatarViewHolder(view);
        } else if (viewType == typeEdit) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_edit, parent, false);
            return new EditCellViewHolder(view);
        } else if (viewType == typePick) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_pick, parent, false);
            return new PickCellViewHolder(view);
        } else if (viewType == typeSetPush) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_setpush, parent, false);
            return new PushSettingViewHolder(view);
        } else if (viewType == typeLink) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_link, parent, false);
            return new LinkCellViewHolder(view);
        } else if (viewType == typeBanner) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == typeEmail) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_profile_edit_cell_email, parent, false);
            return new InputEmailViewHolder(view);
        }
        return null;
    }

    /**
     * Callbacks the host implements: onPushToggled gets the switch's setting key and new state,
     * showHelpBalloon gets the offset touch point and the text, and the other three carry no data.
     */
    public interface Listener {
        void onSettingsClicked();
        void onPushToggled(String key, boolean enabled);
        void showHelpBalloon(int x, int y, String message);
        void onLogin();
        void onEditRequested();
    }
}
