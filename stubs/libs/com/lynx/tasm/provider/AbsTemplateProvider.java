// Stand-in for the Lynx SDK (not served here): the template provider a LynxView asks for template bytes.
package com.lynx.tasm.provider;

public abstract class AbsTemplateProvider {
    public abstract void loadTemplate(String url, Callback callback);

    public interface Callback {
        void onSuccess(byte[] template);

        void onFailed(String msg);
    }
}
