/*
 * Holds the three views of one invited-user row and writes a member into them. The ID label is the
 * member id prefixed with "ID", and the status area's background and text both switch on whether
 * the member has an email. Views are looked up once in the constructor, while bind can run again
 * for each recycled row.
 */
package invite;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberInfo;

public final class InvitedUserViewHolder {
    private TextView idText;
    private View statusContainer;
    private TextView statusText;

    public final void bind(MemberInfo invitedUser) {
        Intrinsics.checkNotNullParameter(invitedUser, "invitedUser");
        TextView idView = this.idText;
        // Each view may be null when the layout lacks that id, and that part of the row is then
        // left untouched.
        if (idView != null) {
            idView.setText("ID" + invitedUser.getMemberId());
        }

        View container = this.statusContainer;
        if (container != null) {
            int background;
            // Members with an email get the gray frame and the registered label; the rest get the
            // orange frame and the unregistered label.
            if (invitedUser.isHasEmail()) {
                background = R.drawable.if_invited_user_status_frame_gray;
            } else {
                background = R.drawable.if_invited_user_status_frame_orange;
            }

            container.setBackgroundResource(background);
        }

        TextView statusView = this.statusText;
        if (statusView != null) {
            String status;
            if (invitedUser.isHasEmail()) {
                status = "登録済み";
            } else {
                status = "未登録";
            }

            statusView.setText(status);
        }

    }

    public InvitedUserViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.idText = view.findViewById(R.id.tvMemberId);
        this.statusContainer = view.findViewById(R.id.llMemberStatusContainer);
        this.statusText = view.findViewById(R.id.tvMemberStatus);
    }
}
