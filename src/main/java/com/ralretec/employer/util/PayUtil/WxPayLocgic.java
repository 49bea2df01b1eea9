/*
 * Launches a WeChat payment from a WxBean payload, choosing one of two routes by the bean's
 * channel. The "shengpay" channel opens a WeChat deep link into a mini program; any other channel
 * fills a PayReq from server-supplied fields and sends it through the WeChat open SDK. Any
 * exception in either route is shown as a toast. The private helpers build an MD5 signature over
 * sorted request fields through YsbMd5.
 */
package com.ralretec.employer.util.PayUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralretec.employer.bean.WxBean;
import com.ralretec.employer.util.ToastUtil;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 本类用于支付逻辑
 */
public class WxPayLocgic extends BasePayType {


    public WxPayLocgic(Context context, Object info) {
        super(context, info);
    }

    @Override
    public void startPay(Context context, Object info) {

        try {
            // A payload that is not a WxBean throws ClassCastException here, which the catch below
            // turns into a toast.
            WxBean bean = (WxBean) info;
            if (bean.getChannel()!=null&&bean.getChannel().equals("shengpay")){
                WxBean.PayInfo payInfo = bean.getPayInfo();
                // Example: appletUrl "pages/pay/index?orderId=7" gives path "pages/pay/index" and
                // query "orderId=7"; a URL with no "?" has no split[1], and that exception reaches
                // the catch.
                String[] split = payInfo.getAppletUrl().split("\\?");
                String path=split[0];
                String query=split[1];
                String shengPay="weixin://dl/business/?appid="+payInfo.getUseAppid()+"&path="+path+"&query="+query;
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(shengPay));
                context.startActivity(intent);
            }else{
                String prepayid = bean.getPrepayid();
                String appid = bean.getAppid();
                String partnerid = bean.getPartnerid();
                String timestamp = bean.getTimestamp();
                String noncestr = bean.getNoncestr();
                // The signature arrives precomputed in the bean and is passed through unchanged.
                String sign = bean.getSign();
                IWXAPI api;
                final PayReq req = new PayReq();
                api = WXAPIFactory.createWXAPI(context, appid,true);
                req.appId = appid;
                req.nonceStr = noncestr;
                req.packageValue = "Sign=WXPay";
                req.partnerId = partnerid;
                req.prepayId = prepayid;
                req.timeStamp = timestamp;
                req.sign = sign;
                // The app id is registered with the SDK before sendReq, and a false return from
                // sendReq is reported as the client not being installed.
                api.registerApp(appid);
                if (!api.sendReq(req)) {
                    ToastUtil.show("未安装微信客户端");
                }
            }
        } catch (Exception e) {
            ToastUtil.show(e.getMessage().toString());
        }
    }

    /**
     * 获得微信支付签名
     * @param req
     * @param apikey
     * @return
     */
    private String getWeiXinPaySign(PayReq req, String apikey){
        if (req==null){
            return null;
        }
        // TreeMap keeps keys in natural order, so fields are signed alphabetically (appid,
        // extdata, noncestr, package, partnerid, prepayid, timestamp), and empty fields are left
        // out entirely.
        TreeMap<String, String> signParams = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(req.appId)){
            signParams.put("appid", req.appId);
        }
        if (!TextUtils.isEmpty(req.extData)){
            signParams.put("extdata", req.extData);
        }
        if (!TextUtils.isEmpty(req.nonceStr)){
            signParams.put("noncestr", req.nonceStr);
        }
        if (!TextUtils.isEmpty(req.packageValue)){
            signParams.put("package", req.packageValue);
        }
        if (!TextUtils.isEmpty(req.partnerId)){
            signParams.put("partnerid", req.partnerId);
        }
        if (!TextUtils.isEmpty(req.prepayId)){
            signParams.put("prepayid", req.prepayId);
        }
        if (!TextUtils.isEmpty(req.timeStamp)){
            signParams.put("timestamp", req.timeStamp);
        }
        return genAppSign(signParams,apikey);
    }

    /**
     * 获得随机字符串
     * @return
     */
    private String genNonceStr() {
        Random random = new Random();
        // Yields 32 lowercase hex characters derived from a random number in 0 to 9999.
        return YsbMd5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**获得签名
     * @param signParams
     * @param apikey
     * @return
     */
    private String genAppSign(TreeMap<String, String> signParams,String apikey) {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : signParams.entrySet()) {
            Object k = entry.getKey();
            Object v = entry.getValue();
            // Example: appid=a and noncestr=n with key K produce "appid=a&noncestr=n&key=K", whose
            // lowercase MD5 hex is the signature.
            sb.append(k) .append('=') .append(v).append('&');
        }
        sb.append("key=") .append(apikey);
        String appSign = YsbMd5.getMessageDigest(sb.toString().getBytes());
        return appSign;
    }


}
