/*
 * A Serializable card record whose id, name and card Strings are set only through its
 * constructors; it has no setters. The two-argument constructor leaves card null, and the
 * no-argument constructor leaves all three null.
 */
package com.valroto.foxcloud.net.model.charger;

import java.io.Serializable;

public class ChargerCardModel implements Serializable {

    public ChargerCardModel(){

    }

    public ChargerCardModel(String name,String id){
        this.name=name;
        this.id=id;
    }
    public ChargerCardModel(String name,String id,String card){
        this.card=card;
        this.name=name;
        this.id=id;
    }


    public String getCard() {
        return card;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private String id;

    private String name;

    private String card;

}
