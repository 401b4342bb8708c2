/*
 * Wraps a list of entries, each pairing an sn string with a boolean status.
 */
package com.valroto.foxcloud.net.model;

import java.util.List;

public class ModuleCheckModel {
    private List<ModuleCheckBean> sns;

    public List<ModuleCheckBean> getSns() {
        return sns;
    }

    public static class ModuleCheckBean {
        private String sn;
        private boolean status;

        /**
         * Unlike most models here, entries are built in code through this constructor and have no
         * setters, so each one is fixed once created.
         */
        public ModuleCheckBean(String sn, boolean status) {
            this.sn = sn;
            this.status = status;
        }

        public String getSn() {
            return sn;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
