/*
 * Read-only list of work modes with scheduler support and scheduler enable flags; each WorkMode
 * carries a mode string, summary text and its own enable flag.
 */
package com.valroto.foxcloud.net.model.device;

import java.util.List;

public class WorkModeListModel {
    private boolean schedulerSupport;
    private List<WorkMode> workMode;
    private boolean schedulerEnable;

    public List<WorkMode> getWorkMode() {
        return workMode;
    }

    public boolean isSchedulerEnable() {
        return schedulerEnable;
    }

    public boolean isSchedulerSupport() {
        return schedulerSupport;
    }

    /**
     * Static nested, so a WorkMode exists without an enclosing WorkModeListModel instance.
     */
    public static class WorkMode {
        private String mode;
        private String summary;
        private boolean enable;

        public String getMode() {
            return mode;
        }

        public String getSummary() {
            return summary;
        }

        public boolean isEnable() {
            return enable;
        }
    }
}
