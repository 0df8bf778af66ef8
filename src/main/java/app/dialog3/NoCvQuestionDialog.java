/*
 * Extends ImagePopupDialog with a second, action button that onShown wires to the shared onClick.
 * The action button opens the no-conversion questionnaire in the web panel with the member id in
 * the query. Both buttons then reach the base onClick, which closes the popup.
 */
package app.dialog3;

import android.os.Bundle;
import android.view.View;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

import jp.co.belvarix.fxdemo.R;

/**
 * Asks a member without an account to answer the no-conversion questionnaire; the action
 * button opens page/enquete/noconversion for the member.
 */
public class NoCvQuestionDialog extends ImagePopupDialog {

    public static NoCvQuestionDialog newInstance() {
        NoCvQuestionDialog fragment = new NoCvQuestionDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAction) {
            // The URL is the API base URL plus "page/enquete/noconversion?member_id=" and the
            // member id, opened with an empty title.
            TradePanel.getInstance().openWebLinkNotFullScreen(MemberStore.getInstance().getApiBaseUrl() + "page/enquete/noconversion?member_id=" + MemberStore.getInstance().getMemberId(), "");
        }
        // The base onClick dismisses, so the action button opens the page and also closes the
        // popup.
        super.onClick(v);
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_nocv_qa;
    }

    @Override
    protected String imageName() {
        return "modal_nocv_qa.png";
    }

    /** The action button takes the same click listener as the close button. */
    @Override
    protected void onShown(View v) {
        v.findViewById(R.id.btnAction).setOnClickListener(this);
    }
}
