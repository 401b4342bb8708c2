/*
 * Carries a device ID, a single key, a version string and a value payload to be set.
 */
package com.valroto.foxcloud.net.model.us;

public class DeviceNetWorkSetRequest {

     private String deviceID;
     private String key;
     /**
      * Because this is typed Object, any value fits, such as a DeviceSetNetWorkRequest whose one
      * field matches DeviceNetWorkModel.ValueModel. getValues returns it as Object, so callers
      * must cast it.
      */
     private Object values;
     private String version;

     public String getDeviceID() {
          return deviceID;
     }

     public String getKey() {
          return key;
     }

     public Object getValues() {
          return values;
     }

     public String getVersion() {
          return version;
     }

     public void setDeviceID(String deviceID) {
          this.deviceID = deviceID;
     }

     public void setKey(String key) {
          this.key = key;
     }

     public void setValues(Object values) {
          this.values = values;
     }

     public void setVersion(String version) {
          this.version = version;
     }
}
