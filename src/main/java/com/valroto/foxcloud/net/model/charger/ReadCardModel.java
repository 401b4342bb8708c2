/*
 * Carries one latestCard string through a plain getter and setter, with no checks.
 */
package com.valroto.foxcloud.net.model.charger;

public class ReadCardModel{
   String latestCard;

    public String getLatestCard() {
        return latestCard;
    }

    public void setLatestCard(String latestCard) {
        this.latestCard = latestCard;
    }
}
