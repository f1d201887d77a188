/*
 * Supplies two fixed pick lists of HYbean entries, each pairing a Chinese display name with an
 * uppercase code. Callers such as a selection dialog show the names and keep the codes.
 */
package com.pelvenex.autoparts.data;

import com.pelvenex.autoparts.dialog.bean.HYbean;

import java.util.ArrayList;

public class HYDataList {
    /**
     * Builds a new list on every call, so a caller can change its copy without affecting later
     * calls. The order of the adds is the order shown.
     */
    public static ArrayList<HYbean> getList(){
        ArrayList<HYbean> list = new ArrayList<HYbean>();
        list.add(new HYbean("轿车客车","I_CARS"));
        list.add(new HYbean("重卡轻卡","I_TRUCK"));
        list.add(new HYbean("汽保工具","I_TOOL"));
        list.add(new HYbean("工程机械","I_ENGINEER"));
        list.add(new HYbean("润滑油","I_LUBE"));
        list.add(new HYbean("汽车用品","I_USE"));
        list.add(new HYbean("单项产品","I_PRODUCT"));
        list.add(new HYbean("物流","I_LOGISTICS"));
        return list;
    }
    public static ArrayList<HYbean> getTypeList(){
        ArrayList<HYbean> list = new ArrayList<HYbean>();
        list.add(new HYbean("原装","THE_ORIGINAL_CAR"));
        list.add(new HYbean("品牌","BRANDS"));
        list.add(new HYbean("高仿","HIGH_COPY"));
        list.add(new HYbean("副厂","DEPUTY_FACTORY"));
        return list;
    }
}
