/*
 * Lombok-accessed holder for a list of parameter ids and their grouped parameters.
 */
package com.valroto.foxcloud.utils.yaml.uiModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UiRealModel {
    private List<String> parameterIds;
    private List<UiRealParameter> parameterList;
}
