/*
 * Holds the result of a device check as two nested records, exp and imp, each with the same set of
 * descriptive strings and flags. The outer object only stores and returns references to these
 * records and does not link or validate them, so either one may be null if it was never set. Each
 * getter and setter on the nested types reads or writes one field, with no side effects.
 */
package com.valroto.foxcloud.net.model.octopus;

public class DeviceOctopusCheckModel
{
    /**
     * Stays null until setExp stores a record, and getExp returns that null unchanged.
     */
    private exp exp;
    /**
     * Stays null until setImp stores a record, and getImp returns that null unchanged.
     */
    private imp imp;

    public exp getExp()
    {
        return exp;
    }

    public imp getImp()
    {
        return imp;
    }

    public void setExp(exp exp)
    {
        this.exp = exp;
    }

    public void setImp(imp imp)
    {
        this.imp = imp;
    }

    /**
     * Static nested class, so instances can be created without an outer DeviceOctopusCheckModel.
     * Its fields match imp one for one, but the two are separate types and cannot be assigned to
     * each other.
     */
    public static class exp
    {
        /**
         * The four strings default to null, so readers of brand, code, description or displayName
         * must allow for a record in which they were never set.
         */
        private String brand;
        private String code;
        private String description;
        private String displayName;
        /**
         * Each flag is a primitive boolean, so an unset flag reads as false rather than null and
         * cannot be told apart from an explicit false.
         */
        private boolean isBusiness;
        private boolean isGreen;
        private boolean isPrepay;
        private boolean isRestricted;
        private boolean isTracker;
        private boolean isVariable;

        public String getBrand()
        {
            return brand;
        }

        public String getCode()
        {
            return code;
        }

        public String getDescription()
        {
            return description;
        }

        public String getDisplayName()
        {
            return displayName;
        }

        /**
         * The boolean accessors follow the bean pattern for a property named business: the field
         * isBusiness is read by isBusiness() and written by setBusiness(). Mapping code that works
         * by field name sees isBusiness, while code that works through accessors sees business.
         */
        public boolean isBusiness()
        {
            return isBusiness;
        }

        public boolean isGreen()
        {
            return isGreen;
        }

        public boolean isPrepay()
        {
            return isPrepay;
        }

        public boolean isRestricted()
        {
            return isRestricted;
        }

        public boolean isTracker()
        {
            return isTracker;
        }

        public boolean isVariable()
        {
            return isVariable;
        }

        public void setBrand(String brand)
        {
            this.brand = brand;
        }

        public void setBusiness(boolean business)
        {
            isBusiness = business;
        }

        public void setCode(String code)
        {
            this.code = code;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        public void setDisplayName(String displayName)
        {
            this.displayName = displayName;
        }

        public void setGreen(boolean green)
        {
            isGreen = green;
        }

        public void setPrepay(boolean prepay)
        {
            isPrepay = prepay;
        }

        public void setRestricted(boolean restricted)
        {
            isRestricted = restricted;
        }

        public void setTracker(boolean tracker)
        {
            isTracker = tracker;
        }

        public void setVariable(boolean variable)
        {
            isVariable = variable;
        }
    }

    /**
     * Same layout as exp, but with its own copy of each field, so a change to the fields of one
     * class does not carry over to the other.
     */
    public static class imp
    {
        private String brand;
        private String code;
        private String description;
        private String displayName;
        /**
         * As in exp, these flags are primitive booleans that read as false until a setter writes
         * them.
         */
        private boolean isBusiness;
        private boolean isGreen;
        private boolean isPrepay;
        private boolean isRestricted;
        private boolean isTracker;
        private boolean isVariable;

        public String getBrand()
        {
            return brand;
        }

        public String getCode()
        {
            return code;
        }

        public String getDescription()
        {
            return description;
        }

        public String getDisplayName()
        {
            return displayName;
        }

        public boolean isBusiness()
        {
            return isBusiness;
        }

        public boolean isGreen()
        {
            return isGreen;
        }

        public boolean isPrepay()
        {
            return isPrepay;
        }

        public boolean isRestricted()
        {
            return isRestricted;
        }

        public boolean isTracker()
        {
            return isTracker;
        }

        public boolean isVariable()
        {
            return isVariable;
        }

        public void setBrand(String brand)
        {
            this.brand = brand;
        }

        public void setBusiness(boolean business)
        {
            isBusiness = business;
        }

        public void setCode(String code)
        {
            this.code = code;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        public void setDisplayName(String displayName)
        {
            this.displayName = displayName;
        }

        public void setGreen(boolean green)
        {
            isGreen = green;
        }

        public void setPrepay(boolean prepay)
        {
            isPrepay = prepay;
        }

        public void setRestricted(boolean restricted)
        {
            isRestricted = restricted;
        }

        public void setTracker(boolean tracker)
        {
            isTracker = tracker;
        }

        public void setVariable(boolean variable)
        {
            isVariable = variable;
        }
    }
}
