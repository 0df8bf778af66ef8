/*
 * Reveals a text one more character at a time on a Handler, then calls the listener once when the
 * whole text is shown. startTyping stores the text, resets the index and schedules a runnable that
 * reschedules itself until it is done; the two-argument form sets the listener first.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class Typewriter extends AppCompatTextView
{
    private CharSequence text; // テキスト
    private int          index; // 現在の文字インデックス
    /**
     * Read on every post, so a change applies from the next character onward.
     */
    private long characterDelay = 40L; // 各文字の表示間隔 [ms]
    private TypewriterListener listener; // タイピング完了を通知するためのインターフェース
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * view.
     */
    private Handler        handler      = new Handler();

    public Typewriter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private Runnable typingRunnable = new Runnable()
    {
        @Override public void run()
        {
            // Shows index characters and then advances, so "abc" at 40 ms shows "", "a", "ab",
            // "abc" at 40, 80, 120 and 160 ms, and finishes on that fourth run.
            setText(text.subSequence(0, index++));
            if(index <= text.length())
            {
                handler.postDelayed(typingRunnable, characterDelay);
            }
            else
            {
                // タイピング完了時に呼び出す
                if(listener != null)
                {
                    listener.onTypingFinished();
                    // Cleared so this listener is called once and a later one-argument start does
                    // not call it again.
                    listener = null;
                }
            }
        }
    };

    public void startTyping(CharSequence text)
    {
        this.text = text;
        this.index = 0;

        setText("");
        // Drops any pending step so a restart never runs two typing loops on this handler at once.
        handler.removeCallbacks(typingRunnable);
        handler.postDelayed(typingRunnable, characterDelay);
    }

    public interface TypewriterListener
    {
        void onTypingFinished();
    }
    
    // リスナーを設定してタイピングを開始する
    public void startTyping(CharSequence text, TypewriterListener listener)
    {
        this.listener = listener;
        startTyping(text);
    }
    public void setCharacterDelay(long delay)
    {
        this.characterDelay = delay;
    }

    public void setTypewriterListener(TypewriterListener listener)
    {
        this.listener = listener;
    }
}
