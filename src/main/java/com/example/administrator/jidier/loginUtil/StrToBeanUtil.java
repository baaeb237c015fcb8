package com.example.administrator.jidier.loginUtil;

import com.alibaba.fastjson.JSON;
import com.example.administrator.jidier.http.bean.BaseBean;

public class StrToBeanUtil {

    /**
     * 字符串转 对象Bean
     * @param str
     * @param beanType
     * @param <T>
     * @return
     */
    public static <T> T strToBaseBean(String str,Class<T> beanType){

        // On any parse failure this returns a bean built from "{}", with default field values,
        // instead of throwing.
        try {
            return JSON.parseObject(str, beanType);
        } catch (Exception e) {
            return JSON.parseObject("{}",beanType);
        }
    }

    /**
     * 对象Bean 转字符串
     * @param baseBean
     * @return
     */
    public static String BaseBeanToStr(BaseBean baseBean){
        return JSON.toJSONString(baseBean);
    }
}
