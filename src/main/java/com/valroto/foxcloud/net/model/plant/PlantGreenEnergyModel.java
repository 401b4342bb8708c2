/*
 * Three Value figures for CO2, oil and trees, with getters only. With no constructor or setters,
 * each is null on a new instance.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.Value;

public class PlantGreenEnergyModel {
    private Value co2;
    private Value oil;
    private Value tree;

    public Value getCo2() {
        return co2;
    }

    public Value getOil() {
        return oil;
    }

    public Value getTree() {
        return tree;
    }
}
