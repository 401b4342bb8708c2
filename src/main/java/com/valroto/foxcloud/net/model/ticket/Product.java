/*
 * Holds a product's numeric code, its name, a hasDetail flag and a list of string-valued
 * KeyValueModel device entries. All of these are set only through the constructor, since the class
 * has no setters.
 */
package com.valroto.foxcloud.net.model.ticket;

import com.valroto.foxcloud.net.model.KeyValueModel;

import java.util.List;

public class Product {
    private int productCode;
    private String productName;
    private boolean hasDetail;
    private List<KeyValueModel<String>> deviceList;

    public Product(int productCode, String productName, boolean hasDetail, List<KeyValueModel<String>> deviceList) {
        this.productCode = productCode;
        this.productName = productName;
        this.hasDetail = hasDetail;
        this.deviceList = deviceList;
    }

    /**
     * Returns the same list that was passed to the constructor, so edits made through it change
     * this Product.
     */
    public List<KeyValueModel<String>> getDeviceList() {
        return deviceList;
    }

    public int getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }
}
