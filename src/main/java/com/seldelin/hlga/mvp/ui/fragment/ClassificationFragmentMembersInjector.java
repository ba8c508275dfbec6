/*
 * Fills the ClassifyPresenter field of a ClassificationFragment. injectMembers asks the stored
 * Provider for a presenter each time it runs and passes it to the static injectClassifyPresenter.
 * That method only assigns the field, so a caller can also inject a presenter it built itself.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import com.seldelin.hlga.mvp.presenter.ClassifyPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ClassificationFragmentMembersInjector implements MembersInjector<ClassificationFragment> {
  private final Provider<ClassifyPresenter> classifyPresenterProvider;

  public ClassificationFragmentMembersInjector(
      Provider<ClassifyPresenter> classifyPresenterProvider) {
    this.classifyPresenterProvider = classifyPresenterProvider;
  }

  @Override
  public void injectMembers(ClassificationFragment instance) {
    // Each call makes a fresh get(); whether instances are shared depends on the provider's
    // binding.
    injectClassifyPresenter(instance, classifyPresenterProvider.get());
  }

  @InjectedFieldSignature("com.seldelin.hlga.mvp.ui.fragment.ClassificationFragment.classifyPresenter")
  public static void injectClassifyPresenter(ClassificationFragment instance, ClassifyPresenter classifyPresenter) {
    instance.classifyPresenter = classifyPresenter;
  }
}
