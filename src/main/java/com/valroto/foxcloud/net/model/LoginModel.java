/*
 * Holds the login result: an identity code, the token, and a weakFlag. The class has only getters,
 * so its fields are set only through deserialization.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;

public class LoginModel implements Serializable {

    private int identity;
    private String token;
    private boolean weakFlag;

    public int getIdentity() {
        return identity;
    }

    public String getToken() {
        return token;
    }

    public boolean isWeakFlag() {
        return weakFlag;
    }
}
