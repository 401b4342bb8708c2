package com.valroto.foxcloud.net.model.service;

/**
 * Result of creating a report template; the app reads only the envelope's errno and msg.
 */
public class ReportTemplateCreateModel {
}
