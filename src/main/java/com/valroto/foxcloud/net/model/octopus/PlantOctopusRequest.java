/*
 * Carries a plantID, a number and an apiKey as one request object. The constructor takes them in
 * the order plantID, number, apiKey. Because all three are strings, passing them in another order
 * still compiles but stores them in the wrong fields.
 */
package com.valroto.foxcloud.net.model.octopus;

public class PlantOctopusRequest
{
    private String plantID;
    private String number;
    private String apiKey;

    public PlantOctopusRequest(String plantID, String number, String apiKey)
    {
        this.plantID = plantID;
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

    public String getPlantID()
    {
        return plantID;
    }

    public void setApiKey(String apiKey)
    {
        this.apiKey = apiKey;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setPlantID(String plantID)
    {
        this.plantID = plantID;
    }
}
