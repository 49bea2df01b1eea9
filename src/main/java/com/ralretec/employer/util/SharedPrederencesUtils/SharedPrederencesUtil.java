/*
 * Keeps per-user tag lists and loose strings in one private preferences file named "ysb", reached
 * through a lazily created singleton. The tag methods build a key from the current user's id plus
 * "tagLists", read the stored JSON through getStringValue, convert it with GsonUtil, and write it
 * back through saveStringValue. The preferences handle is a static field filled by the
 * constructor, so getInstance is the way in.
 */
package com.ralretec.employer.util.SharedPrederencesUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralretec.employer.MainApplication;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class SharedPrederencesUtil {
    static SharedPrederencesUtil sharedPrederencesUtil;
    /**
     * Shared by every caller and assigned only when the singleton is first built.
     */
    static SharedPreferences sp;
    SharedPrederencesUtil()
    {
        sp= MainApplication.getInstance().getSharedPreferences("ysb",Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized SharedPrederencesUtil getInstance() {

        if (sharedPrederencesUtil==null)
        {
            sharedPrederencesUtil=new SharedPrederencesUtil();
        }
        return sharedPrederencesUtil;
    }
    /**
     * 保存标签数据
     * @param newTag
     */
    public void saveTagDate(TagBean newTag){
        // The key is the user id followed by "tagLists", so an id of 42 gives "42tagLists" and
        // each user keeps a separate list.
        String key=UserUtil.getInstance().getUser().getId()+"tagLists";
        String s = getStringValue(key);
        List<TagBean> tagBeanList = new ArrayList<>();
        boolean shouldAdd = true;
        if (!TextUtils.isEmpty(s)){
            tagBeanList = GsonUtil.toList(s, TagBean.class);
            // Every stored tag is unchecked first, so at most the matching one ends up checked.
            for (TagBean tagBean : tagBeanList) {
                tagBean.setCheck(false);
                if (tagBean.getId() == newTag.getId()){
                    tagBean.setCheck(true);
                    shouldAdd = false;
                }
            }
        }
        // A tag whose id is not yet stored is appended with whatever check state it already
        // carries.
        if (shouldAdd){
            tagBeanList.add(newTag);
        }
        saveStringValue(key, GsonUtil.toJsonString(tagBeanList));
    }

    /**
     * 获得标签数据
     */
    public List<TagBean> getTagDate(){
        String key=UserUtil.getInstance().getUser().getId()+"tagLists";
        String s = getStringValue(key);
        List<TagBean> tagBeanList = new ArrayList<>();
        // A missing key reads as an empty string, which returns a new empty list instead of
        // parsing.
        if (!TextUtils.isEmpty(s)){
            tagBeanList = GsonUtil.toList(s, TagBean.class);
        }else {
            return new ArrayList<>();
        }
        return tagBeanList;
    }
    /**
     * 保存String数据
     * @param fileName
     * @param value
     */
    public boolean saveStringValue(String fileName, String value) {
        try {
            SharedPreferences.Editor dit = sp.edit();
            dit.putString(fileName, value);
            // commit writes synchronously, and its result is not read, so true here only means
            // nothing threw.
            dit.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * 获取String数据
     * @param fileNmae
     */
    public String getStringValue(String fileNmae) {
        return sp.getString(fileNmae, "");
    }


    /**
     * 清空缓存数据
     */
    public boolean cleanCache() {
        try {
            SharedPreferences.Editor dit = sp.edit();
            // Removes every key in the file, including the tag lists of all users.
            dit.clear();
            dit.commit();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
