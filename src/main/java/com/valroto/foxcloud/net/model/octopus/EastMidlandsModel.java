/*
 * Holds one time slot as a start time, an end time, an export figure and an import figure, all
 * kept as strings, so any numeric use needs parsing by the caller. Implementing Serializable lets
 * instances be written and read through Java serialization.
 */
package com.valroto.foxcloud.net.model.octopus;

import java.io.Serializable;

public class EastMidlandsModel implements Serializable
{
    private String endTime;
    private String exportNum;
    private String importNum;
    private String startTime;

    public String getEndTime()
    {
        return endTime;
    }

    public String getExportNum()
    {
        return exportNum;
    }

    public String getImportNum()
    {
        return importNum;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setExportNum(String exportNum)
    {
        this.exportNum = exportNum;
    }

    public void setImportNum(String importNum)
    {
        this.importNum = importNum;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
}
