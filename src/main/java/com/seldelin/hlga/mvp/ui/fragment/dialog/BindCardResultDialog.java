/*
 * Both factories store the outcome, the message and the card type as a string in the arguments.
 * bind picks the title and text from them, and on success it also posts a balance refresh and
 * rewires confirm.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.util.RxBus;

/**
 * Result of binding a welfare card. Success refreshes the balances and closes the bind screen on
 * confirm; failure shows the server's text.
 */
public class BindCardResultDialog extends AlertDialogFragment {

    public static BindCardResultDialog newInstance(boolean success, String text, int cardType) {
        // The int type is stored as its decimal string, so 1 becomes "1", which is the value bind
        // compares against.
        return newInstance(success, text, String.valueOf(cardType));
    }

    public static BindCardResultDialog newInstance(boolean success, String text, String cardType) {
        BindCardResultDialog dialog = new BindCardResultDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", success);
        bundle.putString("text", text);
        bundle.putString("cardType", cardType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void bind(View view) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean success = args.getBoolean("success");
        tvTitle.setText(success ? "绑定成功" : "绑定失败");
        // On success the text depends only on whether the card type is "1" or anything else; on
        // failure the passed text is shown as is.
        tvContent.setText(success ? ("1".equals(args.getString("cardType")) ? "福利卡已绑定，余额已到账" : "福利券已绑定，可在我的资产中查看") : args.getString("text"));
        if (success) {
            // Posted each time bind runs, so a view that is created again posts again.
            RxBus.getInstance().post(new RefreshBalance());
            // Confirm then also finishes the host activity, while close and cancel still only
            // dismiss.
            btnConfirm.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                requireActivity().finish();
            });
        }
    }
}
