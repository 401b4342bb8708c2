/*
 * Parsed by Gson with no naming policy (see ApiManager), so field names must match the reply's
 * JSON keys, snake case included; renaming place_id would leave it null.
 */
package com.valroto.foxcloud.net.model.location;

import java.util.List;

/**
 * Google Places nearby-search reply: its status ("OK" when places were found) and the places.
 */
public class GoogleNearModel {
    private String status;
    private List<ResultsBean> results;

    public String getStatus() {
        return status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String place_id;
        private String name;
        private String vicinity;

        public String getPlace_id() {
            return place_id;
        }

        public String getName() {
            return name;
        }

        public String getVicinity() {
            return vicinity;
        }
    }
}
