/*
 * Holds a single path string, which can be read only through getPath.
 */
package com.valroto.foxcloud.net.model.plant;

public class PlantAssociatedPath
{
    private String path;

    public String getPath()
    {
        return path;
    }
}
