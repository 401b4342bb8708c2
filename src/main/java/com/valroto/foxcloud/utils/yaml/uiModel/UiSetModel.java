/*
 * Lombok-accessed holder of a list of UiParameter objects.
 */
package com.valroto.foxcloud.utils.yaml.uiModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UiSetModel {
    private List<UiParameter> parameters;
}
