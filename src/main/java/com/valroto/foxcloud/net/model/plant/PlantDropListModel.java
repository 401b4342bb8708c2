/*
 * Holds one page of plant choices: page and total counts, a list of PlantBean entries and an
 * isUpdate flag. Both the outer class and PlantBean are Serializable, as Java serialization
 * requires of every object it writes, including each list element.
 */
package com.valroto.foxcloud.net.model.plant;

import java.io.Serializable;
import java.util.List;

public class PlantDropListModel implements Serializable {

    private int page;
    private int total;
    private List<PlantBean> data;
    /**
     * isUpdate is the only field with a setter; page, total and data are read-only here, and data
     * may be null.
     */
    private boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<PlantBean> getData() {
        return data;
    }

    public static class PlantBean implements Serializable {
        private String plantID;
        private String plantName;

        public PlantBean(String plantID, String plantName) {
            this.plantID = plantID;
            this.plantName = plantName;
        }

        public String getPlantID() {
            return plantID;
        }

        public String getPlantName() {
            return plantName;
        }
    }
}
