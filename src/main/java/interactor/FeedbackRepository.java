/*
 * Sends feedback requests: one fetches the list with an empty parameter map, the other posts
 * content for a feedback id. Both go through Requests.typed with a request code and a result
 * class.
 */
package interactor;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.FeedBackList;
import javax.inject.Inject;

public class FeedbackRepository {
    private final ApiService apiService;

    @Inject
    public FeedbackRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public void feedbackList(RequestCallback2<FeedBackList> callback) {
        Requests.typed(apiService, 1135, Requests.map(), FeedBackList.class, callback);
    }

    public void doFeedback(long feedbackId, String content, RequestCallback2<Object> callback) {
        Requests.typed(apiService, 1136, Requests.map("feedbackId", feedbackId, "content", content), Object.class, callback);
    }
}
