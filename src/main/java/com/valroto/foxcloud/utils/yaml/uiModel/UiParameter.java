/*
 * Plain data holder for one parameter: its id, display name, block flag and the list of UiProperty
 * entries.
 */
package com.valroto.foxcloud.utils.yaml.uiModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One settable parameter of the local settings screen. Lombok generates the accessors; block
 * marks a parameter written as one block. properties is null until it is set.
 */
@Getter
@Setter
public class UiParameter {
    private String id;
    private String name;
    private boolean block;
    private List<UiProperty> properties;
}
