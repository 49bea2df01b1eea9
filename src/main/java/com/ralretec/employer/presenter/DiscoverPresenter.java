/*
 * Binds a view through BasePresenter and defines no requests of its own, adding nothing beyond the
 * base class.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;

public class DiscoverPresenter extends BasePresenter<IBaseView>{
    public DiscoverPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }
}
