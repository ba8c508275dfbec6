/*
 * Relays card operations from CardView to CardRepository and routes each result back. The
 * operations are: listing the user's cards with paging and filters, checking a card number's type,
 * binding a card in two variants, reading a card number from an image, changing a card password,
 * and setting a status value. Each method builds one anonymous RequestCallback2. Its Disposable
 * joins mCompositeSubscription, its success calls a view method, and its error goes to showToast.
 * Nothing is cached between calls, so each action sends a fresh request.
 */
package com.seldelin.hlga.mvp.presenter;

import callback.RequestCallback2;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.QueryCardType;
import contract.CardView;
import interactor.CardRepository;
import io.reactivex.disposables.Disposable;
import java.util.Map;
import javax.inject.Inject;

/**
 * Welfare cards: list, type query, binding, card-number reading, password change and the zero-balance switch.
 */
public class CardPresenter extends BasePresenter<CardView, Void> implements BasePresenter2 {
    private final CardRepository cardRepository;

    @Inject
    public CardPresenter(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    /**
     * page, pageSize and the three filters go to the repository unchanged. An empty keyword or
     * cardNo is forwarded as is, and how it is treated is left to the repository.
     */
    public void getMyCardList(int page, int pageSize, String cardNo, int itemId, String keyword) {
        cardRepository.getMyCardList(page, pageSize, cardNo, itemId, keyword, new RequestCallback2<CardList>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(CardList data) {
                if (getView() == null) {
                    return;
                }
                getView().showCardList(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    /**
     * The looked-up type reaches the view only through onQueryCardType. This class keeps no copy,
     * so a later bindCard call must get any type-specific data from its caller.
     */
    public void queryCardType(String cardNo) {
        cardRepository.queryCardType(cardNo, new RequestCallback2<QueryCardType>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(QueryCardType data) {
                if (getView() == null) {
                    return;
                }
                getView().onQueryCardType(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    /**
     * This long form adds a phone number, an SMS code and the issueByName map, which is handed to
     * the repository untouched. Both bindCard overloads report through onBindCardType and toast on
     * error.
     */
    public void bindCard(String cardNo, String cardPassword, String phone, String smsCode, Map<String, String> issueByName) {
        cardRepository.bindCard(cardNo, cardPassword, phone, smsCode, issueByName, new RequestCallback2<BindCardType>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(BindCardType data) {
                if (getView() == null) {
                    return;
                }
                getView().onBindCardType(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    /**
     * This short form sends only the number and password; which request the repository builds for
     * it is decided there.
     */
    public void bindCard(String cardNo, String cardPassword) {
        cardRepository.bindCard(cardNo, cardPassword, new RequestCallback2<BindCardType>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(BindCardType data) {
                if (getView() == null) {
                    return;
                }
                getView().onBindCardType(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    /**
     * The image arrives as a String and is forwarded unchanged. The recognised number comes back
     * as a CardNo through onCardNo.
     */
    public void readCard(String image) {
        cardRepository.readCard(image, new RequestCallback2<CardNo>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(CardNo data) {
                if (getView() == null) {
                    return;
                }
                getView().onCardNo(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    public void modifyCardPwd(String password, String cardNo, String oldPassword, String confirmPassword) {
        // The three password values go to the repository without any check here; comparing
        // password with confirmPassword is not done in this class.
        cardRepository.modifyCardPwd(password, cardNo, oldPassword, confirmPassword, new RequestCallback2<String>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                // The String payload is not used; success only calls hideLoading2.
                getView().hideLoading2();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    public void zeroCardStatus(int status) {
        cardRepository.zeroCardStatus(status, new RequestCallback2<Object>() {
            @Override
            public void beforeRequest(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                // status is the captured, effectively final parameter, so the view gets the value
                // that was requested, not one read from the response. For example,
                // zeroCardStatus(1) reports 1 whatever the server returns.
                getView().onZeroCardStatusChanged(status);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }
}
