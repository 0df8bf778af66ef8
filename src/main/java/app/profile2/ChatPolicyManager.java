/*
 * Decides what to open when the member asks for the second chat channel, and fills a set of nine
 * profile stat TextViews from MemberStore. checkChatPolicy branches on MemberStore's channel, chat
 * and status values. Depending on those values it shows an alert, shows the chat policy dialog at
 * most once per calendar day (recorded under "openchatpolicydate"), opens a browser, or opens a
 * web fragment through ProfileHeader. Saved message ids and the policy date go to the "defaults"
 * SharedPreferences. showAlert needs setDialogContext to have been called first, and updateStats,
 * which runs from onResumeRefresh and onStartRefresh, writes to every stat view passed in through
 * the setters.
 */
package app.profile2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.theme.AppHolder;
import app.util.DateHelper;
import app.dialog3.ChatPolicyDialog;

public class ChatPolicyManager {
    /**
     * The application Context taken from AppHolder, used for SharedPreferences and for
     * startActivity.
     */
    private Context appContext;
    /**
     * Set through setDialogContext and used only as the AlertDialog builder context in showAlert.
     */
    private Context dialogContext;
    private static ChatPolicyManager instance;
    private Context context;
    private TextView firstStatView, secondStatView, thirdStatView, fourthStatView, fifthStatView, sixthStatView, seventhStatView, eighthStatView, ninthStatView;

    private ChatPolicyManager()
    {
        this.appContext = AppHolder.getInstance().getContext();
    }

    public static synchronized ChatPolicyManager getInstance()
    {
        if (ChatPolicyManager.instance == null) {
            ChatPolicyManager.instance = new ChatPolicyManager();
        }
        return ChatPolicyManager.instance;
    }

    /**
     * Copies the current chat message id into "lastchatmsgid". A null id leaves the stored value
     * untouched, and apply writes it in the background.
     */
    public void saveLastChatMsgId() {
        String msgId = MemberStore.getInstance().getConvChatMsgId3();
        if (msgId != null) {
            SharedPreferences sharedPref = appContext.getSharedPreferences("defaults", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("lastchatmsgid", msgId);
            editor.apply();
        }
    }
    /**
     * Works like saveLastChatMsgId, but takes the second id and stores it under the separate key
     * "lastchatmsgid2".
     */
    public void saveLastChatMsgId2() {
        String msgId = MemberStore.getInstance().getConvChatMsgId22();
        if (msgId != null) {
            SharedPreferences sharedPref = this.appContext.getSharedPreferences("defaults", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("lastchatmsgid2", msgId);
            editor.apply();
        }
    }

    /**
     * isRequiredAgreement sends any status other than 0 into the policy dialog branch. Status 0 is
     * tested first, so it still gets the pending alert even when agreement is required.
     */
    public void checkChatPolicy(boolean isRequiredAgreement) {
        ProfileHeader profileHeader = ProfileHeader.getInstance();
        final MemberStore store = MemberStore.getInstance();

        long advisorDepositTimestamp = store.getMemberSyncedAtSeconds();
        long utcTimestamp = DateHelper.getInstance().getEpochSeconds();
        // Seconds elapsed since the member sync, narrowed to int. secondChatLeft subtracts this
        // and getConvChatLeft2 from 7,776,000. For example, 7,000,000 already used plus 500,000
        // elapsed leaves 276,000, which is greater than 0.
        int advisorDepositSeconds = (int)(utcTimestamp - advisorDepositTimestamp);
        // 90 days in seconds
        int secondChatLeft = (60 * 60 * 24 * 90) - (store.getConvChatLeft2() + advisorDepositSeconds);

        // A show-channel value of 0 ends the method here, after notifying index 2, before any
        // status is looked at.
        if (store.getShowChannel2() == 0) {
            StateNotifier.getInstance().notifyFromIndex(2);
            return;
        }

        if (store.getConvChat2() != 0) {

            // Both editor and formattedDate are final so the anonymous agree listeners below can
            // use them. The date is formatted as dd-MM-yyyy in the device's default time zone.
            final SharedPreferences sharedPref = this.appContext.getSharedPreferences("defaults", 0);
            final SharedPreferences.Editor editor = sharedPref.edit();
            String lastChatPolicyDate = sharedPref.getString("openchatpolicydate", "");
            Date date = Calendar.getInstance().getTime();
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            final String formattedDate = dateFormat.format(date);

            if (store.getConvChatStatus2() == 0) {
                String msg = "待たせてすまないのぅ…。\nマッハで確認するので、\nあともう少しだけ待ってほしいのじゃ！";
                this.showAlert("現在確認中です", msg,"OK");
            }
            else if (store.getConvChatStatus2() == 5 || (isRequiredAgreement)) {
                // If the stored date equals today, the id and date are saved without showing the
                // dialog. Otherwise they are saved only inside onAgree, so closing the dialog
                // without agreeing leaves the date unchanged and the dialog appears again on the
                // next call.
                if (lastChatPolicyDate.equals(formattedDate)) {
                    this.saveLastChatMsgId2();
                    editor.putString("openchatpolicydate", formattedDate);
                    editor.apply();
                }
                else {
                    DialogManager.getInstance().showChatPolicy(new ChatPolicyDialog.OnAgreeListener() {
                        @Override
                        public void onAgree() {
                            saveLastChatMsgId2();
                            editor.putString("openchatpolicydate", formattedDate);
                            editor.apply();
                        }
                    });
                }
            }
            else if (store.getConvChatStatus2() >= 2) {
                // Status 2 with time left saves through saveLastChatMsgId, the first id key,
                // whereas the status 5 branch above saves through saveLastChatMsgId2.
                if (secondChatLeft > 0 && store.getConvChatStatus2() == 2) {
                    if (lastChatPolicyDate.equals(formattedDate)) {
                        this.saveLastChatMsgId();
                        editor.putString("openchatpolicydate", formattedDate);
                        editor.apply();
                    }
                    else {
                        DialogManager.getInstance().showChatPolicy(new ChatPolicyDialog.OnAgreeListener() {
                            @Override
                            public void onAgree() {
                                saveLastChatMsgId();
                                editor.putString("openchatpolicydate", formattedDate);
                                editor.apply();
                            }
                        });
                    }
                }
                else if (store.getConvChatStatus2() == 3 || (secondChatLeft <= 0 && store.getConvChatStatus2() == 2)) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application Context rather than from an Activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("https://advisor-office.example/"));
                    this.appContext.startActivity(intent);
                }
                else if (store.getConvChatStatus2() == 9) {
                    String msg = "現在ご利用が制限されています。詳細は運営までお問い合わせ下さい。";
                    this.showAlert("利用不可", msg,"OK");
                }
            }
            else {
                // Reached only for status 1 or negative values. The URL is built from the API base
                // URL with the member id appended as a query parameter.
                String enqueteURL = MemberStore.getInstance().getApiBaseUrl() + "page/enquete?member_id=" + store.getMemberId();
                profileHeader.openFragment(enqueteURL, "StaticWeb2FragmentEnquete");
            }
        }
        else {
            // A chat value of 0 skips every status check and opens the promotional page for this
            // member.
            String powerAdviserURL = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=editor-chat&m=" + store.getMemberId();
            profileHeader.openFragment(powerAdviserURL, "StaticWeb2FragmentAdvisorPromo");
        }
    }
    public void enableChatNotification() {
        MemberSession.getInstance().refreshProfile(true);
    }

    public void setDialogContext(Context context) {
        this.dialogContext = context;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }
        /**
         * The first four values are formatted inside the try, so an exception there stops the
         * method before any rank is written. Each rank of 0 or less is shown as "-".
         */
        public void updateStats() {
            MemberStore store = MemberStore.getInstance();
            if (store == null) {
                return;
            }

            try {
                this.firstStatView.setText(NumberFormat.getInstance().format(store.getWeekProfits()));
                this.secondStatView.setText(NumberFormat.getInstance().format(store.getTodayProfits()));
                this.thirdStatView.setText(NumberFormat.getInstance().format(store.getProfits()));
                this.fourthStatView.setText(NumberFormat.getInstance().format(store.getWinCount()));
            }
            catch(Exception e) {
                return;
            }
            if (store.getRankMonth() > 0) {
                this.fifthStatView.setText(NumberFormat.getInstance().format(store.getRankMonth()));
            } else {
                this.fifthStatView.setText("-");
            }
            if (store.getRankWeek() > 0) {
                this.sixthStatView.setText(NumberFormat.getInstance().format(store.getRankWeek()));
            } else {
                this.sixthStatView.setText("-");
            }
            if (store.getRankDay() > 0) {
                this.seventhStatView.setText(NumberFormat.getInstance().format(store.getRankDay()));
            } else {
                this.seventhStatView.setText("-");
            }
            if (store.getRankWin() > 0) {
                this.eighthStatView.setText(NumberFormat.getInstance().format(store.getRankWin()));
            } else {
                this.eighthStatView.setText("-");
            }
            if (store.getRankTrophy() > 0) {
                this.ninthStatView.setText(NumberFormat.getInstance().format(store.getRankTrophy()));
            } else {
                this.ninthStatView.setText("-");
            }

        }

    public void setFirstStatView(TextView view)
    {
        this.firstStatView = view;
    }
    public void setSeventhStatView(TextView view) {
        this.seventhStatView = view;
    }

    public void setFifthStatView(TextView view) {
        this.fifthStatView = view;
    }

    public void setNinthStatView(TextView view) {
        this.ninthStatView = view;
    }

    public void setSixthStatView(TextView view) {
        this.sixthStatView = view;
    }

    public void setEighthStatView(TextView view) {
        this.eighthStatView = view;
    }

    public void setThirdStatView(TextView view) {
        this.thirdStatView = view;
    }

    public void setSecondStatView(TextView view) {
        this.secondStatView = view;
    }
    public void setFourthStatView(TextView view) { this.fourthStatView = view; }

        /**
         * Builds the alert on dialogContext, which must already be set. The single button only
         * cancels the dialog, and tapping outside it also dismisses it because it is cancelable.
         */
        public void showAlert(String title, String msg, String buttonController) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogContext);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder
                    .setMessage(msg)
                    .setCancelable(true)
                    .setPositiveButton(buttonController, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    /**
     * onResumeRefresh and onStartRefresh both just redraw the stats through updateStats.
     */
    public void onResumeRefresh() {
        this.updateStats();
    }
    public void onStartRefresh() {
        this.updateStats();
    }
}
