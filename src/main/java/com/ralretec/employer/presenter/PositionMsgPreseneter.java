/*
 * Recruitment-message presenter that only passes its view on to ServicePresenter.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.IBaseView;

//招聘消息
public class PositionMsgPreseneter extends ServicePresenter {
    public PositionMsgPreseneter(IBaseView view) {
        super(view);
    }
}
