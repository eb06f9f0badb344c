/*
 * Narrows TokenImpl to BillingEvent and TokenMapperImpl to PremiumPresenter<Object, BillingEvent>
 * by handing back each argument unchanged.
 */
package com.valvidor.reading.injection.module;

import presenter.BillingEvent;
import presenter.PremiumPresenter;
import token.TokenImpl;
import token.TokenMapperImpl;

public class TokenBindingModule {

    BillingEvent bindToken(TokenImpl purchase) {
        return purchase;
    }

    PremiumPresenter<Object, BillingEvent> bindTokenMapper(TokenMapperImpl<Object, BillingEvent> presenter) {
        return presenter;
    }

}
