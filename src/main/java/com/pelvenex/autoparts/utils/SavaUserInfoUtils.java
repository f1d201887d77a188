/*
 * Stores the given user as the only UserInfoBean record in the xUtils database: all existing rows
 * are deleted first, then the bean is saved.
 */
package com.pelvenex.autoparts.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvenex.autoparts.login.bean.UserInfoBean;

public class SavaUserInfoUtils {
    public static void savauserInfo(Context contenxt, UserInfoBean bean) {
        DbUtils dbUtils = DbUtils.create(contenxt);
        try {
            dbUtils.deleteAll(UserInfoBean.class);
            dbUtils.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
