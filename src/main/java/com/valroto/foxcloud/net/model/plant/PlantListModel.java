/*
 * One page of a paged plant list: page, size and total describe the paging, and data holds the
 * PlantBean entries for this page. Nothing here checks that data has at most size entries or that
 * total matches it. All four fields have getters only.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.Value;

import java.util.List;
import java.util.Map;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlantListModel {

    private int page;
    private int size;
    private int total;
    private List<PlantBean> data;

    public List<PlantBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Each bean is a MultiItemEntity for the BaseRecyclerViewAdapterHelper multi-type adapters,
     * which read getItemType to choose a row layout. Every field except itemType is read-only
     * here.
     */
    public static class PlantBean implements MultiItemEntity {
        //头像图片地址
        private String img;
        //纬度
        private String lat;
        //经度
        private String lng;
        //电站名字
        private String plantName;
        //电站编号
        private String plantID;
        //电站布局
        private String layoutID;
        //功率
        private Value power;
        //容量
        private Value pvCapacity;
        //创建时间
        private String createdTime;
        //状态 0-非正常 1-正常 2-故障 ,
        private int status;
        //今日发电量
        private Value yieldToday;
        //总发电量
        private Value yieldTotal;
        //设备集
        private Map<String, String> devices;//	设备号和设备状态（设备1-在线 0-离线 2-设备故障）
        /**
         * Defaults to 1, so each bean reports item type 1 unless setItemType changes it. The
         * values in devices are status strings, not ints.
         */
        private int itemType = 1;

        public String getCreatedTime() {
            return createdTime;
        }

        public Map<String, String> getDevices() {
            return devices;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getLat() {
            return lat;
        }

        public String getLayoutID() {
            return layoutID;
        }

        public String getLng() {
            return lng;
        }

        public String getPlantID() {
            return plantID;
        }

        public String getPlantName() {
            return plantName;
        }

        public Value getPower() {
            return power;
        }

        public Value getPvCapacity() {
            return pvCapacity;
        }

        public int getStatus() {
            return status;
        }

        public Value getYieldToday() {
            return yieldToday;
        }

        public Value getYieldTotal() {
            return yieldTotal;
        }

        /**
         * The only setter in the bean. It changes what getItemType returns, for example giving one
         * row a type other than the default 1.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
