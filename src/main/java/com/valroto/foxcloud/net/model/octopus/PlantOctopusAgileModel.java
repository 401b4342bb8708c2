/*
 * Holds an apiKey and a number as plain strings with getters and setters. Both start as null and
 * are not validated here.
 */
package com.valroto.foxcloud.net.model.octopus;

public class PlantOctopusAgileModel
{
    private String apiKey;
    private String number;

    public String getApiKey()
    {
        return apiKey;
    }

    public String getNumber()
    {
        return number;
    }

    public void setApiKey(String apiKey)
    {
        this.apiKey = apiKey;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }
}
