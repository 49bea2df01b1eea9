/*
 * Runs a bottom-sheet dialog for buying a service. The top grid lists services with one marked as
 * selected, the bottom list shows that service's child rows, and the buy button opens a
 * payment-type dialog. The dialog and both adapters are built once, on the first show, and reused
 * after that. The adapters are bound to this object's own services and children lists, which are
 * refilled in place. Each time the selection changes, the listener gets onUpdataChildList and its
 * reply comes back through updataChildList. onBuyServer then passes on the chosen id and payment
 * type.
 */
package com.ralretec.employer.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.bean.ServiceChildBean;
import com.ralretec.employer.ui.adapter.HomeBuyServiceAdapter;
import com.ralretec.employer.ui.adapter.ServiceChildAdapter;
import com.ralretec.employer.widget.CustomPayWayDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买服务的底部弹框：上面选服务（默认第一项），下面列出所选服务的各周内容；
 * 点购买后选支付方式（微信 3、支付宝 4），再交给 listener 下单
 */
public class BuyServerUtil {

    private final Context context;
    /**
     * This is the same list instance the grid adapter draws, so it must be refilled in place and
     * never replaced.
     */
    private final List<ServiceBean> services = new ArrayList<>();
    private final List<ServiceChildBean> children = new ArrayList<>();
    private Dialog dialog;
    private HomeBuyServiceAdapter serviceAdapter;
    private ServiceChildAdapter childAdapter;
    /**
     * Index in services of the one item whose is_select flag is true. It is reset to 0 on every
     * show.
     */
    private int selectedIndex = 0;
    /**
     * May be null, and every call through it is guarded.
     */
    private IonCommitBuyListener listener;

    public BuyServerUtil(Context context) {
        this.context = context;
    }

    public void setListener(IonCommitBuyListener listener) {
        this.listener = listener;
    }

    public void showAddServiceDialog(List<ServiceBean> list) {
        // initDialog also creates the two adapters used below, so it must run before them.
        if (dialog == null) {
            initDialog();
        }
        services.clear();
        if (list != null) {
            // The list is copied but the beans are shared, so the setIs_select calls below also
            // change the caller's objects.
            services.addAll(list);
        }
        selectedIndex = 0;
        for (int i = 0; i < services.size(); i++) {
            // Only index 0 is marked, which clears any selection left from an earlier show.
            services.get(i).setIs_select(i == selectedIndex);
        }
        serviceAdapter.setNewData(services);
        // The previous service's child rows are cleared so they do not show while the new request
        // is pending.
        children.clear();
        childAdapter.setNewData(children);
        // With an empty list no request is sent, and the dialog opens with both lists empty.
        if (!services.isEmpty() && listener != null) {
            listener.onUpdataChildList(services.get(selectedIndex).getId());
        }
        dialog.show();
    }

    /**
     * 所选服务的各周内容
     */
    @SuppressWarnings("unchecked")
    public void updataChildList(List list) {
        // childAdapter only exists after the first showAddServiceDialog, so a call before that
        // throws. addAll is unchecked, so the element types are not verified here.
        children.clear();
        if (list != null) {
            children.addAll(list);
        }
        childAdapter.setNewData(children);
    }

    private void initDialog() {
        // The window is then pinned to the bottom of the screen at full width, with its height
        // wrapping the content.
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_server, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        RecyclerView rvService = view.findViewById(R.id.recycler_service);
        // Three services per row.
        rvService.setLayoutManager(new GridLayoutManager(context, 3));
        serviceAdapter = new HomeBuyServiceAdapter(services, 0);
        rvService.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already selected does nothing, so no duplicate child
                // request is sent.
                if (position == selectedIndex) {
                    return;
                }
                // Clearing the old flag before setting the new one keeps exactly one is_select
                // flag true.
                services.get(selectedIndex).setIs_select(false);
                services.get(position).setIs_select(true);
                selectedIndex = position;
                // A full refresh redraws both the old and the new item.
                serviceAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onUpdataChildList(services.get(position).getId());
                }
            }
        });

        RecyclerView rvChild = view.findViewById(R.id.recycler_child);
        rvChild.setLayoutManager(new LinearLayoutManager(context));
        childAdapter = new ServiceChildAdapter(children);
        rvChild.setAdapter(childAdapter);

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the dialog. The lists and selectedIndex stay as they are
                // until the next show.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no services, a toast is shown and the payment dialog is not opened.
                if (services.isEmpty()) {
                    ToastUtil.show("服务权益还没上架");
                    return;
                }
                showPayWayDialog(services.get(selectedIndex).getId());
            }
        });
    }

    private void showPayWayDialog(final int serviceId) {
        // A new payment dialog is created on each tap. serviceId is captured as final, so the
        // callback uses the id selected at tap time.
        CustomPayWayDialog payWayDialog = new CustomPayWayDialog(context, R.style.MyDialog, 3)
                .setListener(new CustomPayWayDialog.OnItemClickListener() {
                    @Override
                    public void onPay(int type, String pay_type) {
                        // The buy sheet closes before the listener runs. Only the int type is
                        // passed on, and pay_type is not used here.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onBuyServer(serviceId, type);
                        }
                    }
                });
        payWayDialog.setOtherPayGone(true);
        payWayDialog.show();
    }

    public interface IonCommitBuyListener {

        /**
         * @param service_id 选中的服务
         * @param pay_way    3 微信，4 支付宝
         */
        void onBuyServer(int service_id, int pay_way);

        /**
         * 请求该服务的各周内容，结果交给 updataChildList
         */
        void onUpdataChildList(int service_id);
    }
}
