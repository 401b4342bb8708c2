/*
 * Serializable profile bean in which most fields have both a getter and a setter, while user,
 * agentName and type have only getters, so code holding the object can edit contact and address
 * details but not the account, agent or role. No serialVersionUID is declared, so Java
 * serialization uses one computed from the class itself.
 */
package com.valroto.foxcloud.net.model.user;

import java.io.Serializable;

/**
 * The signed-in user's profile. type: 1 user, 2 installer, 3 agent, 255 admin.
 */
public class UserInfoModel implements Serializable {
    /**
     * Read-only here, like agentName and type: no setter exists for it.
     */
    private String user;
    private String name;
    private String headImg;
    private String phone;
    private String email;
    private String address;
    private String postcode;
    private String city;
    private String countryCode;
    private String countryName;
    private String agentName;
    /**
     * An int that is never assigned stays 0, which matches none of the listed type codes, so
     * checks against 1, 2, 3 or 255 all fail for it.
     */
    private int type;

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getType() {
        return type;
    }
}
