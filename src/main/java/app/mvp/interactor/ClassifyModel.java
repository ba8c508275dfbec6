package app.mvp.interactor;

import app.net.ApiService;
import javax.inject.Inject;

/**
 * Data source of the classification page.
 */
public class ClassifyModel {
    final ApiService apiService;

    @Inject
    public ClassifyModel(ApiService apiService) {
        this.apiService = apiService;
    }
}
