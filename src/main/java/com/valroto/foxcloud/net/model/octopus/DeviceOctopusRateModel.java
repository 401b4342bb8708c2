/*
 * Holds a list of time-slot rates together with two average prices. Each rates entry is
 * Serializable and implements MultiItemEntity from the com.chad.library adapter library. A list of
 * them can therefore go through Java serialization and be handed to a multi-item adapter, which
 * asks each entry for its view type.
 */
package com.valroto.foxcloud.net.model.octopus;

import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeviceOctopusRateModel
{
    /**
     * Number fields are boxed and abstract, so they stay null when unset, and callers must choose
     * intValue, doubleValue or similar to read them.
     */
    private Number averagePrice;
    private Number averageSellingPrice;
    /**
     * May be null if never set. getRates returns the stored list itself, so changes made through
     * it are seen by this object.
     */
    private List<rates> rates;

    public Number getAveragePrice()
    {
        return averagePrice;
    }

    public Number getAverageSellingPrice()
    {
        return averageSellingPrice;
    }

    public List<rates> getRates()
    {
        return rates;
    }

    public void setAveragePrice(Number averagePrice)
    {
        this.averagePrice = averagePrice;
    }

    public void setAverageSellingPrice(Number averageSellingPrice)
    {
        this.averageSellingPrice = averageSellingPrice;
    }

    public void setRates(List<rates> rates)
    {
        this.rates = rates;
    }

    public static class rates implements MultiItemEntity, Serializable
    {
        private String endTime;
        private Number exportPrice;
        /**
         * The up/down markers are primitive ints and read as 0 when unset, unlike the Number
         * prices beside them, which read as null.
         */
        private int exportUpDown;
        private Number importPrice;
        private int importUpDown;
        private String startTime;

        public String getEndTime()
        {
            return endTime;
        }

        public Number getExportPrice()
        {
            return exportPrice;
        }

        public int getExportUpDown()
        {
            return exportUpDown;
        }

        public Number getImportPrice()
        {
            return importPrice;
        }

        public int getImportUpDown()
        {
            return importUpDown;
        }

        /**
         * Every entry reports view type 0, so a multi-item adapter renders all rates with the same
         * layout.
         */
        @Override
        public int getItemType()
        {
            return 0;
        }

        public String getStartTime()
        {
            return startTime;
        }

        public void setEndTime(String endTime)
        {
            this.endTime = endTime;
        }

        public void setExportPrice(Number exportPrice)
        {
            this.exportPrice = exportPrice;
        }

        public void setExportUpDown(int exportUpDown)
        {
            this.exportUpDown = exportUpDown;
        }

        public void setImportPrice(Number importPrice)
        {
            this.importPrice = importPrice;
        }

        public void setImportUpDown(int importUpDown)
        {
            this.importUpDown = importUpDown;
        }

        public void setStartTime(String startTime)
        {
            this.startTime = startTime;
        }
    }
}
