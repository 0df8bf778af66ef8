/*
 * Composite view that shows one mission step. The constructor inflates the layout and, when XML
 * attributes are present, fills the title, description and character image from them. setProgress
 * then updates the percent text and the progress bar, and it shows a clear badge at 100% or more.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.theme.ThemeAttributes;

import app.binding.MissionStepProgressBinding;

public final class MissionStepProgressView extends FrameLayout {

    private MissionStepProgressBinding binding;

    public MissionStepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = MissionStepProgressBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            setupAttribute(attrs);
        }
    }

    private void setupAttribute(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeAttributes.attrIdSet110);

        String title = a.getString(2);
        String description = a.getString(1);
        // -1 is the default when the attribute is absent; it leaves resCharacter null, which
        // clears the image view below.
        int idCharacter = a.getResourceId(0, -1);

        Drawable resCharacter = null;
        if (idCharacter != -1) {
            resCharacter = AppCompatResources.getDrawable(getContext(), idCharacter);
        }

        // A missing title or description becomes "", so the text views never receive null.
        if (title == null) title = "";
        if (description == null) description = "";
        binding.tvStepTitle.setText(title);
        binding.tvStepDescription.setText(description);
        binding.imgStepCharacter.setImageDrawable(resCharacter);

        a.recycle();
    }

    /**
     * 進捗率に応じて表示を切り替えます
     *
     * @param percent 進捗率
     */
    public void setProgress(int percent) {
        binding.tvPercent.setText(String.valueOf(percent));
        binding.progressIndicator.setProgress(percent);

        // Only a value of 100 or more changes the badge; a lower value passed later leaves its
        // visibility unchanged, so the badge stays shown.
        if (percent >= 100) {
            View imageClear = binding.imgClear;
            imageClear.setVisibility(View.VISIBLE);
        }
    }
}
