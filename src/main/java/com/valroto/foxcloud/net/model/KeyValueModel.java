/*
 * Pairs a string key with a value of any type, plus an extra reserved string. It is Serializable,
 * so it can be stored or passed in serialized form.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;

public class KeyValueModel<T> implements Serializable {
    private String key;
    private T value;
    private String reserved;

    public KeyValueModel(String key,T value){
        // The two-argument form delegates to the full constructor, so getReserved returns an empty
        // string rather than null.
        this(key,value,"");
    }

    public KeyValueModel(String key,T value,String reserved){
        this.key = key;
        this.value = value;
        this.reserved = reserved;
    }

    public String getKey() {
        return key;
    }

    public String getReserved() {
        return reserved;
    }

    public T getValue() {
        return value;
    }

    /**
     * Only the value can be replaced after construction; the key and reserved stay fixed.
     */
    public void setValue(T value) {
        this.value = value;
    }
}
