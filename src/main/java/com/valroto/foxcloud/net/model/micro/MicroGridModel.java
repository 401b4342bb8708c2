/*
 * Read-only row and column pair; there is no setter or constructor argument, so both start at 0.
 */
package com.valroto.foxcloud.net.model.micro;

public class MicroGridModel {

    private int row;
    private int column;

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

}
