/*
 * Shows a page's pop-up as an image with no confirm button. A tap on the image follows the
 * pop-up's link through HomeItemRouter, then closes the dialog. bind serializes the pop-up with
 * Gson and reads "imgUrl" and "jumpData" by name, so it depends on those serialized field names.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.util.HomeItemRouter;

/**
 * A page's own pop-up: its image ("imgUrl"), which follows its link ("jumpData") when tapped.
 */
public class PageDialogFragment extends AlertDialogFragment {

    /**
     * Kept in a plain field, not in the arguments bundle, so a fragment the system recreates has
     * it null and bind dismisses itself.
     */
    private HomeDataV2.PageDialog pageDialog;

    public static PageDialogFragment newInstance(HomeDataV2.PageDialog pageDialog) {
        PageDialogFragment fragment = new PageDialogFragment();
        fragment.pageDialog = pageDialog;
        return fragment;
    }

    public static PageDialogFragment create(HomeDataV2.PageDialog pageDialog) {
        return newInstance(pageDialog);
    }

    @Override
    protected void bind(View view) {
        if (pageDialog == null) {
            dismissAllowingStateLoss();
            return;
        }
        btnConfirm.setVisibility(View.GONE);
        Gson gson = new Gson();
        // Going through a JSON tree lets the fields be read by their serialized names; a missing
        // or JSON-null "imgUrl" reaches showImage as null.
        JsonObject json = gson.toJsonTree(pageDialog).getAsJsonObject();
        JsonElement img = json.get("imgUrl");
        JsonElement jump = json.get("jumpData");
        showImage(img == null || img.isJsonNull() ? null : img.getAsString(), v -> {
            // Routing happens only when "jumpData" is an object; otherwise the tap just closes the
            // dialog.
            if (jump != null && jump.isJsonObject()) {
                HomeItemRouter.onHomeItemClick(requireContext(), gson.fromJson(jump, HomeItemDat.class));
            }
            dismissAllowingStateLoss();
        });
    }
}
