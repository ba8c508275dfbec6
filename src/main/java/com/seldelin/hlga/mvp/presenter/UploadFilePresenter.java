/*
 * Uploads a company image as a multipart form: the request parameters are signed with the user's
 * tid and token, each signed entry becomes a form field, and the file is appended as the
 * companyImage part. The parts go to ApiService.uploadCompanyImage. Its stream is mapped through
 * ResultFilter, composed with RxSchedulers.ioToMain and subscribed through a CallbackSubscriber
 * wrapping a RequestCallback2.
 */
package com.seldelin.hlga.mvp.presenter;

import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.PicUrl;
import com.seldelin.hlga.util.UserStore;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.network.CallbackSubscriber;
import app.network.ResultFilter;
import app.network.RxSchedulers;

import app.net.ApiService;

import sign.RequestSigner;

import contract.UploadFileView;

import callback.RequestCallback2;

public class UploadFilePresenter extends BasePresenter<UploadFileView, Void> implements BasePresenter2 {
    private final ApiService apiService;

    @Inject
    public UploadFilePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void netUploadFile(File fileuri) {
        HashMap<String, String> data = new HashMap<>();
        // Signs an empty parameter map for a POST to the company image path; the returned entries,
        // not data, are what the form carries.
        Map<String, String> request =  RequestSigner.signParams( UserStore.getTid(),UserStore.getToken(),data ,"POST","/v2/profile/company_image");
        Object[] keys = request.keySet().toArray();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < keys.length; i++) {
            // Key and value both go in as strings, and the signed fields are added before the file
            // part.
            builder.addFormDataPart(keys[i]+"", request.get(keys[i]));
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileuri);
        builder.addFormDataPart("companyImage", fileuri.getName(), fileBody);
        // Only the parts of the built body are passed on, so the form type set above does not
        // travel with them.
        List<MultipartBody.Part> photos = builder.build().parts();

        apiService.uploadCompanyImage(photos)
                .map(new ResultFilter<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CallbackSubscriber<>(new RequestCallback2<PicUrl>() {
                    @Override
                    public void onSuccess(PicUrl picUrl) {
                        if(getView() != null) {
                            getView().showUploadedImage(picUrl);
                        }
                    }

                    @Override
                    public void beforeRequest(Disposable disposable) {
                       mCompositeSubscription.add(disposable);
                    }

                    @Override
                    public void onError( String error) {
                        if(getView() != null) {
                            getView().showError(error);
                        }
                    }
                }));
    }
}
