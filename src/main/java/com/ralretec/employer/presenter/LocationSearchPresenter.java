/*
 * Binds a view to the base presenter but sends no requests of its own.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;

public class LocationSearchPresenter extends BasePresenter<IBaseView> {

    public LocationSearchPresenter(IBaseView view) {
        super(view);
    }


}
