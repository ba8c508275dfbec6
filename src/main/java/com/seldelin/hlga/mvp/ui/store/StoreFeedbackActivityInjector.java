/*
 * Fills the feedbackPresenter field of a StoreFeedbackActivity with a FeedbackPresenter from a
 * provider. injectMembers asks the provider once per call and passes the result to the static
 * injectFeedbackPresenter, which does the plain field assignment and can be called directly to set
 * any presenter.
 */
package com.seldelin.hlga.mvp.ui.store;

import com.seldelin.hlga.mvp.presenter.FeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StoreFeedbackActivityInjector implements MembersInjector<StoreFeedbackActivity> {
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public StoreFeedbackActivityInjector(Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  @Override
  public void injectMembers(StoreFeedbackActivity instance) {
    // The provider is queried on every call, so repeated injection may assign a different
    // instance.
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.store.StoreFeedbackActivity.feedbackPresenter")
  public static void injectFeedbackPresenter(StoreFeedbackActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }
}
