/*
 * Models a grouped device list for a tree-style adapter. The top level holds Device groups, each
 * with a type and its DeviceInfo entries, and both kinds extend BaseNode. getTypes and
 * getChildNode copy their lists into new ArrayList<BaseNode> instances, so the adapter sees
 * node-typed lists, and edits to those copies do not reach the stored lists.
 */
package com.valroto.foxcloud.net.model.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class DeviceOverviewModel implements Serializable {

    /**
     * type : all
     * devices : [{"categoryKey":"","addressbookId":"","communication":0,"name":"","pageID":"","sn":"","img":"","id":"","category":"","state":0}]
     */

    private List<Device> types;

    /**
     * types must not be null, because copying a null list throws NullPointerException.
     */
    public List<BaseNode> getTypes() {
        return new ArrayList<>(types);
    }

    public static class Device extends BaseNode {
        private String type;
        private List<DeviceInfo> devices;

        @Override
        public List<BaseNode> getChildNode() {
            // Same copy as getTypes; a null devices list would throw the same way.
            return new ArrayList<>(devices);
        }

        public List<DeviceInfo> getDevices() {
            return devices;
        }

        public String getType() {
            return type;
        }
    }

    public static class DeviceInfo extends BaseNode implements Serializable {
        /**
         * communication : 0
         * name :
         * sn :
         * img :
         * id :
         * category :
         * state : 0
         */

        private int communication;
        private String name;
        private String sn;
        private String img;
        private String id;
        private String category;
        private int state;


        public String getCategory() {
            return category;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Returning null marks each device as a leaf with no child nodes.
            return null;
        }

        public int getCommunication() {
            return communication;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }
    }
}
