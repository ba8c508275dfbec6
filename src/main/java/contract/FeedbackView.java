/*
 * Two required callbacks: a feedback submission and a loaded feedback list.
 */
package contract;

import com.seldelin.hlga.mvp.bean.FeedBackList;

public interface FeedbackView {
    void onSubmitSuccess();

    void showFeedbackList(FeedBackList value);
}
