/*
 * Holds one page of tickets along with the current page number, the page size and the total count.
 * Each Ticket keeps its fields as raw values, and getDeviceType turns the numeric device code into
 * a localized label through the given Android Context.
 */
package com.valroto.foxcloud.net.model.ticket;

import android.content.Context;

import com.valroto.foxapp.two.R;

import java.util.List;

public class TicketListModel {
    private int currentPage;
    private List<Ticket> data;
    /**
     * Has no getter in this class, unlike currentPage and total.
     */
    private int pageSize;
    private int total;

    public static class Ticket {

        private String description;
        private int device;
        private String issueID;
        private String modifyDate;
        private String plant;
        /**
         * Stored as a bare int, and unlike device, this class does not map it to a label.
         */
        private int status;
        private String subject;
        private String submitDate;
        private String ticketID;
        private String zohoTicketID;

        public String getDescription() {
            return description;
        }

        public int getDevice() {
            return device;
        }

        /**
         * Codes 1 to 7 each map to one string resource, and any other value, including 0 when the
         * field was never set, falls through to the others label. For example, device 4 returns
         * the meter string and device 9 returns the others string. The context must be non-null,
         * because every branch calls getString on it.
         */
        public String getDeviceType(Context context) {
            switch (device) {
                case 1:
                    return context.getString(R.string.inverter);
                case 2:
                    return context.getString(R.string.battery);
                case 3:
                    return context.getString(R.string.hp_dev_dataLog);
                case 4:
                    return context.getString(R.string.meter);
                case 5:
                    return context.getString(R.string.ev_charger);
                case 6:
                    return context.getString(R.string.heat_pump);
                case 7:
                    return context.getString(R.string.app_and_web);
                default:
                    return context.getString(R.string.others);
            }
        }

        public String getIssueID() {
            return issueID;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public String getPlant() {
            return plant;
        }

        public int getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public String getTicketID() {
            return ticketID;
        }

        public String getZohoTicketID() {
            return zohoTicketID;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Ticket> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
