/*
 * Lombok-accessed pairing of a group name with its list of UiProperty rows.
 */
package com.valroto.foxcloud.utils.yaml.uiModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UiRealParameter {
    private String group;
    private List<UiProperty> properties;
}
