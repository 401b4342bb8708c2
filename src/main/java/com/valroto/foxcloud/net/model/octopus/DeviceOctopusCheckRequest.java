/*
 * Carries a number and an apiKey as one request object. Both are set by the constructor and can be
 * replaced later through the setters, with no checks on either value.
 */
package com.valroto.foxcloud.net.model.octopus;

public class DeviceOctopusCheckRequest
{
    private String number;
    private String apiKey;

    public DeviceOctopusCheckRequest(String number, String apiKey)
    {
        this.number = number;
        this.apiKey = apiKey;
    }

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
