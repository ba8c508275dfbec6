/*
 * Loads the list of feedback reasons and submits one chosen reason with free text, both through
 * FeedbackRepository. Successes go to the FeedbackView. Failures of either call show the message
 * as a toast, but only while a view is attached. Each request's Disposable is added to
 * mCompositeSubscription before it starts.
 */
package com.seldelin.hlga.mvp.presenter;

import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.FeedBackList;
import com.seldelin.hlga.util.ToastUtils;
import contract.FeedbackView;
import interactor.FeedbackRepository;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Store feedback: the reasons to choose from and the submission.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView, Void> implements BasePresenter2 {
    private final FeedbackRepository feedbackRepository;

    @Inject
    public FeedbackPresenter(FeedbackRepository feedbackRepository) {
        this.feedbackRepository = feedbackRepository;
    }

    /**
     * The result goes to showFeedbackList. Nothing is cached here, so each call fetches again.
     */
    public void feedbackList() {
        feedbackRepository.feedbackList(new RequestCallback2<FeedBackList>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(FeedBackList data) {
                if (getView() == null) {
                    return;
                }
                getView().showFeedbackList(data);
            }

            @Override
            public void onError(String msg) {
                // The toast itself does not need the view, yet it is skipped when the view is
                // gone, so errors after the screen closes are silent.
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * feedbackId and content go to the repository as given. The response is typed as Object and
     * ignored; only success or failure counts.
     */
    public void doFeedback(long feedbackId, String content) {
        feedbackRepository.doFeedback(feedbackId, content, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().onSubmitSuccess();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(msg);
            }
        });
    }
}
