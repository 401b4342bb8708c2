/*
 * Wraps a list of ChargerCardModel entries under the field cards; the list is null until set.
 */
package com.valroto.foxcloud.net.model.charger;

import java.util.List;

public class CardsModel {

    private List<ChargerCardModel> cards;

    public List<ChargerCardModel> getCards() {
        return cards;
    }

    public void setCards(List<ChargerCardModel> cards) {
        this.cards = cards;
    }
}
