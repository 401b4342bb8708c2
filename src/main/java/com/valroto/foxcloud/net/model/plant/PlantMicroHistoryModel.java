package com.valroto.foxcloud.net.model.plant;

import java.io.Serializable;

public class PlantMicroHistoryModel implements Serializable {

    /**
     * data	object	参数集合，一般返回用电情况和历史趋势两块的数据集合
     * layoutInfo	object	布局信息
     * dataTotal	object	当天内图表的最新值和总计值
     * display	boolean	图表是否可展示 false不展示 true展示
     */
    private Object data;
    /**
     * All three payloads are untyped Object. Callers must cast or convert them according to the
     * shape the source sends.
     */
    private Object dataTotal;
    private Object layoutInfo;
    private boolean display;

    public Object getData() {
        return data;
    }

    public Object getDataTotal() {
        return dataTotal;
    }

    public Object getLayoutInfo() {
        return layoutInfo;
    }

    public boolean isDisplay() {
        return display;
    }
}
