/*
 * Hands out a new, empty HashMap on every call, so no two requests ever share or leak parameters
 * into one map; the two methods differ only in their generic typing.
 */
package com.ralretec.employer.network.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个请求的公共参数。用户身份由请求头 authorization 携带（见 NetCommonHeaders），所以这里只给出一个新的可变表，
 * 调用方在其上放入各自的参数。
 */
public final class NetCommonParams {

    private NetCommonParams() {
    }

    public static Map commonParam() {
        return new HashMap<String, Object>();
    }

    public static Map<String, Object> commonObjectParam() {
        return new HashMap<>();
    }
}
