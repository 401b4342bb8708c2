/*
 * Mutable report template with an id, a name and a device type, all set by the single constructor
 * and changeable through setters.
 */
package com.valroto.foxcloud.net.model.service;

public class DataReportTemplateModel {

    private String templateId;
    private String templateName;
    private String deviceType;

    /**
     * There is no no-argument constructor, so every instance must be built with all three values;
     * none of them is checked for null.
     */
    public DataReportTemplateModel(String templateId, String templateName, String deviceType) {
        this.templateId = templateId;
        this.templateName = templateName;
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
