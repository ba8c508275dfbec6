package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.FeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StoreFeedbackActivityInjector implements MembersInjector<StoreFeedbackActivity> {
  /**
   * Does nothing. The presenter is set only by calling injectFeedbackPresenter.
   */
  @Override
  public void injectMembers(StoreFeedbackActivity instance) {
    // Fields are set through the static injector method.
  }

  /**
   * The field must stay non-private, because this class assigns it directly from the same package.
   */
  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoreFeedbackActivity.feedbackPresenter")
  public static void injectFeedbackPresenter(StoreFeedbackActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }
}
