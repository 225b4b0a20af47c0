/*
 * Plain data holder of id, name and realImage, filled by the JSON converter through the setters;
 * an id absent from the JSON leaves the int at 0.
 */
package com.renlalia.duorou.entity;

/**
 * One product of getList / getCollectList.
 */
public class DuorouBean {
    private int id;
    private String name;
    private String realImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealImage() {
        return realImage;
    }

    public void setRealImage(String realImage) {
        this.realImage = realImage;
    }
}
