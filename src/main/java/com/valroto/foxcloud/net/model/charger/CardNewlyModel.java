/*
 * Wraps a single CardNewlyBean under the field card, which is null until set.
 */
package com.valroto.foxcloud.net.model.charger;

public class CardNewlyModel {

    private CardNewlyBean card;

    public CardNewlyBean getCard() {
        return card;
    }

    public void setCard(CardNewlyBean card) {
        this.card = card;
    }
}
