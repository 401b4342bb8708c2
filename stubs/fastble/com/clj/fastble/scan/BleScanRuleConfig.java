package com.clj.fastble.scan;

/**
 * Stand-in for FastBle's BleScanRuleConfig (library not served): how long a scan runs and whether
 * a connection is made with the stack's auto-connect.
 */
public class BleScanRuleConfig {
    private boolean autoConnect;
    private long scanTimeOut = 10000;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        /**
         * Scan duration in milliseconds; 0 or less scans until cancelScan().
         */
        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
