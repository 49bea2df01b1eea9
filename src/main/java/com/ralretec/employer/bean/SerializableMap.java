/*
 * Wraps a map from Integer keys to CanYaoQingPsonBean.PersonnelBean in a Serializable object; the
 * public field starts as an empty HashMap, and the setter replaces it.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 可序列化的Map 用于页面传参, 泛型参数需要改动才行
 */

public class SerializableMap implements Serializable {
        public  Map<Integer,CanYaoQingPsonBean.PersonnelBean> id_psonBeanMap = new HashMap<>();

    public void setId_psonBeanMap(Map<Integer, CanYaoQingPsonBean.PersonnelBean> id_psonBeanMap) {
        this.id_psonBeanMap = id_psonBeanMap;
    }

    public Map<Integer, CanYaoQingPsonBean.PersonnelBean> getId_psonBeanMap() {
        return id_psonBeanMap;
    }
}
