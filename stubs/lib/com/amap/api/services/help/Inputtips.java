// Stand-in for the AMap search SDK (it needs AMap's servers): only the members this app calls.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.standin.AMapServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tips for typed text: the known places (see AMapServer) whose name or address contains it, kept to
 * the query's city when the city limit is on and a city is given. Delivered on the main thread
 * with code 1000; no match gives an empty list.
 */
public class Inputtips {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
                for (AMapServer.Place p : AMapServer.places()) {
                    if (keyword.isEmpty() || !p.matches(keyword)) continue;
                    if (query.getCityLimit() && !p.inCity(query.getCity())) continue;
                    tips.add(new Tip(p.id, p.name, p.province + p.city + p.district, p.address, new LatLonPoint(p.lat, p.lon)));
                }
                if (listener != null) listener.onGetInputtips(tips, 1000);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
