/*
 * Turns actions on an employer's worker list into network requests and passes each outcome back to
 * the bound view. Every request method hands its arguments to a static call on ApiRequest or
 * CommonApiRequest, together with a NetWorkCallBack that wraps an anonymous BaseCallBack, and
 * returns nothing. The four callback methods pass begin, end, failure and success to getView()
 * along with the request tag. Because all requests share one view, that view must tell the results
 * apart by tag. On success, some methods pass the raw NetWordResult, while others first parse its
 * data with GsonUtil into a bean or a list.
 */
package com.ralretec.employer.presenter;

import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.EmployeeBean;
import com.ralretec.employer.bean.EmployeePages;
import com.ralretec.employer.bean.PaySalaryBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.List;

/**
 * Bound to the plain IBaseView, so every result reaches the view through the same onSuccess,
 * onFailure, onBegin and onEnd methods, whatever the type of its payload.
 */
public class EmployeeTemporaryListPresenter extends BasePresenter<IBaseView>{

    /**
     * Hands the view to BasePresenter. The class keeps no field of its own, and each callback
     * below reads the view again through getView() when it fires.
     */
    public EmployeeTemporaryListPresenter(IBaseView view) {
        super(view);
    }

    //批量收藏
    public void Talentbathadd(List<Integer> uids) {
        // Sends the whole uid list in one request. On success the view gets the unparsed
        // NetWordResult, so the view reads any data out of it itself.
        CommonApiRequest.Talentbathadd(uids, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                // Only the error code and message reach the view; the NetWordException itself is
                // not passed on.
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                // Begin and end are passed on with the same tag as success and failure, which lets
                // the view match them to the request that raised them.
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    //收藏/取消收藏 操作
    public void TalentAdd(int id) {
        // Takes a single id, unlike Talentbathadd, and like it returns the raw result to the view.
        CommonApiRequest.TalentAdd(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * All five arguments go to ApiRequest.getEmployeeList unchanged. This method checks none of
     * them, so a null name or a zero page is sent as given.
     */
    public void getEmployeeList(int now_employer, int task_id,int status,String name,int page) {
        ApiRequest.getEmployeeList(now_employer, task_id, status,name,page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data field is parsed into an EmployeePages before the view sees it, and the
                // view receives that object rather than the NetWordResult.
                EmployeePages pages = GsonUtil.toObject(result.getData(),EmployeePages.class);
                getView().onSuccess(tag, pages);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }


    /**
     * Sends only the id and passes the raw NetWordResult on success, as the collect and blacklist
     * methods do.
     */
    public void advanceendworker(int id) {
        ApiRequest.advanceendworker(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }


    public void orderRefund(int id) {
        ApiRequest.orderRefund(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Parses the data as EmployeePages, the same type that getEmployeeList delivers. A
                // view that checks only the payload type cannot tell the two apart, so it must use
                // the tag.
                EmployeePages pages = GsonUtil.toObject(result.getData(),EmployeePages.class);
                getView().onSuccess(tag, pages);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }


    public void keepMatching(int id) {
        ApiRequest.keepMatching(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Same shape as orderRefund: one id goes in, and an EmployeePages parsed from the
                // data comes out.
                EmployeePages pages = GsonUtil.toObject(result.getData(),EmployeePages.class);
                getView().onSuccess(tag, pages);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * Sends a task id, a list of worker uids and end_type in one call. The presenter does not
     * check the list for null, empty or repeated uids before sending it.
     */
    public void settlementFull(int task_id,List<Integer> worker_uids,int end_type) {
        ApiRequest.settlementFull(task_id, worker_uids, end_type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The data is read as a JSON array and turned into a List of Integer, so the view
                // gets plain numbers rather than beans.
                List<Integer> ls = GsonUtil.toList(result.getData(),Integer.class);
                getView().onSuccess(tag, ls);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    /**
     * money travels as a double together with a free-text content string; no rounding or range
     * check happens here.
     */
    public void settlementDismiss(int task_id,int work_uid,double money,String content) {
        ApiRequest.settlementDismiss(task_id,work_uid,money,content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // The response data is parsed into a PaySalaryBean, which is what the view
                // receives.
                PaySalaryBean bean = GsonUtil.toObject(result.getData(),PaySalaryBean.class);
                getView().onSuccess(tag, bean);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }


    //批量刷新工人信息列表
    public void refreshEmployeeInfo(int task_id,List<Integer> worker_uids){
        ApiRequest.refreshEmployeeInfo(task_id, worker_uids, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                // Parses the data as a list of EmployeeBean, with one entry for each element of
                // the returned array.
                List<EmployeeBean> ls = GsonUtil.toList(result.getData(),EmployeeBean.class);
                getView().onSuccess(tag, ls);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }


    //取消召回请求
    public void cancelRemind(int user_id, int task_id) {
        // Takes user_id before task_id. Because both are int, swapping them still compiles, so
        // callers must keep this order.
        ApiRequest.cancelRemind(user_id, task_id,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    //加入黑名单
    public void Blacklistadd(int user_id, String reason) {
        // reason is passed as given, so null or empty text goes to CommonApiRequest unchanged.
        CommonApiRequest.Blacklistadd(user_id, reason, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }
            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    //移出黑名单
    public void BlacklistDel(int user_id) {
        // Needs only the user id. The raw result goes to the view on success.
        CommonApiRequest.BlacklistDel(user_id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag,result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag,e.getCode(),e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }


    /**
     * 取消收藏接口
     *
     * @param id
     */
    public void Talentdel(int id) {
        // FireFeelPresenter.Talentdel contains the same call and the same forwarding. A change
        // made to one is not picked up by the other.
        CommonApiRequest.Talentdel(id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String tag, NetWordResult result) {
                getView().onSuccess(tag, result);
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                getView().onFailure(tag, e.getCode(), e.getMessage());
            }

            @Override
            public void onBegin(String tag) {
                getView().onBegin(tag);
            }

            @Override
            public void onEnd(String tag) {
                getView().onEnd(tag);
            }
        }));
    }

    // source 为 1 时走 usercomment，否则走 usercomment1
    public void usercomment(int object_id_uid, int star2, int source, String content) {
        // Only exactly 1 chooses usercomment. Any other value, such as 0, 2 or a negative number,
        // chooses usercomment1, and in both branches source is still sent as an argument.
        if (source == 1) {
            CommonApiRequest.usercomment(object_id_uid, star2, source, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                @Override
                public void onSuccess(String tag, NetWordResult result) {
                    getView().onSuccess(tag, result);
                }

                @Override
                public void onFail(String tag, NetWordException e) {
                    getView().onFailure(tag, e.getCode(), e.getMessage());
                }

                @Override
                public void onBegin(String tag) {
                    getView().onBegin(tag);
                }

                @Override
                public void onEnd(String tag) {
                    getView().onEnd(tag);
                }
            }));
        } else {
            // This branch passes results on exactly as the first one does, so the callbacks
            // themselves do not reveal which endpoint ran, beyond what the tag carries.
            CommonApiRequest.usercomment1(object_id_uid, star2, source, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                @Override
                public void onSuccess(String tag, NetWordResult result) {
                    getView().onSuccess(tag, result);
                }

                @Override
                public void onFail(String tag, NetWordException e) {
                    getView().onFailure(tag, e.getCode(), e.getMessage());
                }

                @Override
                public void onBegin(String tag) {
                    getView().onBegin(tag);
                }

                @Override
                public void onEnd(String tag) {
                    getView().onEnd(tag);
                }
            }));
        }
    }





}
