/*
 * Shows the user's messages in a paged list, fetched 15 per page through MessagePresenter, with an
 * edit mode for selecting rows to mark read or delete. Requests leave from load, readMessage and
 * deleteMessage. Results come back through onMsgEvent, which fills the adapter, and onEmpty, which
 * leaves edit mode and reloads page 1. selectList holds one selection flag per adapter row, index
 * for index, and is handed to the adapter. updateBottomBar turns those flags into the canRead and
 * canDelete switches that the bottom buttons check.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.MessageView;
import com.seldelin.hlga.mvp.bean.Message;
import com.seldelin.hlga.mvp.bean.Msg;
import com.seldelin.hlga.mvp.presenter.MessagePresenter;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.MessageAdapter;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageCenterActivity extends BaseActivity implements CustomRecyclerView.CustomRecyclerViewListener, MessageView {

    private TitleBarView titleBarView;
    private CustomRecyclerView customRecyclerView;
    private LinearLayout llOperate;
    private LinearLayout llSelectAll;
    private LinearLayout llDelete;
    private LinearLayout llRead;
    private TextView tvSelect;
    private TextView tvRead;
    private TextView tvDelete;
    private ImageView ivSelect;
    private ImageView ivRead;
    private ImageView ivDelete;
    private TextView tvHotHint;
    private TextView tvActContent;

    private RelativeLayout rlAct;

    /**
     * Page number of the latest request. onMsgEvent treats 1 as a fresh list that replaces the
     * adapter data, and any other value as a page to append.
     */
    private int loadType;
    private Msg messageInfo;
    /**
     * Flips on each tap of the select-all button and records whether that tap set every flag or
     * cleared them.
     */
    private boolean isSelectAll = false;
    /**
     * Written only by updateBottomBar; the read and delete buttons do nothing while their switch
     * is false.
     */
    private boolean canRead = false;
    private boolean canDelete = false;

    /**
     * Selection flags parallel to the adapter rows. Flag i belongs to adapter.getData().get(i).
     */
    List<Boolean> selectList = new ArrayList<>();
    /**
     * Snapshot of adapter.getData() taken on entering edit mode; updateBottomBar reads read states
     * from it.
     */
    List<Message> messages = new ArrayList<>();
    @Inject
    MessagePresenter messagePresenter;

    MessageAdapter adapter;
    /**
     * Starts at 1; onLoadMore increments it and refresh resets it.
     */
    private int page = 1;
    /**
     * Gathers every loaded message across pages; refresh empties it.
     */
    private List<Message> messageList = new ArrayList<>();

    @Override
    public void setListener() {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView = findViewById(R.id.title_bar);
        customRecyclerView = findViewById(R.id.recycler);
        llOperate = findViewById(R.id.ll_operate);
        llSelectAll = findViewById(R.id.ll_select_all);
        llDelete = findViewById(R.id.ll_delete);
        llRead = findViewById(R.id.ll_read);
        ivSelect = findViewById(R.id.iv_bottom_select);
        tvSelect = findViewById(R.id.tv_bottom_select);
        ivRead = findViewById(R.id.iv_bottom_read);
        tvRead = findViewById(R.id.tv_bottom_read);
        ivDelete = findViewById(R.id.iv_bottom_delete);
        tvDelete = findViewById(R.id.tv_bottom_delete);
        tvHotHint = findViewById(R.id.tv_single_hint);
        rlAct = findViewById(R.id.rl_act);
        TextView tvActTitle = findViewById(R.id.tv_act_title);
        tvActContent = findViewById(R.id.tv_act_content);


        customRecyclerView.setListener(this);

        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when there are no rows or a load is running.
                if (adapter == null || adapter.getItemCount() == 0 || customRecyclerView.isLoading()) {
                    return;
                }
                // The first tap sets every flag and the next clears them all. Edit mode stays on
                // either way.
                if (!isSelectAll) {
                    isSelectAll = true;
                    ivSelect.setImageResource(R.mipmap.rb_select);
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.set(i, true);
                    }
                    adapter.setEditMode(true);
                } else {
                    isSelectAll = false;
                    ivSelect.setImageResource(R.mipmap.rb_non_select);
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.set(i, false);
                    }
                    adapter.setEditMode(true);
                }
                updateBottomBar();
                adapter.notifyDataSetChanged();
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || adapter.getItemCount() == 0 || customRecyclerView.isLoading()) {
                    return;
                }
                if (canDelete) {
                    // Flag index i maps to adapter row i. For flags [false, true, true], the ids
                    // of rows 1 and 2 are sent.
                    List<Integer> select = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i)) {
                            select.add(adapter.getData().get(i).getId());
                        }
                    }
                    // deleteMessage opens a progress dialog, which onEmpty and onMsgEvent both
                    // dismiss.
                    deleteMessage(select);
                }

            }
        });

        llRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || adapter.getItemCount() == 0 || customRecyclerView.isLoading()) {
                    return;
                }
                if (canRead) {
                    List<Integer> select = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i)) {
                            select.add(adapter.getData().get(i).getId());
                        }
                    }
                    // Unlike delete, marking read opens no progress dialog.
                    readMessage(select);
                }
            }
        });

        adapter = new MessageAdapter(this);
        adapter.setEditMode(adapter.isEditMode());
        customRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap first marks just this message read, then opens it. Content type 1 goes to
                // MessageDetailActivity with the whole message, type 2 to WebActivity with its
                // url; any other type is only marked read.
                Message message = adapter.getData().get(position);
                List<Integer> d = new ArrayList<Integer>();
                d.add(message.getId());
                readMessage(d);
                if (message.getContentType() == 1) {
                    Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                    intent.putExtra("message", message);
                    startActivity(intent);
                } else if (message.getContentType() == 2) {
                    Intent intent = new Intent(MessageCenterActivity.this, WebActivity.class);
                    intent.putExtra("url", message.getUrl());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnSelectChangeListener(new MessageAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged() {
                updateBottomBar();
            }
        });
        // The first page is requested only after the adapter has been created and set, which
        // onMsgEvent relies on.
        page = 1;
        load(page);
        titleBarView.setOnRightTextClickListener((view) -> onEditClick(view));
        rlAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.start(MessageCenterActivity.this, HotMsgCenterActivity.class);
            }
        });
    }

    private void onEditClick(View view) {
        editOrCancel();
    }

    @Override
    public void showMessages(List<Message> messageInfo) {


    }

    private void load(int pageNum) {
        // startLoading enters the list's loading state, and onMsgEvent calls stopLoading. The
        // button guards check isLoading in between.
        customRecyclerView.startLoading();
        loadType = pageNum;
        messagePresenter.getMessages(UserManager.getUserId(), pageNum, 15);
    }

    private void readMessage(List<Integer> id) {
        messagePresenter.handleMessages(UserManager.getUserId(), 1, id);
    }

    private void deleteMessage(List<Integer> id) {
        showProgressDialog("正在删除...");
        messagePresenter.handleMessages(UserManager.getUserId(), 2, id);
    }

    @Override
    public void onCount(Integer count) {

    }

    @Override
    public void onEmpty() {
        // Closes the delete progress dialog, turns edit mode off, restores the edit label and
        // reloads from page 1.
        dismissProgressDialog();
        customRecyclerView.setSwipeEable(true);
        adapter.setEditMode(false);
        llOperate.setVisibility(View.GONE);
        titleBarView.setTitleRightStr("编辑");
        refresh();
    }

    private void refresh() {
        // Resetting page here makes the next onMsgEvent see loadType 1 and replace the adapter
        // data instead of appending.
        messageList.clear();
        page = 1;
        load(page);
    }


    public void editOrCancel() {
        if (adapter == null || adapter.getItemCount() == 0 || customRecyclerView.isLoading()) {
            return;
        }
        // The right-hand title text picks the branch. The edit label means enter edit mode; any
        // other text means leave it.
        if (titleBarView.getTitleRightText().equals("编辑")) {
            // Entering takes a snapshot of the rows, sets one false flag per row, disables the
            // bottom actions, shows the operate bar and turns swiping off.
            messages = new ArrayList<Message>();
            messages = adapter.getData();
            titleBarView.setTitleRightText(R.string.cancel_tv);
            customRecyclerView.setSwipeEable(false);
            selectList.clear();
            for (int j = 0; j < messages.size(); j++) {
                selectList.add(false);
            }
            adapter.setSelectList(selectList);
            tvSelect.setTextColor(getResources().getColor(R.color.grey_dede));
            ivSelect.setImageResource(R.mipmap.rb_non_select);
            isSelectAll = false;
            updateBottomBar();
            adapter.notifyDataSetChanged();

            llOperate.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();

        } else {
            // Leaving resets every flag, hides the operate bar, turns swiping back on and switches
            // the adapter out of edit mode.
            customRecyclerView.setSwipeEable(true);
            selectList.clear();
            for (int j = 0; j < messages.size(); j++) {
                selectList.add(false);
            }
            updateBottomBar();
            adapter.notifyDataSetChanged();
            llOperate.setVisibility(View.GONE);
            titleBarView.setTitleRightText(R.string.my_collect_tv_right_edit);
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onLoadMore(RecyclerView view) {
        // The next page number is above 1, so onMsgEvent appends its rows.
        page++;
        load(page);
    }

    @Override
    public void onRefresh(RecyclerView view) {
        refresh();
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return messagePresenter;
    }

    private void updateBottomBar() {
        boolean isSelected = false;
        boolean isUnRead = false;
        // isSelected becomes true as soon as any flag is set.
        for (int j = 0; j < selectList.size(); j++) {
            if (selectList.get(j)) {
                isSelected = true;
                break;
            }
        }

        // isUnRead becomes true when any selected message has readState 0.
        for (int j = 0; j < messages.size(); j++) {
            if (selectList.get(j)) {
                if (messages.get(j).getReadState() == 0) {//判断是否可读状态
                    isUnRead = true;
                }
            }
        }


        // Flags [true, false] with read states [1, 0] enable delete but leave read disabled; flags
        // [false, true] enable both.
        if (isSelected) {
            canDelete = true;
            tvDelete.setTextColor(getResources().getColor(R.color.gray));
            ivDelete.setImageResource(R.mipmap.rb_delete);
            tvSelect.setTextColor(getResources().getColor(R.color.gray));
            if (isUnRead) {
                canRead = true;
                tvRead.setTextColor(getResources().getColor(R.color.gray));
                ivRead.setImageResource(R.mipmap.rb_read);
            } else {
                canRead = false;
                tvRead.setTextColor(getResources().getColor(R.color.grey_dede));
                ivRead.setImageResource(R.mipmap.rb_un_read);
            }
        } else {
            canRead = false;
            canDelete = false;
            tvSelect.setTextColor(getResources().getColor(R.color.text_hint));
            tvDelete.setTextColor(getResources().getColor(R.color.text_hint));
            ivDelete.setImageResource(R.mipmap.rb_un_delete);
            tvRead.setTextColor(getResources().getColor(R.color.text_hint));
            ivRead.setImageResource(R.mipmap.rb_un_read);
        }


    }

    @Override
    public void onMsgEvent(Msg msg) {
        // Loading is stopped and any progress dialog closed before anything else, whatever the
        // page contains.
        customRecyclerView.stopLoading();
        dismissProgressDialog();
        messageInfo = msg;
        // Only an empty first page shows the empty view and leaves edit mode; an empty later page
        // just adds nothing.
        if (loadType == 1) {
            if (msg.getList() == null || messageInfo.getList().isEmpty()) {
                customRecyclerView.showEmpty("暂时没有消息", getResources().getDrawable(R.mipmap.no_data));
                llOperate.setVisibility(View.GONE);
                titleBarView.setTitleRightText(R.string.my_collect_tv_right_edit);
            }
        }
        // A positive hot message count shows the badge with that number, plus the latest hot title
        // when one is present.
        if (messageInfo.getHotMessageNum() > 0) {
            tvHotHint.setVisibility(View.VISIBLE);
            tvHotHint.setText(messageInfo.getHotMessageNum() + "");
            if (msg.getHotNewMessage() != null) {
                tvActContent.setText(msg.getHotNewMessage().getTitle());
            }
            tvActContent.setVisibility(View.VISIBLE);
        }

        // A null list counts as empty, so the steps below still run and add no rows.
        List<Message> list = messageInfo.getList() == null ? new ArrayList<Message>() : messageInfo.getList();
        messageList.addAll(list);

        // This local list holds flags for the new page only. The field either replaces its flags
        // with it or appends it, and the adapter receives the field.
        List<Boolean> selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            selectList.add(false);
        }
        // On the first page, flags and data are replaced. On later pages both are appended: a page
        // of 3 after 15 rows gives 18 flags, the 3 new ones false.
        if (loadType == 1) {
            this.selectList.clear();
            this.selectList.addAll(selectList);
            adapter.setSelectList(this.selectList);
            adapter.setData(list);
            adapter.setEditMode(adapter.isEditMode());
        } else {
            this.selectList.addAll(selectList);
            adapter.setSelectList(this.selectList);
            adapter.addData(list);
        }
        adapter.notifyDataSetChanged();
    }
}
