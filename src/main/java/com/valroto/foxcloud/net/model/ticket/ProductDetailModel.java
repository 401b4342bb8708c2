/*
 * Neither the outer class nor the nested Detail declares any field or method.
 */
package com.valroto.foxcloud.net.model.ticket;

/**
 * A ticket's product detail; Detail is one device the ticket can name.
 */
public class ProductDetailModel {

    public static class Detail {
    }
}
