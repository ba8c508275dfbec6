/*
 * Each method posts its own cmd, 1001 to 1008, through a dedicated ApiService call. The sign-in,
 * code, password-check and password-change methods use raw, so their callbacks get the whole
 * envelope and read the code themselves. logout and queryLoginImageCode go through filtered and
 * receive only the unwrapped data.
 */
package app.mvp.interactor;

import app.net.ApiService;
import callback.RequestCallback2;
import com.seldelin.hlga.mvp.bean.base.BaseBean;
import com.seldelin.hlga.mvp.bean.User;
import javax.inject.Inject;

/**
 * Sign-in, sign-out and login-password requests.
 */
public class LoginInteractor {
    private final ApiService apiService;

    @Inject
    public LoginInteractor(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The account and code are the only keys; the callback gets BaseBean<User> and pulls the User
     * out of it.
     */
    public void login(String account, String code, RequestCallback2<BaseBean<User>> callback) {
        Requests.raw(apiService.getUser(
                Requests.body(1001, Requests.map("account", account, "code", code))), callback);
    }

    public void loginByPassword(String account, String password, RequestCallback2<BaseBean<User>> callback) {
        Requests.raw(apiService.getUser(
                Requests.body(1002, Requests.map("account", account, "password", password))), callback);
    }

    public void loginByOneKey(String token, RequestCallback2<BaseBean<User>> callback) {
        Requests.raw(apiService.getUser(Requests.body(1003, Requests.map("token", token))), callback);
    }

    /**
     * The country argument is sent under the key "codeType", not "country". codeid is the same key
     * that queryLoginImageCode sends.
     */
    public void requestLoginCode(String account, String country, int type, int systemType, String captcode, String codeid, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.performAction(
                Requests.body(1004, Requests.map(
                        "account", account,
                        "codeType", country,
                        "type", type,
                        "systemType", systemType,
                        "captcode", captcode,
                        "codeid", codeid))), callback);
    }

    /**
     * Because this goes through filtered, a non-zero code reaches the callback through its error
     * path, not as data.
     */
    public void logout(int type, RequestCallback2<Object> callback) {
        Requests.filtered(apiService.logoutUser(Requests.body(1005, Requests.map("type", type))), callback);
    }

    public void verifyPassword(String password, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.performOperation(
                Requests.body(1006, Requests.map("password", password))), callback);
    }

    /**
     * The image code comes back as a String once ResultFilter unwraps it; width and height travel
     * as ints.
     */
    public void queryLoginImageCode(int width, int height, String codeid, RequestCallback2<String> callback) {
        Requests.filtered(apiService.getImageCode(
                Requests.body(1007, Requests.map("width", width, "height", height, "codeid", codeid))), callback);
    }

    /**
     * Both passwords go in one map, and the caller reads the envelope's code to learn the outcome.
     */
    public void modifyLoginPassword(String oldPassword, String newPassword, RequestCallback2<BaseBean> callback) {
        Requests.raw(apiService.executeRequest(
                Requests.body(1008, Requests.map("oldPassword", oldPassword, "newPassword", newPassword))), callback);
    }
}
