/*
 * Carries the list of currency strings returned by the currency endpoint.
 */
package com.valroto.foxcloud.net.model;

import java.util.List;

public class CurrencyModel {

    private List<String> currency;

    public List<String> getCurrency() {
        return currency;
    }
}
