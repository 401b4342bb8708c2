/*
 * Models the country list response as letter groups, each holding countries. Both levels extend
 * BaseNode, so a node-based adapter can show them as a two-level tree: a letter group expands into
 * its countries.
 */
package com.valroto.foxcloud.net.model;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class CountriesModel {

    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public static class Bean extends BaseNode{
        private String letter;
        private List<Country> countries;
        @Override
        public List<BaseNode> getChildNode() {
            // The countries are copied into a new list because the declared return type is
            // List<BaseNode>, and List<Country> cannot be returned as that type directly. The
            // countries field must be non-null here, because the ArrayList constructor throws on a
            // null collection.
            return new ArrayList<>(countries);
        }

        public List<Country> getCountries() {
            return countries;
        }

        public String getLetter() {
            return letter;
        }
    }
    public static class Country extends BaseNode {

        private String roaming;
        private String countryCode;
        private String countryName;

        @Override
        public List<BaseNode> getChildNode() {
            // Returning null gives a country no child nodes, so it is a leaf under its letter
            // group.
            return null;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getRoaming() {
            return roaming;
        }
    }
}
