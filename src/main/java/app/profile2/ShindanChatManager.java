/*
 * Drives a scripted question-and-answer chat. It appends message maps to a shared list, notifies
 * registered listeners with that list, and advances the script by posting delayed messages to the
 * shared handler from HandlerDispatcher. Each script entry, found by its numeric id in
 * shindanList, holds a question, two choices with goto ids and per-choice result fields. history
 * records visited ids in order, and history.get(questionIndex - 1) is the question on screen.
 * setShindanList must supply the script before onStart; an answer leads to its goto id, or to the
 * result and link steps when that id is zero or less.
 */
package app.profile2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.chart.timespan.OpenUrlInWebViewEvent;
import app.theme.AppHolder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceShindanListDao;

import org.greenrobot.eventbus.EventBus;

public class ShindanChatManager {
    private static ShindanChatManager instance;
    private Context mAppContext;
    /**
     * Chat entries are string maps whose type key picks the layout: 1 question, 5 question with
     * stamp, 2 choices, 3 answer, 4 result, 9 expression image.
     */
    private List mChatMessages = new ArrayList<>();
    /**
     * A HashSet, so a listener added twice is notified only once and the notification order is not
     * fixed.
     */
    private Set mListeners = new HashSet<>();
    /**
     * Set to 0 when a question is shown, 1 after an answer, 2 by showTyping and 3 by showLoading.
     */
    private int mState;
    private int nextIndex = 0;
    private int questionIndex;
    private int answeredCount;
    private int resultShown;
    private int pendingHyojo;
    private List answers;
    private List history;
    private List shindanList;
    private String resultImage;
    private String resultLink;
    private String resultKtype;

    private ShindanChatManager() {
        mAppContext = AppHolder.getInstance().getContext();
    }

    public interface ChatListener {
        void onMessagesChanged(List messages);

        void onResultShown();
    }

    /**
     * Linear scan that parses each entry's id as an int. It returns the position of the first
     * match, or 0 when none matches, so an unknown id falls back to the first entry. A non-numeric
     * id throws NumberFormatException.
     */
    private int findShindanIndex(int id) {
        int i = 0;
        while (i < shindanList.size()) {
            if (Integer.parseInt(((FinanceShindanListDao) shindanList.get(i)).getShindanId()) == id) {
                return i;
            }
            i++;
        }
        return 0;
    }

    public static synchronized ShindanChatManager getInstance() {
        ShindanChatManager shindanChatManager;
        if (instance == null) {
            instance = new ShindanChatManager();
        }
        shindanChatManager = instance;
        return shindanChatManager;
    }

    /**
     * Handles the first choice. It replaces the last chat entry, which is expected to be the
     * choices entry from showQuestion, with a type-3 answer, so the list must not be empty.
     */
    public void answerLeft() {
        HandlerDispatcher handlerDispatcher;
        String goto1;
        // The guard needs a non-empty history and questionIndex no more than one past its end.
        if (history != null && !history.isEmpty() && questionIndex - 1 <= history.size()) {
            int j = findShindanIndex((Integer) history.get(questionIndex - 1));
            String answerText = ((FinanceShindanListDao) shindanList.get(j)).getChoice1();
            Map<String, String> message = new HashMap<>();
            message.put("answer", answerText);
            message.put("type", "3");
            mChatMessages.set(mChatMessages.size() - 1, message);

            answers.add(answerText);
            goto1 = ((FinanceShindanListDao) shindanList.get(j)).getGoto1();
            mState = 1;
            handlerDispatcher = HandlerDispatcher.getInstance();

            Handler handler = handlerDispatcher.getHandler();

            // Each message uses the resource id as its what value and carries the resource's
            // integer in arg1. Timeline from the tap: sending at 300 ms and sent at 550 ms. Then
            // either typing at 2000 ms and the next question at 4000 ms, or the result at 2000 ms
            // and the link jump at 4000 ms.
            Message msgSending = handler.obtainMessage(R.integer.handler_id_chat_show_sending);
            msgSending.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_sending);
            handler.sendMessageDelayed(msgSending, 300L);

            Message msgSent = handler.obtainMessage(R.integer.handler_id_chat_show_sent);
            msgSent.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_sent);
            handler.sendMessageDelayed(msgSent, 550L);

            // A positive goto id continues the script and is appended to history for
            // showNextQuestion to read. Zero or less ends it with this choice's result fields.
            if (Integer.parseInt(goto1) > 0) {
                history.add(Integer.parseInt(goto1));
                Message msgTyping = handler.obtainMessage(R.integer.handler_id_chat_show_typing);
                msgTyping.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_typing);
                handler.sendMessageDelayed(msgTyping, 2000L);
                nextIndex = Integer.parseInt(goto1);
                Message msgNext = handler.obtainMessage(R.integer.handler_id_chat_next_message);
                msgNext.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_next_message);
                handler.sendMessageDelayed(msgNext, 4000L);
            } else {
                resultImage = ((FinanceShindanListDao) shindanList.get(j)).getAdimg1();
                resultLink = ((FinanceShindanListDao) shindanList.get(j)).getLink1();
                resultKtype = ((FinanceShindanListDao) shindanList.get(j)).getKtype1();
                Message msgResult = handler.obtainMessage(R.integer.handler_id_chat_show_result);
                msgResult.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_result);
                handler.sendMessageDelayed(msgResult, 2000L);

                Message msgJump = handler.obtainMessage(R.integer.handler_id_chat_jump_link);
                msgJump.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_jump_link);
                handler.sendMessageDelayed(msgJump, 4000L);
            }

            // Listeners receive the live list, not a copy.
            Iterator iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
                chatListener.onMessagesChanged(mChatMessages);
            }
        }
    }

    /**
     * Mirror of answerLeft for the second choice, using goto2 and the second set of result fields.
     * Here nextIndex is set from goto2 before the branch, including when the script ends.
     */
    public void answerRight() {
        HandlerDispatcher handlerDispatcher;
        String goto2;
        if (history != null && !history.isEmpty() && questionIndex - 1 <= history.size()) {
            int j = findShindanIndex((Integer) history.get(questionIndex - 1));
            String answerText = ((FinanceShindanListDao) shindanList.get(j)).getChoice2();
            Map<String, String> message = new HashMap<>();
            message.put("answer", answerText);
            message.put("type", "3");
            mChatMessages.set(mChatMessages.size() - 1, message);

            answers.add(answerText);
            goto2 = ((FinanceShindanListDao) shindanList.get(j)).getGoto2();
            nextIndex = Integer.parseInt(goto2);
            mState = 1;
            handlerDispatcher = HandlerDispatcher.getInstance();

            Handler handler = handlerDispatcher.getHandler();

            Message msgSending = handler.obtainMessage(R.integer.handler_id_chat_show_sending);
            msgSending.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_sending);
            handler.sendMessageDelayed(msgSending, 300L);

            Message msgSent = handler.obtainMessage(R.integer.handler_id_chat_show_sent);
            msgSent.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_sent);
            handler.sendMessageDelayed(msgSent, 550L);

            Log.e("tas", goto2 + " goto2");
            if (Integer.parseInt(goto2) > 0) {
                history.add(Integer.parseInt(goto2));

                Message msgTyping = handler.obtainMessage(R.integer.handler_id_chat_show_typing);
                msgTyping.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_typing);
                handler.sendMessageDelayed(msgTyping, 2000L);

                Message msgNext = handler.obtainMessage(R.integer.handler_id_chat_next_message);
                msgNext.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_next_message);
                handler.sendMessageDelayed(msgNext, 4000L);
            } else {
                resultImage = ((FinanceShindanListDao) shindanList.get(j)).getAdimg2();
                resultLink = ((FinanceShindanListDao) shindanList.get(j)).getLink2();
                resultKtype = ((FinanceShindanListDao) shindanList.get(j)).getKtype2();
                Message msgResult = handler.obtainMessage(R.integer.handler_id_chat_show_result);
                msgResult.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_show_result);
                handler.sendMessageDelayed(msgResult, 2000L);

                Message msgJump = handler.obtainMessage(R.integer.handler_id_chat_jump_link);
                msgJump.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_jump_link);
                handler.sendMessageDelayed(msgJump, 4000L);
            }

            Log.e("tas", mChatMessages + " chatDisplay");
            Iterator iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
                chatListener.onMessagesChanged(mChatMessages);
            }
        }
    }


    /**
     * Advances questionIndex and shows the entry it now points to. A pending expression image
     * added by showHyojoImage is removed first, so that image only stays until the next question.
     */
    public void showNextQuestion() {
        if (history != null && !history.isEmpty() && questionIndex - 1 <= history.size()) {
            mState = 0;
            ++questionIndex;
            HandlerDispatcher handlerDispatcher;
            if (pendingHyojo == 1) {
                mChatMessages.remove(mChatMessages.size() - 1);
                pendingHyojo = 0;
            }

            int i = findShindanIndex((Integer) history.get(questionIndex - 1));
            String goto0 = ((FinanceShindanListDao) shindanList.get(i)).getGoto0();
            Map message = new HashMap<>();
            message.put("text", ((FinanceShindanListDao) shindanList.get(i)).getQuestion());

            // The expression number is zero-padded to four digits; for example 7 becomes
            // img_hyojo_0007.
            int hyojoImg = Integer.parseInt(((FinanceShindanListDao) shindanList.get(i)).getHyojoimg());
            String hyojoImgName = String.format("img_hyojo_%04d", hyojoImg);
            message.put("img", hyojoImgName);

            String stamp = ((FinanceShindanListDao) shindanList.get(i)).getStamp1();
            // A stamp value above zero makes this a type-5 entry carrying the stamp; null, empty
            // or 0 gives a plain type-1 question.
            if (stamp != null && !stamp.isEmpty() && Integer.parseInt(stamp) > 0) {
                message.put("stamp", stamp);
                message.put("type", "5");
            } else {
                message.put("type", "1");
            }

            message.put("sid", ((FinanceShindanListDao) shindanList.get(i)).getShindanId());
            mChatMessages.add(message);
            Log.e("tas", mChatMessages + " chatDisplay");

            Iterator iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
                chatListener.onMessagesChanged(mChatMessages);
            }

            handlerDispatcher = HandlerDispatcher.getInstance();
            Handler handler = handlerDispatcher.getHandler();
            Message msg;
            // A positive goto0 chains straight to another question after 2000 ms without waiting
            // for an answer. Otherwise the choices are requested after 1000 ms.
            if (Integer.parseInt(goto0) > 0) {
                history.add(Integer.parseInt(goto0));
                nextIndex = Integer.parseInt(goto0);
                msg = handler.obtainMessage(R.integer.handler_id_chat_next_message);
                msg.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_next_message);
                handler.sendMessageDelayed(msg, 2000L);
            } else {
                msg = handler.obtainMessage(R.integer.handler_id_chat_set_question);
                msg.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_set_question);
                handler.sendMessageDelayed(msg, 1000L);
            }
        }
    }

    /**
     * Clears all progress and replaces the message, answer and history lists, then requests a
     * fresh script. Anyone holding the old message list keeps the old entries.
     */
    public void reset() {
        mState = 0;
        questionIndex = 0;
        answeredCount = 0;
        resultShown = 0;
        pendingHyojo = 0;
        answers = new ArrayList<>();
        history = new ArrayList<>();
        mChatMessages = new ArrayList<>();
        loadChatData();
    }

    public void loadChatData() {
        Log.e("tas", "getChatData");
        MemberStore memberInfo = MemberStore.getInstance();
        memberInfo.getAccessToken();
        FinanceApiManager.getInstance().fetchShindanList();
    }


    /**
     * Tracks an analytics event on every call but restarts only when a chat has already progressed
     * (questionIndex above zero). The restart seeds history with the first script entry's id and
     * schedules the first question after 2000 ms, so shindanList must be set and non-empty.
     */
    public void onStart() {
        Log.e("tas", "onStart");

        AdjustEvent adjEvent = new AdjustEvent("9rhlap");
        Adjust.trackEvent(adjEvent);

        if (questionIndex > 0) {
            mState = 0;
            questionIndex = 0;
            answeredCount = 0;
            resultShown = 0;
            pendingHyojo = 0;
            history = new ArrayList<>();
            answers = new ArrayList<>();
            mChatMessages = new ArrayList<>();
            history.add(Integer.parseInt(((FinanceShindanListDao) shindanList.get(0)).getShindanId()));
            nextIndex = 0;
            HandlerDispatcher handlerDispatcher = HandlerDispatcher.getInstance();
            Handler handler = handlerDispatcher.getHandler();
            Message msg = handler.obtainMessage(R.integer.handler_id_chat_next_message);
            msg.arg1 = mAppContext.getResources().getInteger(R.integer.handler_id_chat_next_message);
            handler.sendMessageDelayed(msg, 2000L);
        }
    }

    /**
     * Tells listeners the result is shown, then picks a destination. A ktype other than null,
     * empty or 0 opens a result page in a web view through an EventBus event, with the URL built
     * from the API base URL, the member id and ktype. Otherwise a link of the form tab:N is read:
     * N of 2 notifies StateNotifier, N of 1 does so only when followed by :top, and any other N
     * does nothing. For example, tab:1:top splits into tab, 1 and top and notifies index 1.
     */
    public void handleResultLink() {
        Iterator iterator;
        ShindanChatManager.ChatListener chatListener;
        String[] action;
        int jumpTabno;

        iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            chatListener = (ChatListener) iterator.next();
            chatListener.onResultShown();
        }

        Log.e("tas", resultLink + " resultLink");
        action = resultLink.split(":");
        if (resultKtype != null && !resultKtype.equals("0") && !resultKtype.equals("")) {
            String url = String.format(
                    Locale.getDefault(),
                    "%spage/chatresult?member_id=%d&shindan_id=%s",
                    MemberStore.getInstance().getApiBaseUrl(),
                    MemberStore.getInstance().getMemberId(),
                    resultKtype
            );
            OpenUrlInWebViewEvent event = new OpenUrlInWebViewEvent(url, "\u8a3a\u65ad\u7d50\u679c", "FX\u53e3\u5ea7\u6bd4\u8f03");
            EventBus.getDefault().post(event);
        } else if (action[0].equals("tab")) {
            jumpTabno = Integer.parseInt(action[1]);
            if (jumpTabno >= 0 && jumpTabno < 5) {
                if (jumpTabno == 2) {
                    Log.e("tas", " tix == 2");
                    StateNotifier.getInstance().notifyFromIndex(jumpTabno);
                }

                if (jumpTabno == 1 && action.length > 2 && action[2].equals("top")) {
                    StateNotifier.getInstance().notifyFromIndex(jumpTabno);
                }
            }
        } else {
            Log.e("tas", " !action[0].equals( tab )");
        }
    }

    /**
     * Returns the live list; reset and onStart replace it with a new one.
     */
    public List getChatMessages() {
        return mChatMessages;
    }

    public void setNextIndex(int index) {
        this.nextIndex = index;
    }

    public int getState() {
        return mState;
    }

    public List getHistory() {
        return history;
    }

    /**
     * Adds the current question's two choices and help text as a type-2 entry and counts it in
     * answeredCount. Nothing happens before the first question, while questionIndex is 0.
     */
    public void showQuestion() {
        if (history != null && !history.isEmpty() && questionIndex - 1 <= history.size()) {
            if (questionIndex >= 1) {
                ++answeredCount;
                int i = findShindanIndex(((Integer) history.get(questionIndex - 1)).intValue());
                Map message = new HashMap<>();
                message.put("choice1", ((FinanceShindanListDao) shindanList.get(i)).getChoice1());
                message.put("choice2", ((FinanceShindanListDao) shindanList.get(i)).getChoice2());
                message.put("qhelp", ((FinanceShindanListDao) shindanList.get(i)).getQhelp());
                message.put("type", "2");
                mChatMessages.add(message);
                Iterator iterator = mListeners.iterator();

                while (iterator.hasNext()) {
                    ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
                    chatListener.onMessagesChanged(mChatMessages);
                }
            }

        }
    }

    /**
     * Appends the result entry built from the fields set when an answer ended the script. The
     * first time ever, tracked by the CompleteShindanPush flag in the defaults preferences, it
     * also tracks an event and schedules a notification 3600 s later with request code 10006. A
     * second event is tracked on every call.
     */
    public void showResult() {
        resultShown = 1;
        Map message = new HashMap<>();
        message.put("result", resultImage);
        message.put("link", resultLink);
        message.put("ktype", resultKtype);
        message.put("type", "4");
        mChatMessages.add(message);
        Iterator iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
            chatListener.onMessagesChanged(mChatMessages);
        }

        SharedPreferences sharedPreferences = mAppContext.getSharedPreferences("defaults", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean CompleteShindanPush = sharedPreferences.getBoolean("CompleteShindanPush", false);
        if (!CompleteShindanPush) {
            editor.putBoolean("CompleteShindanPush", true);
            editor.apply();
            AdjustEvent adjustEvent = new AdjustEvent("wv1btd");
            Adjust.trackEvent(adjustEvent);
            AlarmScheduler alarmScheduler = AlarmScheduler.getInstance();
            alarmScheduler.scheduleNotification(MemberStore.noticeText13, MemberStore.noticeText6, 3600, 10006);
        }
        AdjustEvent adjustEvent = new AdjustEvent("80hjqv");
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Only changes mState and re-notifies listeners; no entry is added.
     */
    public void showTyping() {
        mState = 2;
        Iterator iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
            chatListener.onMessagesChanged(mChatMessages);
        }

    }

    public void showLoading() {
        mState = 3;
        Iterator iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
            chatListener.onMessagesChanged(mChatMessages);
        }

    }

    /**
     * Reads history at questionIndex, the entry after the one on screen, so that id must already
     * have been appended by a positive goto. It sets pendingHyojo so that showNextQuestion removes
     * this image entry.
     */
    public void showHyojoImage() {
        if (history != null && !history.isEmpty() && questionIndex - 1 <= history.size()) {
            pendingHyojo = 1;
            int i = findShindanIndex(((Integer) history.get(questionIndex)).intValue());
            Map message = new HashMap<>();
            message.put("type", "9");
            int hyojoImg = Integer.parseInt(((FinanceShindanListDao) shindanList.get(i)).getHyojoimg());
            String hyojoImgName = String.format("img_hyojo_%04d", hyojoImg);
            message.put("img", hyojoImgName);
            mChatMessages.add(message);
            Iterator iterator = mListeners.iterator();

            while (iterator.hasNext()) {
                ShindanChatManager.ChatListener chatListener = (ShindanChatManager.ChatListener) iterator.next();
                chatListener.onMessagesChanged(mChatMessages);
            }

        }
    }

    public void setShindanList(List data) {
        shindanList = data;
    }

    /**
     * Routes a tap on the right choice button to answerRight and on the left one to answerLeft;
     * other views are ignored.
     */
    public void onAnswerClicked(View view) {
        if (view.getId() == R.id.chat_type2_ans_r_btn) {
            this.answerRight();
        } else if (view.getId() == R.id.chat_type2_ans_l_btn) {
            this.answerLeft();
        }
    }

    public void addListener(ShindanChatManager.ChatListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ShindanChatManager.ChatListener listener) {
        mListeners.remove(listener);
    }
}
