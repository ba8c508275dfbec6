/*
 * Sends card requests to the backend: listing the user's cards, querying a card's type, binding a
 * card, sending an image for a CardNo, changing a card password and setting a status. Each method
 * packs its arguments into a map by name and passes it to Requests.typed with a request code and
 * the class to decode. The answer arrives through the callback. The only state is the injected
 * ApiService.
 */
package interactor;

import app.mvp.interactor.Requests;
import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.QueryCardType;
import java.util.Map;
import javax.inject.Inject;

public class CardRepository {
    private final ApiService apiService;

    @Inject
    public CardRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public void getMyCardList(int page, int pageSize, String cardNo, int itemId, String keyword, RequestCallback2<CardList> callback) {
        Requests.typed(apiService, 1110, Requests.map(
                "page", page,
                "pageSize", pageSize,
                "cardNo", cardNo,
                "itemId", itemId,
                "keyword", keyword), CardList.class, callback);
    }

    public void queryCardType(String cardNo, RequestCallback2<QueryCardType> callback) {
        Requests.typed(apiService, 1111, Requests.map("cardNo", cardNo), QueryCardType.class, callback);
    }

    /**
     * Both bindCard overloads send the same request code. This one adds the phone, the SMS code
     * and the issueByName map, while the short overload sends only the number and the password.
     */
    public void bindCard(String cardNo, String cardPassword, String phone, String smsCode, Map<String, String> issueByName, RequestCallback2<BindCardType> callback) {
        Requests.typed(apiService, 1112, Requests.map(
                "cardNo", cardNo,
                "cardPassword", cardPassword,
                "phone", phone,
                "smsCode", smsCode,
                "issueByName", issueByName), BindCardType.class, callback);
    }

    public void bindCard(String cardNo, String cardPassword, RequestCallback2<BindCardType> callback) {
        Requests.typed(apiService, 1112, Requests.map("cardNo", cardNo, "cardPassword", cardPassword), BindCardType.class, callback);
    }

    public void readCard(String image, RequestCallback2<CardNo> callback) {
        Requests.typed(apiService, 1113, Requests.map("image", image), CardNo.class, callback);
    }

    /** verifyToken: the SMS code the verify step accepted, which the screens hand on. */
    public void modifyCardPwd(String verifyToken, String cardNo, String oldPassword, String confirmPassword, RequestCallback2<String> callback) {
        // The answer is decoded as a plain String rather than a bean class.
        Requests.typed(apiService, 1114, Requests.map(
                "verifyToken", verifyToken,
                "cardNo", cardNo,
                "oldPassword", oldPassword,
                "confirmPassword", confirmPassword), String.class, callback);
    }

    public void zeroCardStatus(int status, RequestCallback2<Object> callback) {
        // No bean type is given for this answer, so it is requested as a plain Object.
        Requests.typed(apiService, 1115, Requests.map("status", status), Object.class, callback);
    }
}
