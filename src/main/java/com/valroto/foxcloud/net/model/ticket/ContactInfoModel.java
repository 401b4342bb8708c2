/*
 * Models contact information as one head entry plus a list of regions, and each region holds an
 * area code, an area name and a list of contact details. A detail pairs a name and an image string
 * with arrays of phone numbers and emails, so one contact can list several of each. Only HeadInfo
 * has setters, while the outer class, RegionInfo and Detail expose getters alone.
 */
package com.valroto.foxcloud.net.model.ticket;

import java.util.List;

public class ContactInfoModel {
    private HeadInfo headInfo;
    private List<RegionInfo> regionInfo;

    public static class Detail {
        /**
         * These are arrays rather than single strings, and they are null when never filled, so
         * callers must check them before reading their length.
         */
        private String[] contactPhone;
        private String[] email;
        private String img;
        private String name;

        public String[] getContactPhone() {
            return contactPhone;
        }

        public String[] getEmail() {
            return email;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    public static class HeadInfo {
        private String address;
        private String generalPhone;
        private String link;
        private String name;
        private String salesPhone;

        public String getAddress() {
            return address;
        }

        public String getGeneralPhone() {
            return generalPhone;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        /**
         * These setters let HeadInfo fields be rewritten after the object exists, which the other
         * nested types here do not allow.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setGeneralPhone(String generalPhone) {
            this.generalPhone = generalPhone;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }
    }

    public static class RegionInfo {
        private String areaCode;
        private String areaName;
        private List<Detail> details;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<Detail> getDetails() {
            return details;
        }
    }

    public HeadInfo getHeadInfo() {
        return headInfo;
    }

    public List<RegionInfo> getRegionInfo() {
        return regionInfo;
    }
}
