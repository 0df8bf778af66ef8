/*
 * Asks the user whether they want notifications, offers a "do not show again" checkbox, and
 * reports acceptance to the host activity. onAttach requires the host context to implement
 * PermissionRequestListener. onCreate injects AppSharedPreferences, and onCreateView inflates the
 * binding, loads a remote background image and wires the controls. Either button advances
 * TradePanel's show count and tutorial sequence before dismissing, and onDestroy always calls
 * TradePanel.showStopLossEnd.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.binding.PushPermissionDialogBinding;
import app.dialog2.InjectableFragment;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.stepup.prefs.AppSharedPreferences;

import javax.inject.Inject;

import jp.co.belvarix.fxdemo.R;

public final class NotificationPermissionDialog extends InjectableFragment {

  public PushPermissionDialogBinding binding;

  /**
   * Set to the attached context in onAttach and called from onInterestedClick.
   */
  public PermissionRequestListener permissionRequestListener;

  @Inject
  public AppSharedPreferences appSharedPref;

  public interface PermissionRequestListener {
    /**
     * Called when the user accepts to be asked for notification permission.
     */
    void onPermissionAccepted();
  }

  private void loadRewardImage() {
    String apiBaseUrl = MemberStore.getInstance().getApiBaseUrl();
    // Without a base URL the image is not loaded at all.
    if (apiBaseUrl == null) {
      return;
    }

    // The path is appended without a separator, so the base URL must end with a slash.
    String imageUrl = apiBaseUrl + "images/modal_newpush_noreward.png";
    Glide.with(this)
            .load(imageUrl)
            .into(getBinding().background);
  }

  private void bindListeners() {
    getBinding().doNotShowAgainCheckBox.setOnCheckedChangeListener(this::onDoNotShowChanged);
    getBinding().checkBoxClickArea.setOnClickListener(this::onCheckBoxAreaClick);
    getBinding().notInterestedButton.setOnClickListener(this::onNotInterestedClick);
    getBinding().interestedButton.setOnClickListener(this::onInterestedClick);
  }

  private void onDoNotShowChanged(CompoundButton compoundButton, boolean isChecked) {
    // Stores the inverse of the checkbox: ticking "do not show again" writes false, and clearing
    // it writes true.
    getAppSharedPref().setNotificationPermissionDialogShown(!isChecked);
  }

  private void onCheckBoxAreaClick(View view) {
    // Toggling the box here fires onDoNotShowChanged, so a tap on the wider area saves the
    // preference the same way a tap on the box does.
    getBinding().doNotShowAgainCheckBox.setChecked(!getBinding().doNotShowAgainCheckBox.isChecked());
  }

  private void onNotInterestedClick(View view) {
    markDialogSeen();
    dismiss();
  }

  private void onInterestedClick(View view) {
    markDialogSeen();
    // The listener is called before dismiss, while the fragment is still attached.
    getPermissionRequestListener().onPermissionAccepted();
    dismiss();
  }

  private void markDialogSeen() {
    TradePanel tradePanel = TradePanel.getInstance();
    // Raises TradePanel's show count by one and continues its tutorial sequence; both buttons
    // share this, so either choice counts as seen.
    tradePanel.setShowCount(tradePanel.getShowCount() + 1);
    tradePanel.showTutorialSequence();
  }

  public static final class NotificationPermissionDialogFactory {
    private NotificationPermissionDialogFactory() {
    }

    public final NotificationPermissionDialog create() {
      return new NotificationPermissionDialog();
    }
  }

  public final AppSharedPreferences getAppSharedPref() {
    return this.appSharedPref;
  }

  public final PushPermissionDialogBinding getBinding() {
    return this.binding;
  }

  public final PermissionRequestListener getPermissionRequestListener() {
    return this.permissionRequestListener;
  }

  public final void setBinding(PushPermissionDialogBinding pushPermissionDialogBinding) {
    this.binding = pushPermissionDialogBinding;
  }

  public final void setPermissionRequestListener(PermissionRequestListener PermissionRequestListener) {
    this.permissionRequestListener = PermissionRequestListener;
  }

  public static final NotificationPermissionDialog newInstance() {
    return factory.create();
  }

  public static final NotificationPermissionDialogFactory factory = new NotificationPermissionDialogFactory();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // Fails fast with a ClassCastException naming the context when the host does not implement
      // the listener.
      setPermissionRequestListener((PermissionRequestListener) context);
    } catch (ClassCastException e) {
      throw new ClassCastException(context + "must implement PermissionRequestListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomViewDialogStyle);
    // Injection must happen before onCreateView, where the preference handlers that use
    // appSharedPref are wired.
    getPresentationComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(true);
    }

    setBinding(PushPermissionDialogBinding.inflate(inflater, container, false));
    loadRewardImage();
    bindListeners();

    ConstraintLayout root = getBinding().getRoot();
    return root;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs whenever the fragment is destroyed, whichever way it was closed.
    TradePanel.getInstance().showStopLossEnd();
  }
}
