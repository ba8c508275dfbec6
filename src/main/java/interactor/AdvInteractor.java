package interactor;

import app.net.ApiService;

/**
 * The advert repository as the home views build it by hand.
 */
public class AdvInteractor extends AdvRepository {
    public AdvInteractor(ApiService apiService) {
        super(apiService);
    }
}
