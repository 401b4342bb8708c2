/*
 * Holds a single integer grid_code, 0 by default and in the sample, with a getter and setter.
 */
package com.valroto.foxcloud.net.model.device;

public class DictionaryModel {
    /**
     * grid_code : 0
     */

    private int grid_code = 0;


    public int getGrid_code() {
        return grid_code;
    }

    public void setGrid_code(int grid_code) {
        this.grid_code = grid_code;
    }

}
