/*
 * Read-only invite code; there is no setter, so a fresh instance returns null.
 */
package com.valroto.foxcloud.net.model.register;

public class InviteCodeModel {

    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
