/*
 * Converts between JSON text and Java objects through GsonUtils, either directly or after pulling
 * the "data" member out of a response envelope with org.json.
 */
package com.elridor.social.helper;

import com.elridor.social.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityUtils {
    public static <T> T getJsonObjToBean(String json, Class<T> beanClass) {
        return GsonUtils.fromJson(json, beanClass);
    }

    public static <T> List<T> getJsonObjToList(String json, Class<T> beanClass) {
        return GsonUtils.fromJson(json, GsonUtils.getListType(beanClass));
    }

    /**
     * Expects an envelope such as {"code":200,"data":{...}}. Parse errors are printed and
     * swallowed, so malformed text or a missing or non-object "data" leaves jObj null and the text
     * "null" reaches GsonUtils.
     */
    public static <T> T getJsonToBean(String result, Class<T> beanClass) {
        JSONObject jObj = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            jObj = jsonObject.optJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return GsonUtils.fromJson(jObj + "", beanClass);
    }

    /**
     * Same flow as getJsonToBean, except that "data" must be a JSON array.
     */
    public static <T> List<T> getJsonToList(String result, Class<T> beanClass) {
        JSONArray jArray = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            jArray = jsonObject.optJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return GsonUtils.fromJson(jArray + "", GsonUtils.getListType(beanClass));
    }

    public static String getBeanToJson(Object bean) {
        return GsonUtils.toJson(bean);
    }

}
