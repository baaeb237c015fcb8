/*
 * Serializable description of one map option: a display name, an int type, an icon id and an
 * installed flag.
 */
package com.example.administrator.jidier.http.bean;

import java.io.Serializable;

public class MapBean implements Serializable {

    /**
     * Sets only name and type; ico stays 0 and installed stays false until their setters run.
     */
    public MapBean(String strMapName,int intMapType){
        this.strMapName = strMapName;
        this.mapType = intMapType;
    }
    public int getIco() {
        return ico;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

    public String getStrMapName() {
        return strMapName;
    }

    public void setStrMapName(String strMapName) {
        this.strMapName = strMapName;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Despite its name, this writes the int mapType read by getMapType.
     */
    public void setStrMapType(int mapType) {
        this.mapType = mapType;
    }


    private int ico;
    private String strMapName;
    private int mapType;

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    /**
     * Defaults to false, so a new option counts as not installed until setInstalled(true).
     */
    private boolean installed = false;
}
