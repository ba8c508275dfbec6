package model;

import app.net.ApiService;
import interactor.AdvRepository;

/**
 * The advert repository as the tab home page builds it by hand.
 */
public class AdvModel extends AdvRepository {
    public AdvModel(ApiService apiService) {
        super(apiService);
    }
}
