/*
 * Holds a list of plants, each with masterModel, sn and a list of zones. Each zone carries an
 * on/off button flag, a real value, a set value, an id and a name. The nested classes are static,
 * so they can be created without an outer HeatPumpPlantModel instance, unlike the inner classes in
 * the other heat pump models.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

public class HeatPumpPlantModel {

   private List<HeatPumpPlantModel.data> data ;

   public List<HeatPumpPlantModel.data> getData() {
      return data;
   }

   public void setData(List<HeatPumpPlantModel.data> data) {
      this.data = data;
   }

   public static class data {
      private String masterModel;
      // 类型
      private String sn;
      //sn
      private List<HeatPumpPlantModel.zone> zone ;
      // 中心数据

      public String getMasterModel() {
         return masterModel;
      }

      public String getSn() {
         return sn;
      }

      public List<HeatPumpPlantModel.zone> getZone() {
         return zone;
      }

      public void setMasterModel(String masterModel) {
         this.masterModel = masterModel;
      }

      public void setSn(String sn) {
         this.sn = sn;
      }

      public void setZone(List<HeatPumpPlantModel.zone> zone) {
         this.zone = zone;
      }
   }

   public static class zone {
      private boolean button;
      /**
       * realValue and setValue are both strings, and nothing here compares them or parses them as
       * numbers.
       */
      private String realValue;
      private String setValue;
      /**
       * The field is spelled zoneId while its accessors are getZoneID and setZoneID, so a search
       * by field name and a search by property name give different results.
       */
      private String zoneId;
      private String zoneName;

      public String getRealValue() {
         return realValue;
      }

      public String getSetValue() {
         return setValue;
      }

      public String getZoneID() {
         return zoneId;
      }

      public String getZoneName() {
         return zoneName;
      }

      public boolean isButton() {
         return button;
      }

      public void setButton(boolean button) {
         this.button = button;
      }

      public void setRealValue(String realValue) {
         this.realValue = realValue;
      }

      public void setSetValue(String setValue) {
         this.setValue = setValue;
      }

      public void setZoneID(String zoneId) {
         this.zoneId = zoneId;
      }

      public void setZoneName(String zoneName) {
         this.zoneName = zoneName;
      }
   }
}
