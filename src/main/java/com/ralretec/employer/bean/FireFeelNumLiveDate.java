/*
 * Process-wide LiveData holding an LDateFireFeelNumsBean, created once through a holder class and
 * reached through getInstance. getValue never returns null: when nothing has been set it returns a
 * fresh bean, but that bean is not stored, so each such call gets a new instance and observers
 * never see changes made to it.
 */
package com.ralretec.employer.bean;

import android.arch.lifecycle.LiveData;
import android.support.annotation.Nullable;

public class FireFeelNumLiveDate extends LiveData<LDateFireFeelNumsBean> {
    private FireFeelNumLiveDate(){}
    public static FireFeelNumLiveDate getInstance(){
        return FireFeelNumLiveDate.Holder.INSTANCE;
    }

    /**
     * Overridden only to widen access from protected to public. postValue may be called from any
     * thread, while setValue must run on the main thread.
     */
    @Override
    public void postValue(LDateFireFeelNumsBean value) {
        super.postValue(value);
    }

    @Override
    public void setValue(LDateFireFeelNumsBean value) {
        super.setValue(value);
    }

    @Nullable
    @Override
    public LDateFireFeelNumsBean getValue() {
        LDateFireFeelNumsBean value = super.getValue();
        if(value==null){
            value=new LDateFireFeelNumsBean();
        }
        return value;
    }

    /**
     * The holder defers creation until getInstance first runs, and class initialization makes that
     * creation happen once even across threads.
     */
    private static class Holder{
        public static final FireFeelNumLiveDate INSTANCE =new FireFeelNumLiveDate();
    };
}
