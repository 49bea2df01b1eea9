/*
 * Runs a set of server requests, from newimgetlog through labeladd, and provides a helper that
 * reads a photo path from a picker result Intent. Each request method passes a NetWorkCallBack to
 * CommonApiRequest or ApiRequest, and that callback wraps an anonymous BaseCallBack. onBegin,
 * onEnd and onFail are passed unchanged to the view from getView(). onSuccess first converts
 * result.getData() with GsonUtil or Pages.fromJson, or passes the data on raw, and then calls the
 * view's onSuccess. Every request reports success through that same view method, so the view tells
 * replies apart by the action string it receives.
 */
package com.ralretec.employer.presenter;

import android.content.Intent;

import com.ralretec.employer.base.IBaseView;
import com.ralretec.employer.bean.DaoJuBean;
import com.ralretec.employer.bean.HistoryBean;
import com.ralretec.employer.bean.ImChatRoomMsgParentBean;
import com.ralretec.employer.bean.JiNengBean;
import com.ralretec.employer.bean.NameCardBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.bean.WorkTypeCheckBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends PositionManagerPresenter rather than BasePresenter directly; the constructor only hands
 * the view up to it.
 */
public class SplashPresenter extends PositionManagerPresenter{
    public SplashPresenter(IBaseView view) {
        super(view);
    }

    public void getSplashInfo() {

    }

    /**
     * Reads the string list stored under the "EXTRA_SELECTED_PHOTOS" extra of the result Intent
     * and returns only its first entry, so any further selected paths are ignored.
     */
    public String getGalleryPhotoPath(Intent data) {
        ArrayList<String> dataList = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
        // An Intent without that extra gives null here, and returning the empty string lets
        // callers test for "no selection" without a null check.
        if (dataList == null) {
            return "";
        } else {
            return dataList.get(0);
        }
    }

    /**
     * Requests one page of log entries, with page passed through unchanged, and delivers the data
     * parsed into a single ImChatRoomMsgParentBean rather than a list.
     */
    public void newimgetlog(int page) {
        // A new callback wrapper is built for each request. Its four hooks only relay to
        // getView(), so the view sees the same begin, end and failure signals that NetWorkCallBack
        // raises, with each failure split into the exception's code and message.
        CommonApiRequest.newimgetlog(page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                ImChatRoomMsgParentBean productOrderEmployerParent = GsonUtil.toObject(result.getData(), ImChatRoomMsgParentBean.class);
                getView().onSuccess(action, productOrderEmployerParent);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Sends a request with no parameters. On success it gives the view the whole NetWordResult
     * instead of a parsed bean, so the view reads any status or data from it itself.
     */
    public void newimdelalllog() {
        CommonApiRequest.newimdelalllog(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * GsonUtil.toList turns the response data into a List of HistoryBean, with one element per
     * entry of the JSON array.
     */
    public void versionlist() {
        CommonApiRequest.versionlist(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                List<HistoryBean> historyBeans = GsonUtil.toList(result.getData(), HistoryBean.class);
                getView().onSuccess(action, historyBeans);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Unlike propownlist, this reads the data as a paged wrapper: Pages.fromJson builds a Pages
     * whose items are DaoJuBean.ListBean for the page number given.
     */
    public void propuselog(int page) {
        CommonApiRequest.propuselog(page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                Pages<DaoJuBean.ListBean> daoJuBean = Pages.fromJson(result.getData(), DaoJuBean.ListBean.class);
                getView().onSuccess(action, daoJuBean);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Takes no page argument and parses the whole response data into one DaoJuBean rather than
     * into a Pages of its ListBean entries.
     */
    public void propownlist( ) {
        CommonApiRequest.propownlist( new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                DaoJuBean daoJuBean = GsonUtil.toObject(result.getData(), DaoJuBean.class);
                getView().onSuccess(action, daoJuBean);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }
    /**
     * Sends the request and returns the raw NetWordResult to the view; no local state is changed
     * here.
     */
    public void chatreadall() {
        CommonApiRequest.chatreadall( new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }
    /**
     * Passes page to the request and forwards the unparsed NetWordResult, so the view has to
     * convert the data.
     */
    public void chathistory(int page) {
        CommonApiRequest.chathistory(page , new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Goes through ApiRequest rather than CommonApiRequest and reshapes the reply. The data is
     * read as a list of plain strings, and each string is wrapped in a new WorkTypeCheckBean that
     * carries only its name.
     */
    public void orderinviteremark() {
        ApiRequest.orderinviteremark( new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
          @Override
          public void onSuccess(String action, NetWordResult result) {
              List<String> list = GsonUtil.toList(result.getData(), String.class);
              List<WorkTypeCheckBean> cityBeans = new ArrayList<>();
              // Order is kept: data ["A", "B"] yields two beans named "A" then "B". An empty array
              // yields an empty list, and that empty list is still delivered to the view.
              for (String s : list)
              {
                  WorkTypeCheckBean workTypeCheckBean = new WorkTypeCheckBean();
                  workTypeCheckBean.setWorkTypeName(s);
                  cityBeans.add(workTypeCheckBean);
              }
              getView().onSuccess(action, cityBeans);
          }

          @Override
          public void onFail(String action, NetWordException exception) {
              getView().onFailure(action, exception.getCode(), exception.getMessage());
          }

          @Override
          public void onBegin(String action) {
              getView().onBegin(action);
          }

          @Override
          public void onEnd(String action) {
              getView().onEnd(action);
          }
      }));
    }

    /**
     * The search text word is passed as given, and the reply is parsed as a Pages of JiNengBean
     * items.
     */
    public void employeelists(String word) {
        CommonApiRequest.employeelists(word , new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                Pages<JiNengBean> jiNengBeanPages = Pages.fromJson(result.getData(), JiNengBean.class);
                getView().onSuccess(action, jiNengBeanPages);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * type and key are sent together. On success only result.getData() is handed on, with no Gson
     * conversion, so the view receives the data in whatever form NetWordResult holds it.
     */
    public void labellists(int type, String key) {
        CommonApiRequest.labellists(type, key, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                getView().onSuccess(action, result.getData());
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Looks up one userId and delivers the response data parsed as a NameCardBean.
     */
    public void employeeinfo(String userId) {
        CommonApiRequest.employeeinfo(userId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                NameCardBean nameCardBean = GsonUtil.toObject(result.getData(), NameCardBean.class);
                getView().onSuccess(action, nameCardBean);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }

    /**
     * Submits key and delivers the response data parsed as a TagBean.
     */
    public void labeladd(String key) {
        CommonApiRequest.labeladd(key, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(String action, NetWordResult result) {
                TagBean tagBean = GsonUtil.toObject(result.getData(), TagBean.class);
                getView().onSuccess(action, tagBean);
            }

            @Override
            public void onFail(String action, NetWordException exception) {
                getView().onFailure(action, exception.getCode(), exception.getMessage());
            }

            @Override
            public void onBegin(String action) {
                getView().onBegin(action);
            }

            @Override
            public void onEnd(String action) {
                getView().onEnd(action);
            }
        }));
    }
}
